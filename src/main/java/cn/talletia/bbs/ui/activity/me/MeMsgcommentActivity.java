/*
 * Lists comment notifications page by page in an XListView and opens the matching thread when a
 * row is tapped. onRefresh and onLoadMore draw a new dTag, set page and call requestCommentList,
 * which sends the tag with the form. The OkHttp callback keeps the tag and page it was sent with
 * and checks them, together with the tag in the response, against the current dTag, so only the
 * latest request changes the screen. Results go to messageHandler, which updates the list on the
 * UI thread and records loadedPage; the next load-more page is taken from loadedPage. Requests are
 * not held back while one is pending; a newer request simply makes older replies stale.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.CommentMsgAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MsgCommentBean;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeMsgcommentActivity extends BaseActivity implements
        XListView.XListViewListener {
    /**
     * Set only in handler case 4, from the bean carried by the message.
     */
    private MsgCommentBean msgBean;
    /**
     * Message code for a successful first page; it matches case 1.
     */
    private int successMsgWhat = 1;
    /**
     * Page of the latest request: onRefresh sets it to 1, and onLoadMore sets it to loadedPage +
     * 1.
     */
    private int page = 1;
    /**
     * Rows behind the adapter and the item-click handler. Each first page replaces it and case 4
     * extends it; it is null until a first page with a result arrives.
     */
    private List<MsgCommentBean.CommentBean> commentList;
    private XListView listView;
    private CommentMsgAdapter adapter;
    private Handler uiHandler;
    private boolean footerAdded = false;
    private View footerView;
    /**
     * Last page whose rows reached the list: 1 after case 1, and page after case 4. It stays
     * unchanged when a request fails or is dropped.
     */
    private int loadedPage = 0;
    // Sent with each request; responses carrying a different tag are ignored
    private int dTag = -1;
    private Toolbar toolbar;
    private RelativeLayout titleLayout, bgLayout;
    private View titleView;
    private RelativeLayout noDataLayout;
    private TextView noDataText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_msgcomment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The first request goes out with the starting tag -1. Codes 88 and 101 then turn on the
        // loading state and apply night mode on the UI thread, after onCreate returns.
        loadData();
        messageHandler.sendEmptyMessage(88);
        messageHandler.sendEmptyMessage(101);
    }

    private void initViews() {
        commonTitle(getResources().getText(R.string.msg_pl) + "");
        nodataInit(String.valueOf(getResources().getText(
                R.string.base_search_tz)));
        codingInit();
        listView = (XListView) findViewById(R.id.msg_comment_lv);
        bgLayout = (RelativeLayout) findViewById(R.id.msgmy_rl_bg);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) findViewById(R.id.common_tv_nodata);
        titleView = findViewById(R.id.msgmy_title_view);
        listView.setPullRefreshEnable(true);
        uiHandler = new Handler();
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getCurrentTime());
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is a row before the data, so position n maps to commentList index n -
                // 1, and position size + 2 is skipped. With 20 rows, position 1 opens index 0 and
                // position 22 does nothing. Any exception thrown in this block is swallowed.
                try {
                    if (position == commentList.size() + 2)
                        return;
                    // A special value of "10" opens ForumDetailActivity with the tid; any other
                    // value opens NewsForumDetailActivity with the tid and the row's position.
                    if (commentList.get(position - 1).special.equals("10")) {
                        Intent intent = new Intent(MeMsgcommentActivity.this, ForumDetailActivity.class);
                        intent.putExtra("tid", commentList.get(position - 1).tid);
                        goNextIntentActivity(intent);
                    } else {
                        Intent intent = new Intent(MeMsgcommentActivity.this, NewsForumDetailActivity.class);
                        intent.putExtra("tid", commentList.get(position - 1).tid);
                        intent.putExtra("position", commentList.get(position - 1).position);
                        goNextIntentActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
                Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Used by onCreate and the reload button. It reuses the current tag and page and draws no new
     * tag.
     */
    private void loadData() {
        if (baseUtil.isNetworkAvailable(MeMsgcommentActivity.this)) {
            requestCommentList();
        } else {
            ToastUtil.showToast(MeMsgcommentActivity.this, String.valueOf(getResources().getText(
                    R.string.no_internet)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.common_reload:
                loadData();
                break;
            default:
                break;
        }
    }

    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // First page arrived. Paging is enabled again (onRefresh turned it off),
                // loadedPage is reset to 1 and any old footer is removed. Then a new adapter is
                // built, or the no-data layout is shown if the list is null.
                case 1:
                    try {
                        codingTo(false);
                        listView.setPullLoadEnable(true);
                        loadedPage = 1;
                        if (footerAdded) {
                            listView.removeFooterView(footerView);
                            footerAdded = false;
                        }
                        if (commentList != null) {
                            nodataTo(false);
                            adapter = new CommentMsgAdapter(
                                    getApplicationContext(), commentList);
                            listView.setAdapter(adapter);
                        } else {
                            nodataTo(true);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Later page arrived. The bean arrives in msg.obj and its tag is checked again
                // here, because a refresh or load-more may have drawn a new tag after the callback
                // sent it. On a match, the rows are appended and loadedPage moves to page.
                case 4:
                    try {
                        codingTo(false);
                        msgBean = (MsgCommentBean) msg.obj;
                        if (msgBean.dTag != dTag) {
                            break;
                        }
                        commentList.addAll(msgBean.result);
                        loadedPage = page;
                        if (msgBean.result != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            listView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                footerView = getLayoutInflater()
                                        .inflate(
                                                R.layout.common_listview_footernomore,
                                                null);
                                listView.addFooterView(footerView);
                                footerAdded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                // First-page errCode -1 (code 5 here, where the system-message screen uses 6): the
                // no-data layout is shown with the search text.
                case 5:
                    try {
                        codingTo(false);
                        noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                        noDataText.setText(String.valueOf(getResources().getText(
                                R.string.base_search_tz)));
                    } catch (Exception e) {
                    }
                    break;
                // A later page returned errCode -1, so paging stops and the "no more" footer is
                // added once.
                case 6:
                    try {
                        codingTo(false);
                        listView.setPullLoadEnable(false);
                        if (!footerAdded) {
                            footerView = getLayoutInflater().inflate(
                                    R.layout.common_listview_footernomore, null);
                            listView.addFooterView(footerView);
                            footerAdded = true;
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Turns the loading state on; it is sent only from onCreate, and cases 1, 4, 5 and
                // 6 turn it off.
                case 88:
                    try {
                        codingTo(true);
                    } catch (Exception e) {
                    }
                    break;
                // Night-mode styling, applied only when AppUtil.getIsnotifynew returns true.
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(-12829633);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), titleView, 2);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMsgcommentActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setStatusBarDarkFont(MeMsgcommentActivity.this, false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The tag and page are captured at send time, because dTag and page may change before the
     * callback runs on the OkHttp thread.
     */
    private void requestCommentList() {
        final int reqTag = dTag;
        final int reqPage = page;
        okCall(
                new FormBody.Builder()
                        .add("mod", "notification")
                        .add("act", "post")
                        .add("uid", getUid())
                        .add("token", getToken())
                        .add("page",
                                String.valueOf(page)).add("dTag", dTag + "")
                        .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        showLoadError(reqTag, reqPage);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            MsgCommentBean bean = gson.fromJson(response.body()
                                    .string(), MsgCommentBean.class);
                            System.out.println(bean.toString());
                            // An errCode of -1 is acted on only when it answers the latest request.
                            if (bean.errCode == -1 && reqTag == dTag) {
                                // Code 5 for a first page, 6 for a later one.
                                if (reqPage == 1) {
                                    messageHandler.sendEmptyMessage(5);
                                } else {
                                    messageHandler.sendEmptyMessage(6);
                                }
                            } else {
                                // A success is applied only if the response's tag equals the
                                // current dTag. A first page replaces commentList before case 1
                                // runs, and a later page with rows is handed over as the message
                                // object. A later page with a null result sends nothing.
                                if (bean.dTag == dTag&&bean.errCode != -1) {
                                    if (page == 1) {
                                        if (commentList != null) {
                                            commentList = null;
                                        }
                                        commentList = bean.result;
                                        messageHandler.sendEmptyMessage(successMsgWhat);
                                    } else if (bean.result != null) {
                                        messageHandler.obtainMessage(4, bean).sendToTarget();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure or a null bean is handled the same way as a network
                            // failure.
                            showLoadError(reqTag, reqPage);
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh draws a new tag and sends page 1 every time, even while a request is
     * pending. Paging stays off until case 1 turns it back on, and the pull indicator stops at
     * once.
     */
    @Override
    public void onRefresh() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The next tag in 1 to 100, so a pending reply no longer matches.
                    dTag = nextTag();
                    page = 1;
                    requestCommentList();
                    listView.setPullLoadEnable(false);
                    stopLoading();
                }
            }, 0);
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @Override
    public void onLoadMore() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Load-more also draws a new tag, so a pending refresh response is dropped
                    // once a load-more starts. page is the one after the last page that arrived,
                    // so a page that was dropped or failed is asked for again.
                    dTag = nextTag();
                    // For example, after pages 1 and 2 have arrived, loadedPage is 2 and page
                    // becomes 3. If page 3 fails, the next load-more asks for 3 again.
                    page = loadedPage + 1;
                    requestCommentList();
                    stopLoading();
                }
            }, 0);
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    /**
     * Ends both indicators and stamps the refresh time without waiting for the response.
     */
    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getCurrentTime());
    }

    /**
     * Steps the tag through 1 to 100, so it matches no recent pending request.
     */
    private int nextTag() {
        // Both the starting -1 and 100 wrap to 1, so the tags run -1, 1, 2, …, 100, 1.
        return dTag >= 1 && dTag < 100 ? dTag + 1 : 1;
    }

    /**
     * Shows the no-data layout when the latest first-page request fails and nothing is listed.
     */
    private void showLoadError(int reqTag, int reqPage) {
        // Calls for a stale tag, for a later page, or while rows are already listed do nothing. A
        // failed load-more therefore shows nothing and leaves loadedPage unchanged.
        if (reqTag == dTag && reqPage == 1 && commentList == null) {
            messageHandler.sendEmptyMessage(5);
        }
    }
}
