/*
 * Shows a paged list of applications, lets an admin select entries and send a bulk check for them,
 * and reports counts back to the host activity. In onCreate the fragment registers a callback with
 * BetaMApplyActivity. A filter id from that callback resets paging and calls loadApplyList, whose
 * network callback stores the results and posts a message code to handler, and handler then
 * rebuilds or refreshes the adapter. The selection lives in selectedIds: syncSelectedIds fills it
 * on select-all, and addSelectedId/removeSelectedId change single entries. postCheck sends the
 * selection, and on success handler clears it and reloads page 1.
 */
package cn.talletia.bbs.ui.activity.beta.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.ApplyListAdapter2;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.MApplyListBean;
import cn.talletia.bbs.ui.activity.beta.BetaAuditActivity;
import cn.talletia.bbs.ui.activity.beta.BetaMApplyActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implementing XListViewListener makes the list view call onRefresh and onLoadMore below.
 */
public class ApplyPassFragment extends BaseFragment implements XListView.XListViewListener {

    private LinearLayout adminLayout;
    private CheckBox checkBox;
    private TextView passTextView;
    private TextView fallTextView;
    private XListView listView;

    /**
     * Taken from the activity in registerActivityListener; sendMessage posts code 100 with
     * "wait,pass,reject" counts and code 99 with "pass" to it.
     */
    private Handler activityHandler;

    /**
     * Sent as postCheck's id parameter via toString, so ids "12" and "15" go out as "[12, 15]". It
     * can hold duplicates, since addSelectedId does not check for them.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private ApplyListAdapter2 adapter;

    private String currentFilter;

    /**
     * One-based page index: reset to 1 on a filter change or a successful check, raised by
     * onLoadMore, and lowered again on a network error while above 1.
     */
    private int page = 1;

    /**
     * Both flags are read only when an adapter is constructed, so a change shows after message 3
     * or 9 rebuilds it.
     */
    private boolean selectAll = false;

    private boolean editMode = false;
    private MApplyListBean listBean;
    /**
     * Replaced by page 1 and extended by later pages. It stays null until the first successful
     * load, which the checkbox listener guards against.
     */
    private List<MApplyListBean.aList> applyList;

    private MApplyListBean.Count applyCount;

    private BaseBean checkBean;

    private Handler delayHandler;
    /**
     * Message codes: 1/2 show or hide the admin bar, 3 first page, 4 appended page, 5 no more
     * pages, 7 check succeeded, 8 check failed, 9 rebuild the adapter, 101 night-mode background.
     * Network callbacks only set fields and post a code, so the view work runs on this handler's
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adminLayout.setVisibility(View.VISIBLE);
                    // The adapter is rebuilt so it receives the editMode just toggled by the
                    // caller.
                    handler.sendEmptyMessage(9);
                    break;
                case 2:
                    adminLayout.setVisibility(View.GONE);
                    handler.sendEmptyMessage(9);
                    break;
                case 3:
                    // A new adapter is needed because page 1 replaced the applyList reference the
                    // old adapter held.
                    adapter = new ApplyListAdapter2(getActivity(), ApplyPassFragment.this, applyList, editMode, selectAll);
                    listView.setAdapter(adapter);
                    // report the wait/pass/reject counts to the activity
                    ApplyPassFragment.this.sendMessage(100, applyCount.wait + "," + applyCount.pass + "," + applyCount.reject);
                    break;

                case 4:
                    // notifyDataSetChanged is enough here because addAll changed the same list
                    // object the adapter already holds.
                    adapter.notifyDataSetChanged();
                    // After a page is appended with select-all on, the selection is replaced by
                    // every loaded id.
                    if (selectAll) {
                        syncSelectedIds();
                    }
                    ApplyPassFragment.this.sendMessage(100, applyCount.wait + "," + applyCount.pass + "," + applyCount.reject);
                    break;
                case 5:
                    // Set on an empty later page; case 7 or hiding the admin bar turns it back on.
                    listView.setPullLoadEnable(false);
                    break;
                case 7:
                    showToast(checkBean.errMsg);
                    selectedIds.clear();
                    selectAll = false;
                    // Unchecking can fire the checkbox listener, which rebuilds the adapter and
                    // clears selectedIds again when data is loaded.
                    checkBox.setChecked(false);
                    listView.setPullLoadEnable(true);
                    page = 1;
                    loadApplyList(currentFilter);
                    ApplyPassFragment.this.sendMessage(99, "pass");
                    break;
                case 8:
                    showToast(checkBean.errMsg);
                    break;
                case 9:
                    adapter = null;
                    adapter = new ApplyListAdapter2(getActivity(), ApplyPassFragment.this, applyList, editMode, selectAll);
                    listView.setAdapter(adapter);
                    break;
                case 101:
                    try {
                        // Any exception from the night-mode calls is ignored.
                        if (AppUtil.getIsnotifynew(getActivity())) {
                            NightModeUtils.setBackGroundColor(getActivity(), listView, 2);
                            NightModeUtils.setBackGroundColor(getActivity(), adminLayout, 2);
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback's "more" branch reads adminLayout, which only exists after initViews runs
        // in onActivityCreated.
        registerActivityListener();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beta_pass, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Queued after initViews because case 101 colours listView and adminLayout.
        handler.sendEmptyMessage(101);
    }

    private void initViews() {
        initNoData();
        initLoadProgress();
        // Views are looked up through the activity, not through the fragment's own inflated view.
        adminLayout = (LinearLayout) getActivity().findViewById(R.id.beta_pass_ll_admin);
        checkBox = (CheckBox) getActivity().findViewById(R.id.beta_pass_cb);
        passTextView = (TextView) getActivity().findViewById(R.id.beta_pass_tv_pass);
        fallTextView = (TextView) getActivity().findViewById(R.id.beta_pass_tv_fall);

        delayHandler = new Handler();

        listView = (XListView) getActivity().findViewById(R.id.beta_pass_lv);
        // Pull-to-refresh is off; onRefresh only stops the indicators.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getCurrentTime());


        passTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() > 0) {
                    // The pass button sends status 0 and the fall button status 2 for the same
                    // selection. An empty selection sends no request.
                    postCheck(selectedIds.toString(), String.valueOf(0));
                }
            }
        });

        fallTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() > 0) {
                    postCheck(selectedIds.toString(), String.valueOf(2));
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles made before any data has loaded are ignored, so no flag or selection
                // changes.
                if (applyList == null || applyList.size() == 0) return;
                if (isChecked) {
                    editMode = true;
                    selectAll = true;
                    handler.sendEmptyMessage(9);
                    // Select-all copies every loaded id, so 20 loaded rows give 20 ids, including
                    // rows not yet shown.
                    syncSelectedIds();
                } else {
                    editMode = true;
                    selectAll = false;
                    handler.sendEmptyMessage(9);
                    selectedIds.clear();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BetaAuditActivity.class);
                // position is offset by the list header
                intent.putExtra("aid", applyList.get(position - 1).id);
                intent.putExtra("type", "pass");
                navigateTo(intent);
            }
        });
    }

    private void registerActivityListener() {
        // The host must be a BetaMApplyActivity, or this cast throws.
        BetaMApplyActivity ac = (BetaMApplyActivity) getActivity();
        activityHandler = ac.handler;
        ac.setPassListener(new BetaMApplyActivity.ApplyPassCallback() {
            @Override
            public void onPassFilter(String filterId) {
                // "more" toggles the admin bar, anything else is a filter id
                if (filterId.equals("more")) {
                    // Load-more is off while the admin bar is shown, but a check turns it back
                    // on, so the list can still grow during a selection.
                    if (adminLayout.getVisibility() == View.VISIBLE) {
                        editMode = false;
                        handler.sendEmptyMessage(2);
                        listView.setPullLoadEnable(true);
                    } else {
                        editMode = true;
                        handler.sendEmptyMessage(1);
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    page = 1;
                    currentFilter = filterId;
                    loadApplyList(filterId);
                }
            }
        });
    }

    /**
     * Requires applyList to be non-null. Callers reach it only after a page has loaded.
     */
    private void syncSelectedIds() {
        selectedIds.clear();
        for (int i = 0; i < applyList.size(); i++) {
            selectedIds.add(applyList.get(i).id);
        }
    }

    public void addSelectedId(String id) {
        selectedIds.add(id);
        System.out.println("add:" + selectedIds.toString());
    }

    public void removeSelectedId(String id) {
        // The iterator removes every matching entry, not just the first, so duplicates added
        // earlier are all dropped.
        Iterator<String> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next())) {
                iterator.remove();
            }
        }
        System.out.println("del:" + selectedIds.toString());
    }

    private void sendMessage(int what, String content) {
        Message message = new Message();
        message.what = what;
        message.obj = content;
        activityHandler.sendMessage(message);
    }

    private void loadApplyList(String id) {
        setLoadProgressVisible(true);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "beta");
        parameters.put("act", "applyList");
        parameters.put("id", id);
        // Status is always "1" here; the filter travels in the id parameter.
        parameters.put("status", String.valueOf(1));
        parameters.put("uid", getUid());
        parameters.put("token", getToken());
        parameters.put("page", String.valueOf(page));
        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                setLoadProgressVisible(false);
                // This undoes onLoadMore's increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onResponse(String string) {
                try {
                    Gson gson = new Gson();
                    listBean = gson.fromJson(string, MApplyListBean.class);
                    // A non-zero errCode leaves the list unchanged and posts nothing. Parse
                    // failures, such as a missing result, are caught and only hide the progress.
                    if (listBean.errCode == 0) {
                        if (page == 1) {
                            applyList = listBean.result.list;
                            applyCount = listBean.result.count;
                            handler.sendEmptyMessage(3);
                        } else {
                            // An empty later page keeps the raised page value, so a later
                            // load-more asks for the page after it.
                            if (listBean.result.list.size() > 0) {
                                applyList.addAll(listBean.result.list);
                                applyCount = listBean.result.count;
                                handler.sendEmptyMessage(4);
                            } else {
                                handler.sendEmptyMessage(5);
                            }
                        }
                    }
                    setLoadProgressVisible(false);
                } catch (Exception e) {
                    setLoadProgressVisible(false);
                }
            }
        });
    }


    private void postCheck(String id, String status) {
        setLoadProgressVisible(true);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "beta");
        parameters.put("act", "check");
        parameters.put("id", id);
        parameters.put("status", status);
        parameters.put("uid", getUid());
        parameters.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                setLoadProgressVisible(false);
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String string) {
                try {
                    Gson gson = new Gson();
                    checkBean = gson.fromJson(string, BaseBean.class);
                    // Both outcomes show checkBean.errMsg. Only errCode 0 also resets the
                    // selection and reloads.
                    if (checkBean.errCode == 0) {
                        handler.sendEmptyMessage(7);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                    setLoadProgressVisible(false);
                } catch (Exception e) {
                    setLoadProgressVisible(false);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("pass======stop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("pass======onDestroyView");
    }

    @Override
    public void onRefresh() {
        // No data is fetched; the indicators just stop after 350 ms.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishListRefresh();
            }
        }, 350);
    }

    @Override
    public void onLoadMore() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is raised before the request so onError can step it back by one.
                page = page + 1;
                loadApplyList(currentFilter);
                // This runs right after the request is sent, so the load-more indicator stops
                // before the response arrives.
                finishListRefresh();
            }
        }, 0);
    }

    private void finishListRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getCurrentTime());
    }

    private String getCurrentTime() {
        // Produces a month-day hour:minute label for the list's refresh-time display.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
