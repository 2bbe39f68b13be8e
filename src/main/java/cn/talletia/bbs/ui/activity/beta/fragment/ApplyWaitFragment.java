/*
 * Shows a paged list of pending beta applications, lets the user select several of them and
 * approve or reject the selection, and reports counts back to the hosting activity. The host
 * activity drives loading through onWaitFilter, which resets page to 1 and calls loadApplyList.
 * Network callbacks store the results in fields and post codes to uiHandler, which rebuilds the
 * adapter (codes 3 and 9) or only notifies it (code 4). Selected ids live in selectedIds, filled
 * by the select-all box and by the adapter through addSelectedId and removeSelectedId. The pass
 * and reject buttons send that list to auditApplications, and a successful audit clears the
 * selection and reloads page 1.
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
import cn.talletia.bbs.adapter.ApplyListAdapter3;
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
 * Beta申请陈列界面中的Wait类
 */
public class ApplyWaitFragment extends BaseFragment implements XListView.XListViewListener {

    /**
     * Runs the pull-to-refresh and load-more runnables; it is created in initViews, so those
     * callbacks need initViews to have run.
     */
    private Handler delayHandler;
    private XListView listView;
    private LinearLayout waitLayout, adminLayout;
    private CheckBox selectAllBox;   // 全选按钮
    private TextView passText, fallText;// 通过、失败

    /**
     * Holds the last parsed list response; it is overwritten on every response, including stale
     * ones that are then ignored.
     */
    private MApplyListBean applyListBean;
    /**
     * Replaced on page 1 and appended to in place on later pages; the adapter is given this same
     * list, so notifyDataSetChanged in case 4 sees the appended rows.
     */
    private List<MApplyListBean.aList> applyList;// 申请列表
    /**
     * Counts from the latest accepted response, forwarded to the activity as text after each fill.
     */
    private MApplyListBean.Count applyCount; //申请数量统计
    /**
     * Last audit response; cases 7 and 8 read its errMsg for the toast.
     */
    private BaseBean checkResult;
    private ApplyListAdapter3 adapter;
    /**
     * May hold duplicates. It is cleared or refilled from applyList on select-all and, while all
     * are selected, after each appended page.
     */
    private ArrayList<String> selectedIds = new ArrayList<String>();// 多选的id集合
    private Handler messageHandler;// 用于发送消息通知activity ,分别传待审，通过，驳回的数量
    /**
     * Set only when the activity sends a filter other than "more"; load-more and the reload after
     * an audit reuse it.
     */
    private String currentFilter; // 加载列表所用的filter
    /**
     * The 1-based page last requested: onLoadMore increments it, a new filter or a successful
     * audit resets it to 1, and a failed later page decrements it.
     */
    private int page = 1;
    /**
     * Both flags are passed into each new adapter, so a change shows only after the adapter is
     * rebuilt by case 3 or 9.
     */
    private boolean allSelected = false;// 记录全选情况（true 全选，false 全不选）
    private boolean adminMode = false;// 记录是否为管理模式
    /**
     * A Handler built without a Looper binds to the thread constructing the fragment, so network
     * callbacks reach the views through these codes: 1/2 show/hide the admin bar, 3 first page, 4
     * next page, 5 end of list, 7/8 audit result, 9 rebuild, 101 night colors.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Cases 1 and 2 expect the caller to have set adminMode already, because the case
                // 9 rebuild they queue reads it.
                case 1:
                    // 切换列表为管理界面
                    adminLayout.setVisibility(View.VISIBLE);
                    // 刷新UI
                    uiHandler.sendEmptyMessage(9);
                    break;
                case 2:
                    // 关闭管理界面
                    adminLayout.setVisibility(View.GONE);
                    // 刷新UI
                    uiHandler.sendEmptyMessage(9);
                    break;
                case 3:
                    //第一次填充
                    adapter = new ApplyListAdapter3(getActivity(), ApplyWaitFragment.this, applyList, adminMode, allSelected);
                    listView.setAdapter(adapter);
                    // Code 100 carries "wait,pass,reject", e.g. counts 3, 10 and 2 give "3,10,2".
                    postMessage(100, applyCount.wait + "," + applyCount.pass + "," + applyCount.reject);
                    break;
                case 4:
                    // 加载更多
                    adapter.notifyDataSetChanged();
                    // 重置选中id集合
                    if (allSelected) {
                        // Under select-all, rows that arrive with a new page must be selected too,
                        // so the ids are rebuilt from the whole grown list.
                        resetSelectedIds();
                    }
                    // 向activity发送信息
                    postMessage(100, applyCount.wait + "," + applyCount.pass + "," + applyCount.reject);
                    break;
                case 5:
                    // 停止请求更多
                    listView.setPullLoadEnable(false);
                    break;
                // Resets paging and selection before reloading, and code 99 with "wait" asks the
                // activity to refresh the wait list.
                case 7:// 审核操作成功，重新加载刷新数据
                    showToast(checkResult.errMsg);
                    listView.setPullLoadEnable(true);
                    selectedIds.clear();
                    allSelected = false;
                    selectAllBox.setChecked(false);
                    page = 1;
                    loadApplyList(currentFilter);
                    // 通知重新加载wait列表
                    postMessage(99, "wait");
                    break;
                case 8:
                    showToast(checkResult.errMsg);
                    break;
                case 9:
                    // 刷新UI界面
                    adapter = null;
                    // A fresh adapter is the only way adminMode and allSelected reach the rows.
                    adapter = new ApplyListAdapter3(getActivity(), ApplyWaitFragment.this, applyList, adminMode, allSelected);
                    listView.setAdapter(adapter);
                    break;
                case 101:
                    try {
                        // Background colors change only when AppUtil.getIsnotifynew returns true;
                        // any exception here is swallowed.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the views exist and casts the host, so the fragment can only be hosted by
        // BetaMApplyActivity.
        bindActivityCallback();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beta_wait, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 组件初始化操作
        initViews();
        // 设置夜间模式
        uiHandler.sendEmptyMessage(101);
    }

    // 组件初始化操作
    private void initViews() {
        initLoadProgress();
        // Views are looked up in the activity's hierarchy rather than in the fragment's own view,
        // which is why this runs in onActivityCreated.
        waitLayout = ((LinearLayout) getActivity().findViewById(R.id.beta_wait_ll));
        adminLayout = (LinearLayout) getActivity().findViewById(R.id.beta_ll_admin);
        selectAllBox = (CheckBox) getActivity().findViewById(R.id.beta_wait_cb);
        passText = (TextView) getActivity().findViewById(R.id.beta_wait_tv_pass);
        fallText = (TextView) getActivity().findViewById(R.id.beta_wait_tv_fall);
        delayHandler = new Handler();

        listView = (XListView) getActivity().findViewById(R.id.beta_wait_lv);
        // Only load-more is active; onRefresh just stops the indicator.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(formatNow());

        passText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() > 0) {
                    // The ids go as ArrayList text, e.g. ids 12 and 15 give "[12, 15]"; status "1"
                    // approves and "2" rejects.
                    auditApplications(selectedIds.toString(), String.valueOf(1));
                }
            }
        });

        fallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.size() > 0) {
                    auditApplications(selectedIds.toString(), String.valueOf(2));
                }
            }
        });

        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the list is empty or not yet loaded, the box still toggles but no state
                // changes.
                if (applyList != null && applyList.size() != 0) {
                    if (isChecked == true) {
                        // Both branches turn on adminMode, so checking or unchecking the box also
                        // shows the row checkboxes.
                        adminMode = true;
                        allSelected = true;
                        // 重置全选checkbox集合
                        resetSelectedIds();
                        uiHandler.sendEmptyMessage(9);
                    } else {
                        adminMode = true;
                        allSelected = false;
                        // 清空checkbox集合
                        uiHandler.sendEmptyMessage(9);
                        selectedIds.clear();
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BetaAuditActivity.class);
                // List positions are one ahead of applyList indices, e.g. position 1 opens
                // applyList.get(0).
                intent.putExtra("aid", applyList.get(position - 1).id);
                intent.putExtra("type", "wait");
                navigateTo(intent);
            }
        });
    }

    private void bindActivityCallback() {
        BetaMApplyActivity activity = (BetaMApplyActivity) getActivity();
        messageHandler = activity.handler;
        activity.setWaitListener(new BetaMApplyActivity.ApplyWaitCallback() {
            @Override
            public void onWaitFilter(String filter) {
                System.out.println("传过来的1：" + filter);
                // "more" toggles admin mode instead of loading; load-more is turned off while
                // selecting, so no new pages arrive during a selection.
                if (filter.equals("more")) {
                    if (adminLayout.getVisibility() == View.VISIBLE) {
                        adminMode = false;
                        uiHandler.sendEmptyMessage(2);
                        listView.setPullLoadEnable(true);
                    } else {
                        adminMode = true;
                        uiHandler.sendEmptyMessage(1);
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // Any other value is a filter sent as the "id" parameter, and it restarts
                    // paging.
                    page = 1;
                    currentFilter = filter;
                    loadApplyList(filter);
                }
            }
        });
    }

    /**
     * Needs applyList to be non-null; callers check the list or have already received a page.
     */
    private void resetSelectedIds() {
        selectedIds.clear();
        for (int i = 0; i < applyList.size(); i++) {
            selectedIds.add(applyList.get(i).id);
        }
    }


    /**
     * 向checkbox集合,添加id
     */
    public void addSelectedId(String id) {
        selectedIds.add(id);
        System.out.println("add:" + selectedIds.toString());
    }

    /**
     * 从checkbox集合，删除id
     */
    public void removeSelectedId(String id) {
        // Removes every copy of the id, since the list may hold duplicates.
        Iterator<String> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next())) {
                iterator.remove();
            }
        }
        System.out.println("del:" + selectedIds.toString());
    }

    /**
     * 发送Message到BetaMApplyActivity（通知：1 status发生变化 2 对应状态列表需要刷新）
     */
    private void postMessage(int action, String filter) {
        // Goes to the activity's handler: code 100 for counts and 99 to request a list reload.
        Message message = new Message();
        message.what = action;
        message.obj = filter;
        messageHandler.sendMessage(message);
    }

    /**
     * 列表加载
     */
    private void loadApplyList(String filter) {
        setLoadProgressVisible(true);
        // Captured so the response can be checked against page when it arrives; a response for a
        // page that is no longer current is ignored.
        final int requestPage = page;
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "beta");
        map.put("act", "applyList");
        map.put("id", filter);
        // Status 0 asks for applications still waiting for review.
        map.put("status", String.valueOf(0));
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("page", String.valueOf(page));
        OkHttpUtils
                .build()
                .postOkHttp("", map)
                .setCallback(new OkHttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            applyListBean = gson.fromJson(response, MApplyListBean.class);
                            // A non-zero errCode or a stale page changes nothing in the list; only
                            // the progress indicator is hidden.
                            if (applyListBean.errCode == 0 && requestPage == page) {
                                if (requestPage == 1) {
                                    applyList = applyListBean.result.list;
                                    applyCount = applyListBean.result.count;
                                    uiHandler.sendEmptyMessage(3);
                                } else {
                                    // An empty later page marks the end, and case 5 turns
                                    // load-more off.
                                    if (applyListBean.result.list.size() > 0) {
                                        applyList.addAll(applyListBean.result.list);
                                        applyCount = applyListBean.result.count;
                                        uiHandler.sendEmptyMessage(4);
                                    } else {
                                        // 关闭加载更多
                                        uiHandler.sendEmptyMessage(5);
                                    }
                                }
                            }
                            setLoadProgressVisible(false);
                        } catch (Exception e) {
                            // A parse failure only hides the progress indicator; the list stays as
                            // it was.
                            setLoadProgressVisible(false);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        setLoadProgressVisible(false);
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Rolls back a failed later page so the next pull asks for it
                                // again, e.g. a failed page 3 leaves page at 2. This happens only
                                // if page has not moved since the request.
                                if (requestPage > 1 && requestPage == page) {
                                    page -= 1;
                                }
                                showToast("网络异常，请稍后重试");
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("wait======onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("wait======stop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("wait======onDestroyView");
    }

    @Override
    protected void loadData() {
    }


    /**
     * 申请状态修改(通过、驳回）
     */
    private void auditApplications(String id, String status) {
        setLoadProgressVisible(true);

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "beta");
        map.put("act", "check");
        map.put("id", id);
        map.put("status", status);
        map.put("uid", getUid());
        map.put("token", getToken());
        OkHttpUtils
                .build()
                .postOkHttp("", map)
                .setCallback(new OkHttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            checkResult = gson.fromJson(response, BaseBean.class);
                            // errCode 0 triggers the reset and reload; any other code only shows
                            // the server's message.
                            if (checkResult.errCode == 0) {
                                uiHandler.sendEmptyMessage(7);
                            } else {
                                uiHandler.sendEmptyMessage(8);
                            }
                            setLoadProgressVisible(false);
                        } catch (Exception e) {
                            setLoadProgressVisible(false);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        setLoadProgressVisible(false);
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast("网络异常，请稍后重试");
                            }
                        });
                    }
                });
    }

    // 下拉刷新-实现
    @Override
    public void onRefresh() {
        // No request is made; the indicator stops after 350 ms.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoad();
            }
        }, 350);
    }

    // 上拉加载更多-实现
    @Override
    public void onLoadMore() {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The page is increased before the request, and onError in loadApplyList undoes
                // this if the request fails.
                page += 1;
                loadApplyList(currentFilter);
                // Called right after the request starts rather than when it returns, so the
                // indicator stops at once.
                finishLoad();
            }
        }, 0);
    }

    private void finishLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(formatNow());
    }

    private String formatNow() {
        // A new formatter is built for each call and gives month-day and hour:minute.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return format.format(new Date());
    }
}
