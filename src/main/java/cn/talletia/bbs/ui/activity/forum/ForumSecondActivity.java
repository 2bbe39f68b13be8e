/*
 * Shows one forum section: a header with the section's icon, name, counts and moderator avatars, a
 * short sticky-thread list, a full "more sticky" list, and a paged thread list with
 * pull-to-refresh and load-more. Each load method posts a parameter map through OkHttpUtils,
 * parses the JSON reply with Gson into a field, and then sends a numbered message to uiHandler,
 * whose cases bind adapters and update views. The shared fields forumId, threadType, orderBy, page
 * and randomTag make up the thread-list query. Click handlers and the refresh receiver change
 * them, reset page to 1 and reload. threadListSeq tags each thread-list request so that replies to
 * superseded requests are dropped, and topStickMode switches the screen between the thread list
 * and the more-sticky list.
 */
package cn.talletia.bbs.ui.activity.forum;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.MoreStickAdapter;
import cn.talletia.bbs.adapter.ThreadListAdapter;
import cn.talletia.bbs.adapter.ThreadStickAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.ForumMoreStickBean;
import cn.talletia.bbs.bean.ForumSecondBean;
import cn.talletia.bbs.bean.ForumThreadListBean;
import cn.talletia.bbs.bean.ForumThreadStickBean;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 论坛板块二级界面
 */
public class ForumSecondActivity extends BaseActivity implements XListView.IXListViewListener{

    //--------------------Views------------------
    private ImageView backButton, releaseButton, nextArrow;
    private CircleImageView avatarView;
    private RelativeLayout titleBgLayout, nextLayout, classifyLayout, replyLayout, rootBgLayout;
    private LinearLayout moreLayout, selectLayout, moderatorLayout, newsLayout, usefulLayout,
            allLayout, gdLayout, rootLayout, filterLayout;
    private View iconViewBg, newsBgView, likeViewBg, usefulBgView, favViewBg, titleViewBg;
    private TextView titleText,titleTextView, nameText, postsText, favText, classifyText, replyText, sendTimeText, replyTimeText;
    private XListView threadListView;


    private RelativeLayout noDataLayout;// 无内容显示
    private ListView stickListView, moreStickListView, classifyListView;
    private Toolbar toolbar;
    private Handler postHandler;// 异步请求
    private Dialog classifyDialog, replyDialog, authDialog;
    private boolean topStickMode = false;// 顶置模式

    //----------------request parameters---------------
    private String forumId = "";// 板块id
    private String threadType = "0";// 资讯type=0，有用帖type=1
    private String orderBy = "dateline";// dateline按发表日期，lastpost按回复日期
    private String typeId = "-1";// 分类id，为-1的时候表示不分类
    private int classifyIndex = -1, lastIndex = -1;
    /**
     * page is the number the next thread-list request sends. Messages 4 and 6 advance it by one
     * after each accepted response, and every reset path sets it back to 1. randomTag is sent as
     * the dTag parameter; it stays -1 until some reset draws a new value, so the first load from
     * onCreate sends -1.
     */
    private int page = 1, spareCount = 1,randomTag = -1;
    /**
     * canLoadMore gates onLoadMore so that only one load-more request is pending. footerAdded is
     * only ever set to true, so the "no more" footer is added at most once and stays after later
     * refreshes.
     */
    private boolean hasMore = false,footerAdded = false,popupShowing = false,firstPage = true,canLoadMore = true;
    private int threadListSeq = 0;// 最新一次列表请求的序号
    /**
     * Stays null until registerRefreshReceiver runs; onDestroy unregisters it only when it is
     * non-null.
     */
    private BroadcastReceiver refreshReceiver;

    //----------------data---------------------
    private ForumSecondBean sectionBean;// 板块二级获得的数据
    private ForumSecondBean.SectionInfoBean sectionInfo;// 板块信息
    private List<ForumSecondBean.ThreadClassBean> threadClassList;// 分类
    private List<String> moderatorIds = new ArrayList<String>();
    private List<String> moderatorNames = new ArrayList<String>();
    private List<ForumMoreStickBean.StickBean> moreStickList;// 更多置顶贴
    private List<ForumThreadStickBean.ThreadStickBean> threadStickList;// 置顶贴
    private List<ForumThreadListBean.ThreadListBean> threadList;// 正常贴


    // --------------------Adapters---------------------------
    private ThreadStickAdapter stickAdapter;// 置顶
    private ThreadListAdapter threadListAdapter;// 正常贴
    private MoreStickAdapter moreStickAdapter;// 更多置顶贴

    // -------------------JavaBeans---------------------------
    private ForumMoreStickBean moreStickBean;
    private ForumThreadStickBean threadStickBean;
    private ForumThreadListBean threadListBean;

    private WindowManager windowManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forum_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fid extra has to be read before loadData, because every request sends forumId.
        // Without the extra, forumId keeps its initial value.
        parseIntentFid();
        initViews();// 只运行一次，在异步之前
        loadData();
        // The message is queued rather than run inline, so the night colours are applied once
        // uiHandler processes it, after the views from initViews exist.
        uiHandler.sendEmptyMessage(101); //for night mode
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void parseIntentFid() {
        if (getIntent().hasExtra("fid"))
        {
            forumId = getIntent().getStringExtra("fid");
        }
    }

    /**
     * With no network nothing is requested, and the screen keeps its initial views. A later
     * pull-to-refresh sends the same four requests without checking the network.
     */
    private void loadData() {
        windowManager = getWindowManager();
        if (baseUtil.isNetworkAvailable(ForumSecondActivity.this)) {// 网络可用
            codingTo(true);
            loadSectionInfo();
            loadThreadStick();
            loadMoreStick();
            loadThreadList();
        }
    }

    @SuppressLint("ResourceType")
    private void initViews() {
        // The XListView has to be found before the header view is added to it below, so
        // initXListView runs first.
        initXListView();
        codingInit();
        allLayout = (LinearLayout) findViewById(R.id.second_ll_all);
        backButton = (ImageView) findViewById(R.id.title_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        releaseButton = (ImageView) findViewById(R.id.title_iv_release);

        moreStickListView = (ListView) findViewById(R.id.second_lv_posts1);
        titleBgLayout = (RelativeLayout) findViewById(R.id.second_rl_title_bg);
        rootBgLayout = (RelativeLayout) findViewById(R.id.second_rl_bg);

        // header内容
        View topHeaderView = getLayoutInflater().inflate(R.layout.activity_forum_second_content, null);
        // With this header in place, the thread-list click listener treats positions below 2 as
        // non-thread rows.
        threadListView.addHeaderView(topHeaderView);// 插入内容
        // This header is why the more-sticky click listener maps position i to moreStickList
        // element i-1.
        moreStickListView.addHeaderView(topHeaderView);// 插入内容
        nextLayout = (RelativeLayout) topHeaderView.findViewById(R.id.forum_rl_next);
        moreLayout = (LinearLayout) topHeaderView.findViewById(R.id.second_ll_more);
        selectLayout = (LinearLayout) topHeaderView.findViewById(R.id.secrond_ll_select);
        moderatorLayout = (LinearLayout) topHeaderView.findViewById(R.id.second_ll_banzhu);
        avatarView = (CircleImageView) topHeaderView.findViewById(R.id.second_iv_1);
        nameText = (TextView) topHeaderView.findViewById(R.id.second_tv_1);
        postsText = (TextView) topHeaderView.findViewById(R.id.second_tv_2);
        favText = (TextView) topHeaderView.findViewById(R.id.second_tv_3);
        classifyText = (TextView) topHeaderView.findViewById(R.id.second_tv_classify);
        replyText = (TextView) topHeaderView.findViewById(R.id.second_tv_reply);
        nextArrow = (ImageView) topHeaderView.findViewById(R.id.second_iv_next);
        classifyLayout = (RelativeLayout) topHeaderView.findViewById(R.id.second_ll_classify);
        replyLayout = (RelativeLayout) topHeaderView.findViewById(R.id.second_ll_reply);
        stickListView = (ListView) topHeaderView.findViewById(R.id.second_lv_stick);

        newsLayout = (LinearLayout) topHeaderView.findViewById(R.id.second_ll_news);
        newsBgView = topHeaderView.findViewById(R.id.second_view_news_bg);
        usefulLayout = (LinearLayout) topHeaderView.findViewById(R.id.second_ll_useful);
        usefulBgView = topHeaderView.findViewById(R.id.second_view_useful_bg);
        sendTimeText = (TextView) topHeaderView.findViewById(R.id.second_send_time);
        replyTimeText = (TextView) topHeaderView.findViewById(R.id.second_reply_time);
        rootLayout = (LinearLayout) topHeaderView.findViewById(R.id.fornum_second_ll_bg);
        titleViewBg = topHeaderView.findViewById(R.id.second_view_title_bg);
        favViewBg = topHeaderView.findViewById(R.id.second_view_fl_bg);
        iconViewBg = topHeaderView.findViewById(R.id.second_view_ic_bg);
        likeViewBg = topHeaderView.findViewById(R.id.second_view_dz_bg);
        gdLayout = (LinearLayout) topHeaderView.findViewById(R.id.second_ll_gd_bg);
        filterLayout = (LinearLayout) topHeaderView.findViewById(R.id.second_title_ll_sx_bg);


        // These views use the activity's own onClick, which dispatches on view id; the two tab
        // layouts below get their own listeners.
        replyLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        releaseButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        classifyLayout.setOnClickListener(this);
        sendTimeText.setOnClickListener(this);
        replyTimeText.setOnClickListener(this);
        // Both tabs swap the underline, set threadType, restart at page 1 with a fresh dTag and
        // reload only the thread list; the sticky lists stay as they are.
        newsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newsBgView.setVisibility(View.VISIBLE);
                usefulBgView.setVisibility(View.INVISIBLE);
                threadType = "0";// 资讯type=0，有用帖type=1
                page = 1;
                randomTag = (int) (Math.random() * 100 + 1);// 1~100随机
                codingTo(true);
                loadThreadList();
            }
        });
        usefulLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usefulBgView.setVisibility(View.VISIBLE);
                newsBgView.setVisibility(View.INVISIBLE);
                threadType = "1";// 资讯type=0，有用帖type=1
                page = 1;
                randomTag = (int) (Math.random() * 100 + 1);// 1~100随机
                codingTo(true);
                loadThreadList();
            }
        });

        moreStickListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                try
                {
                    Intent intent = new Intent(ForumSecondActivity.this, NewsForumDetailActivity.class);
                    // Rows respond only while the more-sticky view is open. For example, tapping
                    // position 3 opens moreStickList element 2. A null list or a bad index throws
                    // inside the try and the tap is ignored.
                    if (topStickMode && i >= 1) {
                        intent.putExtra("tid", moreStickList.get(i - 1).tid);
                        goNextIntentActivity(intent);
                    }
                }catch (Exception e){}
            }
        });

        threadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                try
                {
                    Intent intent = new Intent(ForumSecondActivity.this, NewsForumDetailActivity.class);
                    // Rows respond only in normal mode. Position 2 is the first thread, so tapping
                    // position 5 opens threadList element 3.
                    if (!topStickMode && i >= 2) {
                        intent.putExtra("tid", threadList.get(i - 2).tid);
                        goNextIntentActivity(intent);
                    }
                }catch (Exception e){}
            }
        });

    }

    /**
     * Opens the sticky thread at index p of threadStickList. A null list or an out-of-range p is
     * caught and printed instead of opening anything.
     */
    public void openThreadAt(int p){
        try {
            Intent intent = new Intent(ForumSecondActivity.this, NewsForumDetailActivity.class);
            intent.putExtra("tid", threadStickList.get(p).tid);
            goNextIntentActivity(intent);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }
    /**
     * XListView
     */
    private void initXListView() {
        // postHandler only delays the refresh and load-more work; it is separate from uiHandler,
        // which applies network results.
        postHandler = new Handler();
        threadListView = (XListView) findViewById(R.id.second_lv_posts2);// Listview-Items
        // Pull-to-refresh calls onRefresh, and pulling or scrolling to the bottom calls onLoadMore
        // through the listener set below.
        threadListView.setPullRefreshEnable(true);// 启用下拉刷新
        threadListView.setPullLoadEnable(true);// 启用加载更多
        threadListView.setAutoLoadEnable(true);// 当上拉的足够顶部的时候便会自动刷新
        threadListView.setXListViewListener(this);// setXListViewListener
        noDataLayout = (RelativeLayout) findViewById(R.id.forum_rl_nodata);
    }

    /**
     * 实现异步下拉刷新
     */
    @Override
    public void onRefresh() {// 刷新，重新设置randomTag
        // After a 350 ms delay, all four requests restart from page 1 with a new dTag. The spinner
        // is stopped right after they are sent, not when they answer.
        postHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                randomTag = (int) (Math.random() * 100 + 1);// 1~100随机数
                loadSectionInfo(); // 板块信息
                loadThreadStick();// 置顶
                loadMoreStick();// 更多置顶
                loadThreadList();// 正常贴
                stopXListRefresh();// 停止xListView刷新
            }
        }, 350);
    }

    /**
     * 实现异步上拉加载更多
     */
    @Override
    public void onLoadMore() {

        if (baseUtil.isNetworkAvailable(this)) {// 网络可用
            // A zero delay still posts the work to run later instead of inside the XListView
            // callback.
            postHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    randomTag = (int) (Math.random() * 100 + 1);// 1~100随机数
                    // This keeps at most one load-more request in flight. Pull-to-load is switched
                    // off until the response handler turns it back on in message 4 or 6, or a
                    // request error does.
                    if (canLoadMore) {
                        canLoadMore = false;
                            loadThreadList();
                        // This is re-enabled by messages 4 and 6 once the response is handled, or
                        // after a request error.
                        threadListView.setPullLoadEnable(false);
                    }
                    // Called even when a request is already pending, so a repeated pull stops its
                    // spinner without sending anything.
                    stopXListRefresh();
                }
            }, 0);
        } else {
            // Without a network, load-more stays off until message 4, message 6 or a request error
            // turns it back on.
            threadListView.setPullLoadEnable(false);
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    /**
     * 加载完成后停止xListView刷新
     */
    private void stopXListRefresh() {
        // Stops both spinners; each call site has just sent its requests or skipped them.
        threadListView.stopRefresh();
        threadListView.stopLoadMore();
    }

    /**
     * 显示分类弹窗
     */
    private void showClassifyPopup() {
        // A new dialog and adapter are built on every open, so the checkmarks reflect the current
        // classifyText each time.
        classifyDialog = new Dialog(ForumSecondActivity.this, R.style.ActionSheetDialogStyle2);
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_forum_classify, null);
        classifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        classifyDialog.setContentView(layout);
        classifyDialog.setCanceledOnTouchOutside(true);
        Window window = classifyDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        classifyDialog.show();
        classifyListView = (ListView) classifyDialog.findViewById(R.id.pop_lv_classify);
        // threadClassList comes from the section-info reply. If that has not arrived, it is null
        // and the adapter shows no rows.
        ClassifyAdapter classifyAdapter = new ClassifyAdapter(getApplicationContext(), threadClassList);
        classifyListView.setAdapter(classifyAdapter);
        classifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                try
                {
                    classifyDialog.dismiss();
                    // Selecting a class resets paging and reloads. For example, picking row 2
                    // stores that entry's typeid and shows its name in the header.
                    typeId = threadClassList.get(i).typeid;
                    classifyIndex = i;
                    classifyText.setText(threadClassList.get(i).name);
                    page = 1;
                    randomTag = (int) (Math.random() * 100 + 1);
                    // Only the more-sticky request sends typeid; the thread-list request sends
                    // fid, orderby, thread_type, page and dTag.
                    loadMoreStick();
                    loadThreadList();
                }catch (Exception e){}
            }
        });
    }

    /**
     * 显示回复弹窗
     */
    private void showReplyPopup() {
        replyDialog = new Dialog(ForumSecondActivity.this, R.style.ActionSheetDialogSecondStyle);
        View layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_forum_reply, null);
        replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        replyDialog.setContentView(layout);
        replyDialog.setCanceledOnTouchOutside(true);
        Window window = replyDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is offset 100 px down from its gravity position and stretched to the full
        // display width below.
        lp.x = 0;// new window position
        lp.y = 100;
        window.setAttributes(lp);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽高
        WindowManager.LayoutParams p = replyDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        replyDialog.getWindow().setAttributes(p); // 设置生效
        replyDialog.show();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * 显示版主的头像
     */
    private void addModeratorAvatar(String avatarUrl) {
        // Each avatar sits in its own 29x22 dp vertical wrapper with 7 dp right padding, so
        // consecutive avatars line up in moderatorLayout.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(29), dpToPx(22)));
        linearLayout.setOrientation(LinearLayout.VERTICAL);// 竖直
        linearLayout.setPadding(0, 0, dpToPx(7), 0);
        moderatorLayout.addView(linearLayout);
        final ImageView headView = new ImageView(this);
        headView.setLayoutParams(new RelativeLayout.LayoutParams(dpToPx(22), dpToPx(22)));
        headView.setPadding(0, 0, dpToPx(10), 0);// int left, int top, int
        // right, int bottom
        headView.setImageResource(R.mipmap.base_ls_m);
        try {
            Glide.with(getApplicationContext()).load(avatarUrl).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).placeholder(R.mipmap.base_user_ic_rv)).into(headView);
        } catch (Exception e) {
        }
        linearLayout.addView(headView);
    }

    /**
     * Converts density-independent pixels to pixels for the current display and truncates. For
     * example, at density 2.0, 29 dp becomes 58 px, and at 1.5, 7 dp becomes 10 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                // The toolbar back button mirrors the hardware Back key: in more-sticky mode it
                // only closes that view.
                if (!topStickMode){
                    back();
                }
                else{
                    toggleTopStick();
                }
                break;
            case R.id.title_iv_release:
                if (baseUtil.isNetworkAvailable(this)) {// 网络可用
                    // An empty uid or token is treated as logged out.
                    if ("".equals(getUid()) || "".equals(getToken())) {
                        romLogin();
                    } else {
                        // The stored authentication state picks the action: "0" and "1" open the
                        // post editor for this fid, "-2" shows the prompt dialog, and "-1" opens
                        // the authentication web page with page_type "2". Any other value,
                        // including the empty default, does nothing.
                        switch (SpUtil.getString(getApplicationContext(), "Authentication", "")) {
                            case "0":
                                Intent intent = new Intent(ForumSecondActivity.this, ForumSendActivity.class);
                                intent.putExtra("fid", forumId);
                                goNextIntentActivity(intent);
                                break;
                            case "-2":
                                showAuthDialog();
                                break;
                            case "-1":
                                Intent failIntent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                                failIntent.putExtra("page_type", "2");
                                startActivity(failIntent);
                                break;
                            case "1":
                                // Only this path registers the refresh receiver, so a
                                // FORUM_REFRESH broadcast reloads this list only after the editor
                                // was opened from state "1".
                                registerRefreshReceiver();
                                Intent passIntent = new Intent(ForumSecondActivity.this, ForumSendActivity.class);
                                passIntent.putExtra("fid", forumId);
                                goNextIntentActivity(passIntent);
                                break;
                        }
                    }
                } else {// 网络不可用
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.forum_rl_next:
                if (baseUtil.isNetworkAvailable(this)) {// 网络可用
                    // The section description screen gets the same fid and slides in from the
                    // right.
                    Intent nextIntent = new Intent(ForumSecondActivity.this, ForumMoredescActivity.class);
                    nextIntent.putExtra("fid", forumId);
                    startActivity(nextIntent);
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);

                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.second_ll_classify: // 分类
                if (baseUtil.isNetworkAvailable(this)) {// 网络可用
                    if (!popupShowing) {// 没有显示弹窗
                        showClassifyPopup();
                    }
                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.second_ll_reply:
                if (baseUtil.isNetworkAvailable(this)) {// 网络可用
                    if (!popupShowing) {// 没有显示弹窗
                        showReplyPopup();
                    }

                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }

                break;
            case R.id.second_ll_more:// 更多置顶
                // Any tap on "more" only toggles the view; it sends no request, and message 33
                // shows whatever moreStickList already holds.
                if (baseUtil.isNetworkAvailable(this))// 网络可用
                    toggleTopStick();
                else
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                break;
            case R.id.second_send_time:
                // The selected sort is highlighted and the other greyed. orderby switches to
                // dateline and the list restarts at page 1.
                sendTimeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                replyTimeText.setTextColor(getResources().getColor(R.color.gray_65));
                orderBy = "dateline";// 按发表日期为默认
                page = 1;
                randomTag = (int) (Math.random() * 100 + 1);
                codingTo(true);
                loadThreadList();
                break;
            case R.id.second_reply_time:
                // Same as the dateline case but sorts by lastpost.
                replyTimeText.setTextColor(getResources().getColor(R.color.base_4c8d));
                sendTimeText.setTextColor(getResources().getColor(R.color.gray_65));
                orderBy = "lastpost";// 按回复日期
                page = 1;
                randomTag = (int) (Math.random() * 100 + 1);
                codingTo(true);
                loadThreadList();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back = false;
        // In more-sticky mode, Back closes that view instead of leaving the screen. The event is
        // always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK)// 点击返回键
        {
            if (!topStickMode){
                back();
            }
            else{
                toggleTopStick();
            }
            back = true;
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    /**
     * 切换更多置顶的视图
     */
    private void toggleTopStick() {
        // Closing restores the section title, hides the more-sticky list and asks message 77 to
        // rebuild the thread list.
        if (topStickMode) {//关闭更多置顶的 View
            try {
                topStickMode = false;
                if (sectionInfo != null&& sectionInfo.name != null)
                    titleText.setText(sectionInfo.name);
                moreStickListView.setVisibility(View.GONE);
                uiHandler.sendEmptyMessage(77);
                moreLayout.setVisibility(View.VISIBLE);
                selectLayout.setVisibility(View.VISIBLE);
                // The sticky adapter is rebuilt only if one was bound before, so a sticky reply
                // that never arrived leaves the list empty.
                if (stickAdapter != null)
                {
                    stickAdapter = null;
                    stickAdapter = new ThreadStickAdapter(this, threadStickList);
                    stickListView.setAdapter(stickAdapter);
                }
                stickListView.setVisibility(View.VISIBLE);

            }catch (Exception e){}
        }
        else { //打开更多置顶的 View
            try
            {
                System.out.println("11------");
                // Opening hides the thread list, filters and short sticky list; message 33 makes
                // the more-sticky list visible.
                topStickMode = true;
                titleText.setText("更多置顶");
                uiHandler.sendEmptyMessage(33);
                threadListView.setVisibility(View.GONE);
                selectLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.GONE);
                stickListView.setVisibility(View.GONE);
            }catch (Exception e){}
        }
    }

    private void loadSectionInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends uid and token with the fid; the two sticky requests send no user data.
        params.put("mod", "forum_section");
        params.put("act","section_info");
        params.put("uid",getUid());
        params.put("token",getToken());
        params.put("fid", forumId);
        OkHttpUtils.build().postOkHttp("", params).setCallback(new OkHttpUtils.ResponseCallback() {

            @Override
            public void onResponse(String string) {
                try {
                    Gson gson = new Gson();
                    sectionBean = gson.fromJson(string, ForumSecondBean.class);
                    // A reply that fails to parse, or has no sectionInfo, leaves the fields as
                    // Gson set them. Message 1 then throws on the first use and is caught, leaving
                    // the header unfilled.
                    sectionInfo = sectionBean.sectionInfo;
                    threadClassList = sectionBean.threadClass;
                    uiHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void loadThreadStick() {
        // Each sticky load calls codingTo(true), and the matching handler case (2 or 3) calls
        // codingTo(false).
        codingTo(true);
        System.out.println("fid:" + forumId);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mod", "forum_section");
        params.put("act", "thread_stick");// 置顶帖子
        params.put("fid", forumId);
        OkHttpUtils.build().postOkHttp("", params).setCallback(new OkHttpUtils.ResponseCallback() {

            @Override
            public void onResponse(String string) {
                try {
                    Gson gson = new Gson();
                    threadStickBean = gson.fromJson(string, ForumThreadStickBean.class);
                    // Message 2 reads threadStickList and also threadStickBean.totalNum, so both
                    // fields are set before it is sent.
                    threadStickList = threadStickBean.result;
                    uiHandler.sendEmptyMessage(2);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    private void loadMoreStick() {
        codingTo(true);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mod", "forum_section");
        params.put("act", "more_stick");// 版块更多置顶
        params.put("fid", forumId);
        // With typeId -1 the server is asked for the section's sticky threads without a class
        // filter.
        params.put("typeid", typeId);// 主题分类的id,-1为没有分类
        OkHttpUtils.build().postOkHttp("", params).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    Gson gson = new Gson();
                    System.out.println("板块：" + string);
                    moreStickBean = gson.fromJson(string, ForumMoreStickBean.class);
                    // Message 3 binds this list only if it is non-null; a null result keeps the
                    // previous adapter.
                    moreStickList = moreStickBean.result;
                    uiHandler.sendEmptyMessage(3);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void loadThreadList() {

        // The log line shows the full query, including the dTag value, before it is sent.
        System.out.println("板块：" + forumId + " " + orderBy + " " + threadType + " " + page + " " + randomTag);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mod", "forum_section");
        params.put("act", "thread_list");
        params.put("fid", forumId);
        params.put("orderby", orderBy);
        params.put("thread_type", threadType);
        params.put("page", "" + page);
        params.put("dTag", "" + randomTag);
        // requestPage and requestSeq are captured per call, so a reply is judged by the request
        // that produced it, not by the fields' later values.
        final int requestPage = page;
        // Each call takes the next sequence number. For example, tapping "news" then "useful"
        // quickly sends requests 5 and 6; if 5 answers last it is dropped here, since
        // threadListSeq is already 6.
        final int requestSeq = ++threadListSeq;

        OkHttpUtils.build().postOkHttp("", params).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    // This first check skips parsing for a stale reply; the handler checks again
                    // because a newer request can be sent while the message waits in the queue.
                    if (requestSeq != threadListSeq) {
                        return;
                    }
                    Gson gson = new Gson();
                    ForumThreadListBean bean = gson.fromJson(string, ForumThreadListBean.class);
                    // The page is the one sent with the request. The parsed result travels with
                    // the message, and the handler drops it if a newer list request was sent.
                    if (requestPage == 1) {
                        // canLoadMore is set back to true here, in the later-page branch and on a
                        // request error. If the JSON fails to parse, it stays false and
                        // later load-more pulls send nothing until a first-page response arrives.
                        canLoadMore = true;
                        // threadType is read when the reply arrives. An errCode of -1 on page 1
                        // shows the no-content layout on the news tab (message 8) and clears the
                        // list on the useful tab (message 14).
                        if (bean.errCode == -1 && threadType.equals("0")) {
                            uiHandler.sendEmptyMessage(8);// 显示无资源子

                        }
                        else if (threadType.equals("1") && bean.errCode == -1) {
                            uiHandler.sendEmptyMessage(14);
                        } else {
                            // arg1 carries the requested page and arg2 the sequence number that
                            // message 4 compares with threadListSeq.
                            uiHandler.obtainMessage(4, requestPage, requestSeq, bean).sendToTarget();
                        }
                    } else {
                        canLoadMore = true;
                        // Pages after the first are appended by message 6, whatever errCode the
                        // reply has.
                        uiHandler.obtainMessage(6, requestPage, requestSeq, bean).sendToTarget();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Exception e) {
                // The error path runs on uiHandler's queue, and only for the latest request. It
                // re-opens load-more so that a failed page can be pulled again.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (requestSeq != threadListSeq) {
                                return;
                            }
                            canLoadMore = true;
                            codingTo(false);
                            threadListView.setPullLoadEnable(true);
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        });
    }

    public void openUserProfile(String userId){
        // A null or empty id shows a toast, the user's own id opens nothing, and any other id
        // opens that user's profile.
        if (userId == null || userId.equals("")) {
            toast(String.valueOf(getResources().getText(R.string.base_no_user)));
        } else {
            if (!userId.equals(getUid())) {
                Intent intent = new Intent(getApplicationContext(), MeShowUserInfoActivity.class);
                intent.putExtra("OtherId", userId);
                startActivity(intent);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // The receiver exists only if the release button took the "1" path, so the null check
            // avoids unregistering one that was never registered.
            if (refreshReceiver != null) {
                LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(refreshReceiver);
            }
            releaseButton = null;
            avatarView = null;
            titleTextView = null;
            nextArrow = null;
            classifyLayout = null;
            replyLayout = null;
            moreLayout = null;
            moderatorLayout = null;
            stickListView = null;
            moreStickListView = null;
            threadListView = null;
            stickAdapter = null;
            moreStickAdapter = null;
            threadListAdapter = null;
            moderatorLayout = null;

            // Cancels pending Picasso requests tagged "PhotoTag"; the section icon load in message
            // 1 sets no tag.
            Picasso.get().cancelTag((Object) "PhotoTag");

            // Swaps in another layout after the view fields above are cleared.
            setContentView(R.layout.activity_view);
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * handle 事件
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Cases 1, 2, 3, 4, 6 and 14 answer network replies, 8 answers an empty first page, 33
            // and 77 come from toggleTopStick, and 101 from onCreate. Each case catches its own
            // exceptions, so a failure leaves the affected views unchanged.
            switch (msg.what) {
                case 1:// 板块信息
                    try {
                        codingTo(false);
                        // If Picasso throws while starting the load, for example on a null icon
                        // URL, the default icon is set as the view's background instead.
                        try {
                            // get进来获取下头像图片地址，然后让头像view加载
                            Picasso.get().load(sectionInfo.icon)
                                    .placeholder(R.mipmap.base_new_me_user_icon)
                                    .config(Bitmap.Config.RGB_565)
                                    .into(avatarView);
                        } catch (Exception e) {
                            avatarView.setBackgroundResource(R.mipmap.base_new_me_user_icon);
                        }

                        titleText.setText(sectionInfo.name);
                        nameText.setText(sectionInfo.name);
                        postsText.setText(sectionInfo.posts);
                        favText.setText(sectionInfo.favtimes);
                        // Avatars are cleared first, so a refresh replaces them instead of
                        // appending a second row.
                        moderatorLayout.removeAllViews();
                        if (sectionInfo.moderators != null) {
                            // At most seven avatars are shown: the loop breaks after index 6. For
                            // example, 10 moderators show 7 and 3 show all 3.
                            for (int i = 0; i < sectionInfo.moderators.size(); i++) {
                                addModeratorAvatar(sectionInfo.moderators.get(i));
                                if (i == 6) {
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:// 置顶
                    try {
                        codingTo(false);
                        stickAdapter = new ThreadStickAdapter(ForumSecondActivity.this, threadStickList);
                        stickListView.setAdapter(stickAdapter);// 新建并且绑定到ListView
                        // The "more" entry is hidden when the short list is null or the total is 3
                        // or fewer. For example, with a totalNum of 5 it stays visible.
                        if (threadStickList == null || threadStickBean.totalNum <= 3) {
                            moreLayout.setVisibility(View.GONE);// 当列表为空或者数目不超过3的时候，隐藏更多置顶
                        }
                        // The sticky ListView lives inside a header, so its height is fixed from
                        // its children rather than scrolling on its own.
                        AppUtil.setListViewHeightBasedOnChildren(stickListView);
                    } catch (Exception e) {
                    }
                    break;
                case 3:// 更多置顶
                    try {
                        codingTo(false);
                        if (moreStickList != null) {
                            moreStickAdapter = new MoreStickAdapter(ForumSecondActivity.this, moreStickList);
                            moreStickListView.setAdapter(moreStickAdapter);// 新建并且绑定到ListView
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 33:// 再一次更多置顶
                    try {
                        codingTo(false);
                        // The list is rebuilt only if message 3 bound an adapter earlier;
                        // otherwise the more-sticky view stays as it was when opened.
                        if (moreStickAdapter != null)
                        {
                            moreStickAdapter = null;
                            if (moreStickList != null)
                            {
                                moreStickAdapter = new MoreStickAdapter(ForumSecondActivity.this, moreStickList);
                                moreStickListView.setAdapter(moreStickAdapter);
                                moreStickListView.setVisibility(View.VISIBLE);
                            }
                            // 新建并且绑定到ListView
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 4:// 获得列表数据
                    try {
                        codingTo(false);
                        // A reply from a superseded request is dropped before page or adapter
                        // change, so a late page-1 reply cannot overwrite a newer list.
                        if (msg.arg2 != threadListSeq) {
                            break;
                        }
                        threadListBean = (ForumThreadListBean) msg.obj;
                        noDataLayout.setVisibility(View.GONE);
                        threadListView.setPullLoadEnable(true);
                        // After page 1 is shown, page becomes 2, which the next load-more sends.
                        page++;
                        threadList = threadListBean.result;
                        // A non-null result replaces the whole adapter. A null result turns
                        // load-more off and adds the "no more" footer once.
                        if (threadList != null) {
                            threadListAdapter = new ThreadListAdapter(ForumSecondActivity.this, threadList);
                            threadListView.setAdapter(threadListAdapter);// 新建并且绑定到ListView
                            hasMore = true;
                            firstPage = false;
                        } else {
                            threadListView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                threadListView.addFooterView(getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));// 显示没有更多内容的尾布局
                                footerAdded = true;
                            }
                        }
                        // Replaces the list's scroll listener with one whose callbacks do nothing.
                        threadListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView absListView, int i) {
                            }

                            @Override
                            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                case 6:// 加载更多数据
                    try {
                        // The same staleness check as message 4, so a load-more reply that arrives
                        // after a reset is ignored.
                        if (msg.arg2 != threadListSeq) {
                            break;
                        }
                        threadListBean = (ForumThreadListBean) msg.obj;
                        page++;
                        threadListView.setPullLoadEnable(true);// XListView
                        // New rows are appended to the list the current adapter already holds, so
                        // notifyDataSetChanged shows them without rebinding.
                        if (threadListBean.result != null)
                            threadList.addAll(threadListBean.result);

                        // A page with no result marks the end: load-more goes off and the footer
                        // is added if it is missing.
                        if (threadList != null && threadListBean.result != null) {
                            threadListAdapter.notifyDataSetChanged();
                            hasMore = true;
                        }
                        else {
                            threadListView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                threadListView.addFooterView(getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));// 显示没有更多内容的尾布局
                                footerAdded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 77://回到Normal界面
                    try {
                        // Rebuilds only if a thread adapter existed before the more-sticky view
                        // opened. A list that never loaded stays hidden after closing.
                        if (threadListAdapter != null)
                        {
                            threadListAdapter = null;
                            threadListView.setPullLoadEnable(true);// XListView
                            if(threadList != null) {
                                threadListAdapter = new ThreadListAdapter(ForumSecondActivity.this, threadList);
                                threadListView.setAdapter(threadListAdapter);
                                hasMore = true;
                                firstPage = false;
                                threadListView.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                threadListView.setPullLoadEnable(false);
                                if (!footerAdded) {
                                    threadListView.addFooterView(getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));// 显示没有更多内容的尾布局
                                    footerAdded = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 8:// 无资源
                    try {
                        codingTo(false);
                        // Shown only for an empty first page on the news tab. Message 4 hides it
                        // again when a later first page has content.
                        noDataLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                    break;
                case 14: //有用帖为空
                    try
                    {
                        codingTo(false);
                        // Empties the shared list in place so the existing adapter shows no rows;
                        // with no adapter yet, the call throws and is caught.
                        threadList.clear();
                        threadListAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                    break;
                case 101:  //设置板块夜间模式颜色
                    try {
                        // Night colours are applied only when this setting is on; otherwise the
                        // layout keeps its default day colours.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xff3c3c3f);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(),
                                    titleBgLayout, 2);
                            NightModeUtils.setText1Color(getApplicationContext(),
                                    nameText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(),
                                    titleText, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    allLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    rootLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    nextLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    classifyLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    replyLayout, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),
                                    favViewBg, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),
                                    iconViewBg, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    stickListView, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),
                                    likeViewBg, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),
                                    titleViewBg, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    gdLayout, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    filterLayout, 2);
                            NightModeUtils.setText1Color(getApplicationContext(),
                                    classifyText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(),
                                    replyText, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    threadListView, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    moreStickListView, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),
                                    rootBgLayout, 2);
                            backButton.setImageResource(R.mipmap.nav_but_back2_default);

                            // The toolbar becomes the action bar only in night mode, with the
                            // home-as-up arrow shown.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(ForumSecondActivity.this, getResources().getColor(R.color.night_title_color),0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setStatusBarMode(ForumSecondActivity.this, false);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };


    private void showAuthDialog()
    {
        // Built fresh on each call, centred and dismissed by an outside tap. One button closes it,
        // and the other opens the authentication page with page_type "2" and then closes it.
        authDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View layout = inflater.inflate(R.layout.dialog_authentication_next, null);
        authDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        authDialog.setContentView(layout);
        authDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = authDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        authDialog.show();

        LinearLayout layoutBg = (LinearLayout)layout.findViewById(R.id.auth_next_ll_bg);
        TextView showTextTitle = (TextView)layout.findViewById(R.id.auth_next_tv_context);
        View bgViewBg = layout.findViewById(R.id.auth_next_view_bg_one);
        View bgViewBg2 = layout.findViewById(R.id.auth_next_view_bg_two);
        TextView noAutbutton = (TextView)layout.findViewById(R.id.dialog_aut_tv_no_at);
        TextView goAuthButton = (TextView)layout.findViewById(R.id.dialog_aut_tv_go_at);

        // Repaints the dialog only in night mode, using the same setting the screen uses.
        if (AppUtil.getIsnotifynew(getApplicationContext())){
            NightModeUtils.setPopGroundColor(getApplicationContext(),
                    layoutBg, 2);
            NightModeUtils.setText1Color(getApplicationContext(),
                    showTextTitle, 2);
            NightModeUtils.setText1Color(getApplicationContext(),
                    goAuthButton, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(),
                    bgViewBg, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(),
                    bgViewBg2, 2);
        }

        noAutbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authDialog.dismiss();
            }
        });
        goAuthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goAuthIntent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                goAuthIntent.putExtra("page_type", "2");
                startActivity(goAuthIntent);
                authDialog.dismiss();
            }
        });
    }


    /**
     * The first call registers a receiver on the local broadcast manager; it is unregistered in
     * onDestroy. On FORUM_REFRESH it resets to page 1 with a new dTag and reloads only the thread
     * list.
     */
    private void registerRefreshReceiver(){
        if (refreshReceiver != null) {
            return;
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.FORUM_REFRESH");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("------- 板块详情 ");
                page = 1;
                randomTag = (int) (Math.random() * 100 + 1);// 1~100随机数
                codingTo(true);
                loadThreadList();
            }
        };
        broadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }


    /**
     * 论坛分类的适配器
     */
    public class ClassifyAdapter extends BaseAdapter {
        private ForumSecondBean.ThreadClassBean currentItem;
        private Context context;
        private List<ForumSecondBean.ThreadClassBean> classes;

        /**
         * Lists the thread classes in the classify dialog and checks the row whose name equals the
         * text currently shown in classifyText.
         */
        public ClassifyAdapter(Context context, List<ForumSecondBean.ThreadClassBean> classes) {
            this.context = context;
            this.classes = classes;
        }

        @Override
        public int getCount() {
            // A null class list gives zero rows instead of an exception.
            return classes == null ? 0 : classes.size();
        }

        @Override
        public Object getItem(int i) {
            return classes.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // New rows get their views looked up and stored as the tag; recycled rows reuse the
            // stored holder.
            ViewHolder holder = new ViewHolder();
            if (view == null) {
                view = View.inflate(context, R.layout.item_listview_popclassify, null);
                holder.iconView = (ImageView) view.findViewById(R.id.item_iv_1);
                holder.nameView = (TextView) view.findViewById(R.id.item_tv_1);
                holder.layout = (LinearLayout)view.findViewById(R.id.popclassify_ll_bg);
                holder.bgView = view.findViewById(R.id.popclassify_view_bg);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Night colours are applied again on every bind, because recycled rows do not keep
            // state from earlier binds.
            if (AppUtil.getIsnotifynew(getApplicationContext())) {
                NightModeUtils.setBackGroundColor(getApplicationContext(),
                        holder.layout, 2);
                NightModeUtils.setText1Color(getApplicationContext(),
                        holder.nameView, 2);
                NightModeUtils.setViewGroundColor(getApplicationContext(),
                        holder.bgView, 2);
            }

            currentItem = classes.get(i);
            // The check compares names, so two classes with the same name would both be ticked.
            if (classifyText.getText().equals(currentItem.name)) {
                holder.iconView.setImageResource(R.mipmap.content_but_gouxuan_hig);
            } else {
                holder.iconView.setImageResource(R.mipmap.content_but_gouxuan_default);
            }
            holder.nameView.setText(currentItem.name);
            return view;
        }

        private class ViewHolder {
            private ImageView iconView;
            private TextView nameView;
            private LinearLayout layout;
            private View bgView;
        }
    }
}
