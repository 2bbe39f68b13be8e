/*
 * Shows a paged list of apply entries fetched with status 2 and lets the user select entries and
 * submit them in one audit request with status 0 or 1. The host activity drives it through
 * onFallFilter: an id string loads page 1 for that id, while "more" toggles the admin bar. Network
 * callbacks only store results in fields and post a code to messageHandler, which rebuilds or
 * refreshes the adapter and reports counts to the parent handler. selectedIds is shared by the
 * select-all checkbox, the adapter's add and remove calls, and the two audit buttons.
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
import cn.talletia.bbs.adapter.ApplyListAdapter;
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

public class ApplyFallFragment extends BaseFragment implements XListView.XListViewListener {
    private TextView passText;
    private TextView fallText;
    private XListView listView;
    private LinearLayout adminLayout;
    private ApplyListAdapter adapter;
    private Handler refreshHandler;
    private CheckBox checkBox;

    private Handler parentHandler;
    private ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * One-based page sent with each list request. onLoadMore increments it before asking, and
     * onError on a later page steps it back, so a failed page 3 returns to 2 and the next
     * load-more asks for 3 again.
     */
    private int page = 1;
    private MApplyListBean applyListBean;
    /**
     * Null until the first successful response. Page 1 replaces it and later pages append to it,
     * so row positions stay aligned with loaded order.
     */
    private List<MApplyListBean.aList> applyList;
    private MApplyListBean.Count applyCount;
    private BaseBean baseBean;
    private boolean isAllSelected = false;
    /**
     * Both flags are handed to every new ApplyListAdapter, so changing them only takes effect when
     * the adapter is rebuilt by message 3 or 9.
     */
    private boolean needRefresh = false;
    /**
     * Last id received from the host filter, reused by load-more and by the reload after a
     * successful audit.
     */
    private String applyId;

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beta_fall, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();

        // Sent only after initViews because code 101 touches listView and adminLayout, which are
        // null until then.
        messageHandler.sendEmptyMessage(101);
    }

    private void initViews() {
        initLoadProgress();

        adminLayout = (LinearLayout) getActivity().findViewById(R.id.beta_fall_ll_admin);
        checkBox = (CheckBox) getActivity().findViewById(R.id.beta_fall_cb);
        passText = (TextView) getActivity().findViewById(R.id.beta_fall_tv_pass);
        fallText = (TextView) getActivity().findViewById(R.id.beta_fall_tv_fall);
        refreshHandler = new Handler();
        listView = (XListView) getActivity().findViewById(R.id.beta_fall_lv);
        // Only load-more is offered; onRefresh merely closes the indicator.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(currentTime());

        passText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() > 0) {
                    // The id parameter is the list's toString form, such as "[12, 15]" for two
                    // selections; the pass button sends status 0 and the fall button sends status
                    // 1.
                    postAudit(selectedIds.toString(), String.valueOf(0));
                }
            }
        });

        fallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() > 0) {
                    postAudit(selectedIds.toString(), String.valueOf(1));
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before the first load or with an empty page there is nothing to select, so the
                // checkbox change is ignored.
                if (null == applyList || applyList.size() == 0) {
                    return;
                }

                if (isChecked) {
                    isAllSelected = true;
                    needRefresh = true;
                    // Message 9 rebuilds the adapter with the new isAllSelected value so every row
                    // redraws in the new check state.
                    messageHandler.sendEmptyMessage(9);
                    syncSelectedIds();
                } else {
                    isAllSelected = false;
                    needRefresh = true;
                    messageHandler.sendEmptyMessage(9);
                    selectedIds.clear();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent aInt = new Intent(getActivity(), BetaAuditActivity.class);
                // Positions from the list view are one ahead of applyList indexes here, so
                // position 1 opens entry 0.
                aInt.putExtra("aid", applyList.get(position - 1).id);
                aInt.putExtra("type", "fall");
                navigateTo(aInt);
            }
        });
    }

    /**
     * Every UI change triggered from network callbacks runs here: 1 and 2 show or hide the admin
     * bar, 3 handles a first page, 4 an appended page, 5 the end of data, 7 and 8 audit success or
     * failure, 9 an adapter rebuild, 101 the night-mode background.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    adminLayout.setVisibility(View.VISIBLE);

                    messageHandler.sendEmptyMessage(9);

                    break;
                case 2:
                    adminLayout.setVisibility(View.GONE);

                    messageHandler.sendEmptyMessage(9);

                    break;
                case 3:
                    adapter = new ApplyListAdapter(getActivity(), ApplyFallFragment.this, applyList, needRefresh, isAllSelected);
                    listView.setAdapter(adapter);

                    // Counts reach the parent as what 100 with a "wait,pass,reject" string, e.g.
                    // 4, 10 and 2 become "4,10,2".
                    sendParentMessage(100, applyCount.wait + "," + applyCount.pass + "," + applyCount.reject);

                    break;
                case 4:
                    adapter.notifyDataSetChanged();
                    if (isAllSelected) {
                        // Rows appended while select-all is on must join selectedIds too,
                        // otherwise an audit would skip the newly loaded page.
                        syncSelectedIds();
                    }
                    sendParentMessage(100, applyCount.wait + "," + applyCount.pass + "," + applyCount.reject);

                    break;
                case 5:
                    // An empty later page means the server has no more entries.
                    listView.setPullLoadEnable(false);

                    break;
                case 7:
                    showToast(baseBean.errMsg);

                    listView.setPullLoadEnable(true);
                    // After a successful audit the selection is reset and the list reloads from
                    // page 1 for the same id; the parent is told with what 99 and "fall".
                    selectedIds.clear();
                    isAllSelected = false;
                    checkBox.setChecked(false);
                    page = 1;
                    loadApplyList(applyId);
                    sendParentMessage(99, "fall");

                    break;
                case 8:
                    showToast(baseBean.errMsg);

                    break;
                case 9:
                    adapter = null;
                    adapter = new ApplyListAdapter(getActivity(), ApplyFallFragment.this, applyList, needRefresh, isAllSelected);
                    listView.setAdapter(adapter);

                    break;
                case 101:
                    try {
                        // Any exception while applying the night-mode background is swallowed so
                        // it cannot stop message handling.
                        if (AppUtil.getIsnotifynew(getActivity())) {
                            NightModeUtils.setBackGroundColor(getActivity(), listView, 2);
                            NightModeUtils.setBackGroundColor(getActivity(), adminLayout, 2);
                        }
                    } catch (Exception e) {

                    }

                    break;
            }
        }
    };

    private void bindActivity() {
        // The cast requires the host to be BetaMApplyActivity. Running from onCreate registers the
        // filter callback and captures the parent handler before any list request can send counts.
        BetaMApplyActivity activity = (BetaMApplyActivity) getActivity();
        parentHandler = activity.handler;
        activity.setFallListener(new BetaMApplyActivity.ApplyFallCallback() {
            @Override
            public void onFallFilter(String msg) {
                System.out.println("传过来的3：" + msg);

                // "more" flips the admin bar: load-more is disabled while the bar is shown and
                // re-enabled when it is hidden. Any other string is treated as the id to list.
                if (msg.equals("more")) {
                    if (adminLayout.getVisibility() == View.VISIBLE) {
                        messageHandler.sendEmptyMessage(2);
                        listView.setPullLoadEnable(true);
                    } else {
                        messageHandler.sendEmptyMessage(1);
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    page = 1;
                    applyId = msg;
                    loadApplyList(msg);
                }
            }
        });
    }

    /**
     * Copies the id of every loaded entry, so select-all covers only pages already fetched.
     */
    private void syncSelectedIds() {
        selectedIds.clear();
        for (int i = 0; i < applyList.size(); i++) {
            selectedIds.add(applyList.get(i).id);
        }
    }

    /**
     * Called by the adapter when a row is checked; appends without checking for an existing copy.
     */
    public void addSelectedId(String id) {
        selectedIds.add(id);
        System.out.println("add:" + selectedIds.toString());
    }

    /**
     * Removes every occurrence of id, so it also clears repeated entries left by addSelectedId.
     */
    public void removeSelectedId(String id) {
        Iterator<String> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next())) {
                iterator.remove();
            }
        }
        System.out.println("del:" + selectedIds.toString());
    }

    private void sendParentMessage(int what, String msg) {
        Message message = new Message();
        message.what = what;
        message.obj = msg;
        // Delivered on the looper owning the activity's handler, captured in bindActivity.
        parentHandler.sendMessage(message);
    }

    private void loadApplyList(String topicId) {
        setLoadProgressVisible(true);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mod", "beta");
        maps.put("act", "applyList");
        maps.put("id", topicId);
        // Status 2 is fixed for this list; only id and page vary between requests.
        maps.put("status", String.valueOf(2));
        maps.put("uid", getUid());
        maps.put("token", getToken());
        maps.put("page", String.valueOf(page));

        OkHttpUtils.build().postOkHttp("", maps).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                setLoadProgressVisible(false);
                // Stepping back keeps page pointing at the last page that loaded.
                if (page > 1) page--;
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    applyListBean = gson.fromJson(response, MApplyListBean.class);
                    // A nonzero errCode changes no data and sends no message; only the progress
                    // indicator is hidden.
                    if (applyListBean.errCode == 0) {

                        // Page 1 replaces the list and counts and rebuilds the adapter; later
                        // pages append and only notify it, or report the end when empty.
                        if (page == 1) {
                            applyList = applyListBean.result.list;
                            applyCount = applyListBean.result.count;

                            messageHandler.sendEmptyMessage(3);
                        } else {
                            if (applyListBean.result.list.size() > 0) {
                                applyList.addAll(applyListBean.result.list);
                                applyCount = applyListBean.result.count;

                                messageHandler.sendEmptyMessage(4);
                            } else {
                                messageHandler.sendEmptyMessage(5);
                            }
                        }
                    }

                    setLoadProgressVisible(false);
                } catch (Exception e) {
                    // A parse failure, such as a missing result object, only hides the progress
                    // indicator.
                    setLoadProgressVisible(false);
                }
            }
        });
    }

    private void postAudit(String id, String status) {
        setLoadProgressVisible(true);
        HashMap<String, String> maps = new HashMap<>();
        maps.put("mod", "beta");
        maps.put("act", "check");
        maps.put("id", id);
        maps.put("status", status);
        maps.put("uid", getUid());
        maps.put("token", getToken());

        OkHttpUtils.build().postOkHttp("", maps).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                setLoadProgressVisible(false);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    baseBean = gson.fromJson(response, BaseBean.class);
                    // Both outcomes carry baseBean to the handler, which shows its errMsg as a
                    // toast.
                    if (baseBean.errCode == 0) {
                        messageHandler.sendEmptyMessage(7);
                    } else {
                        messageHandler.sendEmptyMessage(8);
                    }

                    setLoadProgressVisible(false);
                } catch (Exception e) {
                    setLoadProgressVisible(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // With pull-to-refresh disabled, this only closes the indicator and updates the shown time
        // after 350 ms.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoading();
            }
        }, 350);
    }

    @Override
    public void onLoadMore() {
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                loadApplyList(applyId);

                // Runs right after the request is sent, not after its response, so the footer
                // stops before the new rows arrive.
                finishLoading();
            }
        }, 0);
    }

    private void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(currentTime());
    }

    private String currentTime() {
        // Month-day hour:minute text shown as the list's last refresh time.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

        return format.format(new Date());
    }
}
