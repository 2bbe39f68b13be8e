/*
 * Shows the signed-in user's saved threads as a paged pull-to-refresh list, opening a thread on
 * tap or, in delete mode, deleting the tapped entry. Requests go out as form posts through okCall
 * with uid and token. The OkHttp callbacks parse the JSON with Gson and post numbered messages to
 * messageHandler, which changes the views. The fields page, isLoadReady and isFooterAdded carry
 * paging state between the refresh and load-more listeners, the reply callbacks and the handler.
 * onResume resets to page 1 and reloads, so the list is fetched each time the screen comes to the
 * front.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.FormBody;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.CollectAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MeCollectBean;
import cn.talletia.bbs.bean.MeCollectDelBean;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的收藏
 */
public class MeCollectActivity extends BaseActivity implements XListView.XListViewListener {

    private ImageView backButton, deleteButton;
    private TextView titleText;
    private TextView reloadText;
    private RelativeLayout titleBar;
    private LinearLayout contentLayout;
    private TextView noDataText;
    private RelativeLayout noDataLayout;
    private Toolbar toolbar;
    private XListView listView;
    private CollectAdapter adapter;

    /**
     * Holds the most recent parsed list reply; every reply overwrites it, including replies later
     * dropped as stale.
     */
    private MeCollectBean collectBean = null;
    /**
     * Null until a page-1 reply with results arrives. Page 1 replaces it, later pages are appended
     * to it and successful deletes remove from it.
     */
    private List<MeCollectBean.Result> collects = null;

    private MeCollectDelBean delResult;

    /**
     * One-based page number sent with each list request. Load-more raises it, refresh and onResume
     * reset it to 1, and a failed list request beyond page 1 steps it back by one.
     */
    private int page = 1;

    private Handler delayHandler;


    /**
     * When true, tapping a row opens the thread; when false, tapping deletes it. The flag is also
     * passed to CollectAdapter whenever the adapter is rebuilt.
     */
    private boolean isNormalMode = true;// 是否为默认模式

    private boolean isFooterAdded = false;// 防止重复添加footer

    /**
     * Cleared when onRefresh or onLoadMore sends a request, and set again by handler cases 1, 2,
     * 3, 4 and 7.
     */
    private boolean isLoadReady = true;// 刷新或者加载更多时, 是否可用, 防止多变请求

    /**
     * Inflated on the first no-more reply and kept; refresh and onResume remove it from the list
     * so load-more can be offered again.
     */
    private View footerView;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void reloadCollects() {
        requestCollectList();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.collect_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        deleteButton = (ImageView) findViewById(R.id.collect_iv_del);
        listView = (XListView) findViewById(R.id.collect_lv);
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        reloadText = (TextView) findViewById(R.id.common_collect_reload);
        titleBar = (RelativeLayout) findViewById(R.id.collect_rl_title_bg);
        contentLayout = (LinearLayout) findViewById(R.id.collect_ll_bg);
        noDataText = (TextView) findViewById(R.id.collect_tv_nodata);

        reloadText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Created on the main thread here, so the runnables posted by onRefresh and onLoadMore run
        // on that thread.
        delayHandler = new Handler();
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getRefreshTime());
        listView.setFocusable(false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (!isNormalMode) {// 删除模式
                        // A row's list position is one more than its index in collects, so
                        // position 1 maps to collects.get(0). An index outside the list throws and
                        // is swallowed by the empty catch below.
                        deleteCollect(collects.get(position - 1).favid);
                    } else {
                        Intent it = new Intent(getApplicationContext(), NewsForumDetailActivity.class);
                        // The thread is identified to the detail screen by the extra named "tid".
                        it.putExtra("tid", collects.get(position - 1).tid);
                        goNextIntentActivity(it);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Night colours are applied through the message queue, so they run after the current
        // main-thread work has finished.
        messageHandler.sendEmptyMessage(101);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collect_iv_back:
                finish();
                break;
            case R.id.collect_iv_del:
                // The mode cannot be switched until a page-1 reply has filled collects.
                if (collects == null) {
                    return;
                }

                if (!isNormalMode) {
                    isNormalMode = true;
                    deleteButton.setImageDrawable(getResources().getDrawable(R.mipmap.collect_icon_select));
                } else {
                    isNormalMode = false;
                    deleteButton.setImageDrawable(getResources().getDrawable(R.mipmap.collect_icon_close));
                }
                // Message 1 rebuilds the adapter with the new mode, so the rows redraw for the
                // current mode.
                messageHandler.sendEmptyMessage(1);
                break;
            case R.id.common_collect_reload:
                // The empty-state view is hidden and the list shown before the reply arrives; if
                // the server again reports no data, message 6 brings the empty view back.
                requestCollectList();
                noDataLayout.setVisibility(View.GONE);
                titleBar.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void requestCollectList() {
        // Captured so the reply can be compared with the page that is current when the reply
        // arrives.
        final int requestPage = page;
        okCall(new FormBody.Builder().add("mod", "collection_threads").add("act", "list").add("uid", getUid()).add("token", getToken())
                .add("page", String.valueOf(page)).build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                messageHandler.sendEmptyMessage(7);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    // The body is read once; a missing body or a parse failure reaches the catch
                    // and is reported as message 7.
                    collectBean = gson.fromJson(response.body().string(), MeCollectBean.class);
                    // A reply for a page that is no longer current is dropped.
                    if (requestPage != page) {
                        // Message 3 without an object only reopens loading and redraws; nothing is
                        // appended.
                        messageHandler.sendEmptyMessage(3);
                        return;
                    }
                    // An errCode of -1 is treated as an empty page: on page 1 the whole list is
                    // empty (message 6), and beyond page 1 the end has been reached (message 2).
                    if (collectBean.errCode == -1) {
                        if (requestPage == 1) {
                            messageHandler.sendEmptyMessage(6);
                        } else {
                            messageHandler.sendEmptyMessage(2);
                        }
                    } else if (collectBean.result == null) {
                        messageHandler.sendEmptyMessage(7);
                    } else {
                        if (requestPage == 1) {
                            // Assigned on the callback thread just before message 1 is queued, so
                            // the handler builds the adapter over the new list.
                            collects = collectBean.result;
                            messageHandler.sendEmptyMessage(1);
                        } else {
                            // Later pages travel in the message object and are appended by the
                            // handler, so these appends happen only on the handler's thread.
                            messageHandler.obtainMessage(3, collectBean.result).sendToTarget();
                        }
                    }
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(7);
                }
            }
        });
    }

    /**
     * Sends one favid as the favids field. On errCode 0 the handler removes the matching row; any
     * other code, or a network failure, shows a toast. A reply that fails to parse sends no
     * message.
     */
    public void deleteCollect(final String favId) {
        okCall(new FormBody.Builder().add("mod", "collection_threads").add("act", "del").add("favids", favId).add("uid", getUid()).add("token", getToken())
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                messageHandler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    delResult = gson.fromJson(response.body().string(), MeCollectDelBean.class);

                    if (delResult.errCode == 0) {
                        messageHandler.obtainMessage(4, favId).sendToTarget();
                    } else {
                        messageHandler.sendEmptyMessage(5);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The network callbacks send these codes so that the views are touched only from the
            // handler's thread. 1 shows page 1 or a mode change, 2 means no more pages, 3 shows an
            // appended page, 4 means a delete succeeded, 5 means it failed, 6 means there is no
            // data at all, 7 means a list request failed, and 101 applies night colours.
            switch (msg.what) {
                case 1:
                    try {
                        isLoadReady = true;

                        // A new adapter is built each time rather than updated, because
                        // isNormalMode is given to its constructor.
                        adapter = new CollectAdapter(getApplicationContext(), collects, isNormalMode);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    break;

                case 2:
                    try {
                        isLoadReady = true;

                        listView.setPullLoadEnable(false);
                        // Keeps the footer from being added twice if the end is reported again
                        // before a refresh.
                        if (!isFooterAdded) {
                            footerView = getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
                            listView.addFooterView(footerView);
                            isFooterAdded = true;
                        }
                    } catch (Exception e) {
                    }
                    break;

                case 3:
                    try {
                        isLoadReady = true;

                        if (msg.obj != null) {
                            // The object is null when message 3 comes from a stale reply; then
                            // only the redraw below happens.
                            collects.addAll((List<MeCollectBean.Result>) msg.obj);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    break;

                case 4:
                    try {
                        isLoadReady = true;

                        // Only the first row with a matching favid is removed; if none matches,
                        // the list is unchanged but still redrawn.
                        for (int i = 0; i < collects.size(); i++) {
                            if (msg.obj.equals(collects.get(i).favid)) {
                                collects.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    break;

                case 5:
                    toast(String.valueOf(getResources().getText(R.string.base_dle_ac)));
                    break;

                case 7:
                    isLoadReady = true;
                    // Stepping back makes the next load-more ask for the failed page again. For
                    // example, a failed page 3 leaves page at 2, and the next load-more raises it
                    // to 3. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                    break;

                case 6:// 无数据
                    // The no-data layout holds the reload text, whose click goes through onClick
                    // to request the list again.
                    titleBar.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    break;
                case 101:
                    // The block runs only when AppUtil.getIsnotifynew returns true. The toolbar,
                    // status bar, title, list and text colours then switch to the NightModeUtils
                    // variants selected by the argument 2.
                    if (AppUtil.getIsnotifynew(MeCollectActivity.this.getApplicationContext())) {
                        toolbar = (Toolbar) MeCollectActivity.this.findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeCollectActivity.this, MeCollectActivity.this.getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        setNaviColor(-12829633);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBar, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), contentLayout, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), noDataText, 2);
                        StatusBarUtil2.setStatusBarMode(MeCollectActivity.this, false);
                        backButton.setImageResource(R.mipmap.nav_but_back2_default);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            // Posted with zero delay, so the body runs on the main thread after the current
            // listener call returns.
            delayHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // page is reset even when a request is already in flight; a reply for any
                    // other page is then dropped as stale.
                    page = 1;
                    if (isLoadReady) {
                        requestCollectList();
                        // Load-more is re-enabled and the no-more footer removed, because more
                        // pages may follow a fresh page 1.
                        listView.setPullLoadEnable(true);
                        if (footerView != null) {
                            listView.removeFooterView(footerView);
                            isFooterAdded = false;
                        }
                        isLoadReady = false;
                    }
                    // The pull indicators stop at once, whether or not a request was sent; the
                    // rows change later, when the reply's message is handled.
                    stopListRefresh();
                }
            }, 0);
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @Override
    public void onLoadMore() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            delayHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (isLoadReady) {
                        // page is raised only when a request is actually sent, so repeated pulls
                        // while one request is pending do not skip pages.
                        page++;
                        requestCollectList();
                        isLoadReady = false;
                    }
                    stopListRefresh();
                }
            }, 0);
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    private void stopListRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getRefreshTime());
    }

    private String getRefreshTime() {
        // Formats the current time as month-day and 24-hour hour:minute, the text XListView shows
        // as the last refresh time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the same reset as onRefresh and reloads page 1. Unlike onRefresh, it sends the
        // request without checking or clearing isLoadReady.
        page = 1;
        listView.setPullLoadEnable(true);
        if (footerView != null) {
            listView.removeFooterView(footerView);
            isFooterAdded = false;
        }
        reloadCollects();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setContentView(R.layout.activity_view);
        System.gc();
    }
}
