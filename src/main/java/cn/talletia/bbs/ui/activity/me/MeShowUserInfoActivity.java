/*
 * Shows another user's profile (or the signed-in user's own) and a paged, pull-to-refresh list of
 * that user's threads, with follow, unfollow and private-message actions. The user id comes from
 * the launching intent, and initData fires the profile request and the first thread page in
 * parallel. Every OkHttp callback parses the JSON with Gson, stores the result in a field and
 * posts a numbered message to messageHandler, which updates the views on the main thread. Paging
 * state (page, canLoad, footerAdded) is shared between the pull callbacks, loadThreads and the
 * handler cases, and must be kept in step.
 */
package cn.talletia.bbs.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.ThreadListAdapter3;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.CancelFollowBean;
import cn.talletia.bbs.bean.UserFollowBean;
import cn.talletia.bbs.bean.UserHomeBean;
import cn.talletia.bbs.bean.UserThreadListBean;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Description: 用户个人界面
 **/
public class MeShowUserInfoActivity extends BaseActivity implements XListView.XListViewListener {

    /**
     * Header views filled from the user_home response in handler case 1; vipIcon is only ever
     * switched to visible, never hidden again.
     */
    private ImageView backView, avatarView, vipIcon;
    private TextView usernameView, rankView, experienceView, striveView, integralView, followButton, messageButton;

    private LinearLayout extraLayout, striveLayout, integralLayout;
    private RelativeLayout dataLayout, noDataLayout;
    private View dividerViewOne, dividerViewTwo;

    /**
     * Pull-to-refresh list; its pull callbacks arrive through the XListViewListener methods
     * onRefresh and onLoadMore.
     */
    private XListView threadListView;
    private ThreadListAdapter3 threadAdapter;

    /**
     * userId is the profile being shown, read from the "OtherId" intent extra in initData and used
     * by every request and by the self checks.
     */
    private String userId = "", extraText = "";
    /**
     * Backing list of the adapter: replaced whole on page 1 and extended by addAll on later pages,
     * so the adapter built in case 5 sees the appended rows.
     */
    private List<UserThreadListBean.ThreadListBean> threadList;
    /**
     * One-based page number sent to the server; onLoadMore raises it and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * canLoad blocks a second thread request while one is in flight; footerAdded records whether
     * the no-more footer is attached, so it is added at most once and removed on refresh.
     */
    private boolean canLoad = true, footerAdded = false, pending = false, dataLoaded = false;
    /**
     * Footer inflated on the first no-more result and kept here so onRefresh can remove that same
     * view.
     */
    private View noMoreFooter;
    /**
     * Used only to post the pull callbacks' work with zero delay.
     */
    private Handler refreshHandler;
    private Dialog authDialog;

    /**
     * Profile of the shown user, set from userHomeResult.userInfo on errCode 0 and read by handler
     * case 1.
     */
    private UserHomeBean.HomeBean userHome;
    private UserHomeBean userHomeResult;
    /**
     * Last parsed thread response; handler case 4 reads its threadList when the message is
     * handled, not when it was posted.
     */
    private UserThreadListBean threadListResult;
    /**
     * Follow and unfollow results; the callbacks set them to null on failure, which handler cases
     * 2 and 3 report as a failed action.
     */
    private UserFollowBean followResult;
    private CancelFollowBean cancelFollowResult;

    /**
     * Message codes for the thread list; other handler cases use literal codes: 1 profile loaded,
     * 2 follow result, 3 unfollow result, 5 first page, 6 self-follow, 10 profile failure, 101
     * night-mode styling.
     */
    private static final int threadAppendWhat = 4;
    private static final int noMoreWhat = 11;
    private static final int noDataWhat = 12;

    private TextView reloadView, noDataTextView;

    //跳转页面标识
    private final int typeOne = 1, typeTwo = 2, typeThree = 3;


    /**
     * Sets status-bar flags before the views are found, then loads data and queues night-mode
     * styling as message 101, which runs only after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 29 only, the status bar is made transparent with dark light-mode icons drawn over
        // full-screen content; other versions from 21 get the translucent-status flag instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Called again from case 101, after the night-mode colors have been applied.
        StatusBarUtil2.setStatusBarStyle(this, false);
        initViews();
        initData();
        messageHandler.sendEmptyMessage(101);
    }

    /**
     * Binds views and wires the list listeners; it must run before initData, whose callbacks and
     * handler cases use these fields.
     */
    private void initViews() {
        backView = findViewById(R.id.show_user_back);
        avatarView = findViewById(R.id.show_user_rv_icon);
        vipIcon = findViewById(R.id.show_user_iv_vip);
        usernameView = findViewById(R.id.show_user_tv_username);
        rankView = findViewById(R.id.show_user_tv_rank);
        experienceView = findViewById(R.id.show_user_tv_experience);
        striveView = findViewById(R.id.show_user_tv_strive);
        integralView = findViewById(R.id.show_user_tv_integral);
        striveLayout = findViewById(R.id.show_user_ll_strive);
        integralLayout = findViewById(R.id.show_user_ll_integral);
        threadListView = findViewById(R.id.otherin1_lv_1);
        dataLayout = findViewById(R.id.otherin_rl_data);
        noDataLayout = findViewById(R.id.common_rl_nodata);
        reloadView = findViewById(R.id.common_reload);
        noDataTextView = findViewById(R.id.common_tv_nodata);
        followButton = findViewById(R.id.otherin1_tv_1);
        messageButton = findViewById(R.id.otherin1_tv_2);
        dividerViewOne = findViewById(R.id.otherin_v_1);
        dividerViewTwo = findViewById(R.id.otherin_v_2);
        extraLayout = findViewById(R.id.otherin1_ll_2);

        try {
            // Maps a tapped list position to a thread and opens it in one of two detail screens,
            // passing its tid.
            threadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    LogUtil.log("postion " + arg2);
                    try {
                        // Positions are one ahead of threadList, so position 1 opens
                        // threadList.get(0); position threadList.size() + 2 is skipped, and any
                        // other position outside the list throws into the empty catch and is
                        // ignored.
                        if (arg2 != threadList.size() + 2) {
                            if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                                // A thread whose special field equals "10" opens
                                // ForumDetailActivity; every other value, including an empty one,
                                // opens NewsForumDetailActivity.
                                if (threadList.get(arg2 - 1).special.equals("10")) {
                                    Intent detailIntent = new Intent(getApplicationContext(), ForumDetailActivity.class);
                                    detailIntent.putExtra("tid", threadList.get(arg2 - 1).tid);
                                    goNextIntentActivity(detailIntent);
                                } else {
                                    Intent newsIntent = new Intent(getApplicationContext(), NewsForumDetailActivity.class);
                                    newsIntent.putExtra("tid", threadList.get(arg2 - 1).tid);
                                    goNextIntentActivity(newsIntent);
                                }
                                AppUtil.clearCacheMemory(getApplicationContext());
                            } else {
                                toast(String.valueOf(getResources().getText(R.string.no_internet)));
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }

        // The activity itself is the click listener, so these three views are dispatched by id in
        // onClick.
        backView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        reloadView.setVisibility(View.GONE);
        refreshHandler = new Handler();
        threadListView.setPullLoadEnable(true);
        threadListView.setPullRefreshEnable(true);
        threadListView.setXListViewListener(this);
        // Shows the current month-day and hour:minute as the last refresh time before any refresh
        // has happened.
        threadListView.setRefreshTime(currentTimeText());
        threadListView.setFocusable(false);
    }

    /**
     * Reads the target user id and, when online, starts the profile and first-page thread requests
     * together; their responses can arrive in either order.
     */
    private void initData() {
        userId = getIntent().getStringExtra("OtherId");

        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            // Requests are sent only for a non-empty id; an empty id gets a toast and the page
            // stays empty.
            if (!"".equals(userId)) {
                codingInit();
                loadUserHome();
                loadThreads(userId);
            } else {
                toast(String.valueOf(getResources().getText(R.string.base_no_user)));
            }
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_show_user;
    }

    /**
     * Runs on the main thread, so every view change from the network callbacks goes through here;
     * each case reads the result fields the callback stored before posting.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Fills the header from userHome; the follow label is set only when is_follw is
                // exactly "1" or "0", so any other value keeps the layout's text.
                case 1:
                    try {
                        codingTo(false);
                        if (userHome != null) {
                            usernameView.setText(userHome.username);
                            rankView.setText(userHome.grouptitle);
                            experienceView.setText(userHome.nubia_num);
                            striveView.setText(userHome.expen_num);
                            integralView.setText(userHome.nubia_credits);

                            if (userHome.is_follw.equals("1")) {
                                followButton.setText("" + getResources().getText(R.string.other_ygz));
                            } else if (userHome.is_follw.equals("0")) {
                                followButton.setText("" + getResources().getText(R.string.other_gz));
                            }

                            try {
                                //设置 头像
                                Glide.with(getApplicationContext()).load(userHome.avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.base_user_ic_rv)).into(avatarView);
                            } catch (Exception e) {

                            }

                            if (userHome.author_vip) {
                                vipIcon.setVisibility(View.VISIBLE);
                            }

                            // For another user's profile the strive and integral rows are hidden;
                            // for one's own profile extraLayout is hidden instead.
                            if (!userId.equals(getUid())) {
                                striveLayout.setVisibility(View.GONE);
                                integralLayout.setVisibility(View.GONE);
                            } else {
                                extraLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Follow result: errCode 0 switches the button to its followed label, while a null
                // result or any other code only shows the failure toast.
                case 2:
                    try {
                        codingTo(false);
                        if (followResult != null && followResult.errCode == 0) {
                            toast(String.valueOf(getResources().getText(R.string.base_follow_suc)));
                            followButton.setText("" + getResources().getText(R.string.other_ygz));
                        } else {
                            toast(String.valueOf(getResources().getText(R.string.base_follow_fail)));
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Unfollow result, mirroring case 2: success switches the button back to its
                // follow label.
                case 3:
                    try {
                        codingTo(false);
                        if (cancelFollowResult != null && cancelFollowResult.errCode == 0) {
                            toast(String.valueOf(getResources().getText(R.string.base_close_follow_suc)));
                            followButton.setText("" + getResources().getText(R.string.other_gz));
                        } else {
                            toast(String.valueOf(getResources().getText(R.string.base_close_follow_fail)));
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Night-mode styling, applied only when AppUtil.getIsnotifynew is true; otherwise
                // the layout's own colors stay.
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), threadListView, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), followButton, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), messageButton, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), dataLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), noDataLayout, 2);

                        NightModeUtils.setViewGroundColor(getApplicationContext(), dividerViewOne, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), dividerViewTwo, 2);

                        NightModeUtils.setText1Color(getApplicationContext(), followButton, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), messageButton, 2);
                        StatusBarUtil2.setStatusBarStyle(MeShowUserInfoActivity.this, false);
                    }
                    break;
                // First page: a new adapter is built over threadList each time, so a refresh
                // replaces the rows rather than adding to them.
                case 5:
                    try {
                        codingTo(false);
                        // canLoad is cleared when onRefresh or onLoadMore starts a request. Cases
                        // 4, 5, 11 and 12 and a failed call set it back so that the next pull can
                        // fetch again; a failed load-more also steps page back.
                        canLoad = true;
                        if (threadList != null) {
                            threadAdapter = new ThreadListAdapter3(getApplicationContext(), threadList);
                            threadListView.setAdapter(threadAdapter);
                            dataLoaded = true;
                        } else {
                            // threadList is null here when the response had no list, so the
                            // server's errMsg is shown and the old rows stay.
                            toast(threadListResult.errMsg);
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Later page: the new rows are appended to threadList, and the adapter created in
                // case 5 is told the data changed.
                case 4:
                    try {
                        codingTo(false);
                        canLoad = true;
                        threadList.addAll(threadListResult.threadList);
                        if (threadList != null && threadListResult.threadList != null) {
                            threadAdapter.notifyDataSetChanged();
                            dataLoaded = true;
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 6:
                    toast("您不能关注自己!");
                    break;
                // No more pages: pull-up loading is turned off and the footer is attached once;
                // onRefresh turns loading back on and removes it.
                case noMoreWhat:
                    try {
                        codingTo(false);
                        canLoad = true;
                        threadListView.setPullLoadEnable(false);
                        if (!footerAdded) {
                            noMoreFooter = getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
                            threadListView.addFooterView(noMoreFooter);
                            footerAdded = true;
                        }
                    } catch (Exception e) {

                    }
                    break;
                // No threads on page 1: the list is hidden and the empty layout shown, with its
                // reload view kept hidden.
                case noDataWhat:
                    canLoad = true;
                    threadListView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    reloadView.setVisibility(View.GONE);
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        NightModeUtils.setText1Color(getApplicationContext(), noDataTextView, 2);
                    }
                    break;
                // Profile request failed at the network or parse step; the progress state is
                // closed and a generic failure toast is shown.
                case 10:
                    codingTo(false);
                    toast(String.valueOf(getResources().getText(R.string.base_get_user_info)));
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Handles the back, follow and message views registered in initViews.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_user_back:
                //返回按钮
                back();
                break;
            // Follow toggle: needs a network, a non-empty uid and token (otherwise romLogin), and
            // a target other than oneself (otherwise message 6).
            case R.id.otherin1_tv_1:
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    if (!getUid().equals("") && !getToken().equals("")) {
                        if (getUid().equals(userId)) {
                            messageHandler.sendEmptyMessage(6);
                        } else {
                            // The action is chosen from the button's current text: each of the two
                            // branches matches three fixed strings, and a label outside these six
                            // does nothing.
                            if (followButton.getText().toString().equals("加关注") || followButton.getText().toString().equals("加關註") || followButton.getText().toString().equals("Follow")) {
                                //未关注
                                followUser(userId);
                            } else if (followButton.getText().toString().equals("已关注") || followButton.getText().toString().equals("已關註") || followButton.getText().toString().equals("Has been concerned")) {
                                //取消关注
                                unfollowUser(userId);
                            }
                        }
                    } else {
                        romLogin();
                    }
                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            // Private message: the saved "Authentication" value picks the path; "0" and "1" open
            // the message web page, "-1" opens the authentication tool, "-2" shows the
            // authentication dialog, and any other value, including the empty default, does
            // nothing.
            case R.id.otherin1_tv_2:
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    if (!getUid().equals("") && !getToken().equals("")) {
                        if (getUid().equals(userId)) {
                            Toast.makeText(getApplicationContext(), String.valueOf(getResources().getText(R.string.base_no_pri_send_msg)), Toast.LENGTH_SHORT).show();
                         } else {
                            String authenSta = SpUtil.getString(getApplicationContext(), "Authentication", "");
                            int startPageNum;
                            switch (authenSta) {
                                case "0":
                                    startPageNum = 0;
                                    break;
                                case "1":
                                    startPageNum = typeThree;
                                    break;
                                case "-1":
                                    startPageNum = typeTwo;
                                    break;
                                case "-2":
                                    startPageNum = typeOne;
                                    break;
                                default:
                                    startPageNum = -1;
                                    break;
                            }
                            switch (startPageNum) {
                                case 0: {
                                    Intent chatIntent = new Intent(this, CommonWebActivity.class);
                                    // Relative link with the target's uid; cases 0 and typeThree
                                    // build the same intent.
                                    chatIntent.putExtra("link", "forum.php?mod=app_pm&puid=" + userId);
                                    goNextIntentActivity(chatIntent);
                                    break;
                                }
                                case typeOne:
                                    showAuthDialog();
                                    break;
                                case typeTwo:
                                    Intent authIntent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                                    // page_type "2" is also sent by the dialog's go-authenticate
                                    // button.
                                    authIntent.putExtra("page_type", "2");
                                    startActivity(authIntent);
                                    break;
                                case typeThree:
                                    Intent webIntent = new Intent(this, CommonWebActivity.class);
                                    webIntent.putExtra("link", "forum.php?mod=app_pm&puid=" + userId);
                                    goNextIntentActivity(webIntent);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                    } else {
                        romLogin();
                    }
                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            default:
                break;
        }
    }

    //获取用户主页信息
    private void loadUserHome() {
        // Starts the progress state; every outcome reaches codingTo(false), through case 1, case
        // 10 or the non-zero errCode branch.
        codingTo(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "user_home");
        map.put("uid", userId);
        // uid is the profile being shown, and m_uid is the signed-in user from getUid().
        map.put("m_uid", getUid());

        // A non-zero errCode closes the progress state and shows the server's errMsg directly from
        // the callback, without going through the handler.
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                messageHandler.sendEmptyMessage(10);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    userHomeResult = gson.fromJson(response, UserHomeBean.class);
                    System.out.println(userHomeResult.toString());
                    // Only errCode 0 stores userInfo and posts case 1; a parse failure or network
                    // error posts case 10.
                    if (userHomeResult.errCode == 0) {
                        userHome = userHomeResult.userInfo;
                        messageHandler.sendEmptyMessage(1);
                    } else {
                        codingTo(false);
                        toast(userHomeResult.errMsg);
                    }
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(10);
                }

            }
        });
    }

    /**
     * Requests the current page of the user's threads and posts one handler case per outcome,
     * using page as it is at call time.
     */
    private void loadThreads(String userId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "user_home");
        map.put("uid", userId);
        map.put("act", "thread");
        map.put("page", String.valueOf(page));

        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // On failure canLoad is released and a load-more page is stepped back, e.g. a
                // failed request for page 3 leaves page at 2, so the next pull asks for page 3
                // again.
                canLoad = true;
                if (page > 1) {
                    page--;
                }
                toast("获取用户发帖数据失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    threadListResult = gson.fromJson(response, UserThreadListBean.class);
                    System.out.println(threadListResult.toString());
                    // errCode -1 means no threads for this page: on page 1 that is an empty
                    // profile (noDataWhat), on later pages the end of the list (noMoreWhat).
                    if (threadListResult.errCode == -1) {
                        if (page == 1) {
                            messageHandler.sendEmptyMessage(noDataWhat);
                        } else {
                            messageHandler.sendEmptyMessage(noMoreWhat);
                        }
                    } else {
                        // Page 1 replaces threadList here, on the network thread, before case 5
                        // builds the adapter over it.
                        if (page == 1) {
                            threadList = threadListResult.threadList;
                            messageHandler.sendEmptyMessage(5);
                        } else {
                            // A later page with a null list is treated as the end, the same as
                            // errCode -1.
                            if (threadListResult.threadList != null) {
                                messageHandler.sendEmptyMessage(threadAppendWhat);
                            } else {
                                messageHandler.sendEmptyMessage(noMoreWhat);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse failures take the same recovery path as onError.
                    canLoad = true;
                    if (page > 1) {
                        page--;
                    }
                    toast("获取用户发帖数据失败，请稍后再试");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Posting with zero delay runs the work on a later pass of the main loop, after the
        // XListView callback has returned. page is reset to 1 only when the request is sent.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canLoad) {
                    // Restarting at page 1 re-enables pull-up loading and detaches the no-more
                    // footer so paging can run again.
                    page = 1;
                    threadListView.setPullLoadEnable(true);
                    if (footerAdded) {
                        threadListView.removeFooterView(noMoreFooter);
                        footerAdded = false;
                    }
                    loadThreads(userId);
                    canLoad = false;
                }
                // The pull indicators are stopped at once, whether or not a request was started; a
                // pull while canLoad is false is simply dropped.
                finishRefreshLoad();
            }
        }, 0);
    }

    /**
     * Advances page and requests it, e.g. after page 1 is shown a pull-up asks for page 2; the
     * same posting and canLoad gate as onRefresh apply.
     */
    @Override
    public void onLoadMore() {
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canLoad) {
                    page++;
                    loadThreads(userId);
                    canLoad = false;
                }
                finishRefreshLoad();
            }
        }, 0);
    }

    /**
     * Closes both pull indicators and stamps the refresh time; it does not wait for the request,
     * whose result arrives later through the handler.
     */
    private void finishRefreshLoad() {
        threadListView.stopRefresh();
        threadListView.stopLoadMore();
        threadListView.setRefreshTime(currentTimeText());
    }


    /**
     * Formats the current time as month-day hour:minute on a 24-hour clock; Locale.CHINA fixes the
     * output whatever the device locale.
     */
    private String currentTimeText() {
        SimpleDateFormat momentDataFormat = new SimpleDateFormat(
                "MM-dd HH:mm", Locale.CHINA);
        String dateStr = momentDataFormat.format(new Date());
        return dateStr;
    }

    //关注用户，参数为要关注的用户id
    private void followUser(String userId) {
        // The signed-in user's uid and token authorize the request and followuid names the target;
        // both failure paths set followResult to null, so case 2 always hides the progress state.
        codingTo(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "user_follow");
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("followuid", userId);

        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                followResult = null;
                messageHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    followResult = gson.fromJson(response, UserFollowBean.class);
                    messageHandler.sendEmptyMessage(2);
                } catch (Exception e) {
                    followResult = null;
                    messageHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    //取消关注用户，参数为要取消关注的用户的id
    private void unfollowUser(String userId) {
        // Same shape as followUser, sent as a follow_friend cancel_follow request, with its
        // outcome reported through case 3.
        codingTo(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "follow_friend");
        map.put("act", "cancel_follow");
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("followuid", userId);

        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                cancelFollowResult = null;
                messageHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    cancelFollowResult = gson.fromJson(response, CancelFollowBean.class);
                    messageHandler.sendEmptyMessage(3);
                } catch (Exception e) {
                    cancelFollowResult = null;
                    messageHandler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Builds a new centered dialog on every call, dismissable by an outside tap, offering to
     * cancel or to open the authentication tool.
     */
    private void showAuthDialog() {
        authDialog = new Dialog(MeShowUserInfoActivity.this, R.style.ActionSheetDialogStyle2);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View auth = inflater.inflate(R.layout.dialog_authentication_next, null);
        // requestWindowFeature has to come before setContentView, since Android rejects window
        // features requested after content is added.
        authDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        authDialog.setContentView(auth);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.getWindow().setGravity(Gravity.CENTER);
        authDialog.show();
        // These views are looked up on the inflated layout only to recolor them for night mode.
        LinearLayout authLayout = auth.findViewById(R.id.auth_next_ll_bg);
        TextView contextText = auth.findViewById(R.id.auth_next_tv_context);
        View viewOne = auth.findViewById(R.id.auth_next_view_bg_one);
        View viewTwo = auth.findViewById(R.id.auth_next_view_bg_two);
        TextView noAuthText = auth.findViewById(R.id.dialog_aut_tv_no_at);
        TextView goAuthText = auth.findViewById(R.id.dialog_aut_tv_go_at);

        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), authLayout, 2);
            NightModeUtils.setText1Color(getApplicationContext(), contextText, 2);
            NightModeUtils.setText1Color(getApplicationContext(), goAuthText, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), viewOne, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), viewTwo, 2);
        }

        // Cancel just dismisses; the go button opens the same authentication screen as the "-1"
        // status, then dismisses.
        noAuthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authDialog.dismiss();
            }
        });

        //认证
        goAuthText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent authIntent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                authIntent.putExtra("page_type", "2");
                startActivity(authIntent);
                authDialog.dismiss();
            }
        });
    }

}
