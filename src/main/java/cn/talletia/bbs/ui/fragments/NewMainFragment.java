/*
 * Builds the forum home screen: a pull-to-refresh list whose header holds an image banner, a
 * rolling notice bar, a row of section shortcuts and a hot-thread list, followed by pages of
 * recommended threads. Each load method posts a form with a "mod" value, parses the reply with
 * Gson into a bean field, and sends a message code to uiHandler, whose handleMessage builds or
 * updates the matching views; those bean fields are the state shared between the network callbacks
 * and the handler. onActivityCreated finds the views, starts every load, wires clicks and
 * registers two local broadcast receivers, which onDestroyView removes. Refresh resets the
 * recommend page to 1 and load-more raises it. A background thread drives rollHandler to cycle the
 * notices every three seconds until onDestroy clears isRolling.
 */
package cn.talletia.bbs.ui.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.HotThreadAdapter;
import cn.talletia.bbs.adapter.RecommendAdapter;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.CheckLoginBean;
import cn.talletia.bbs.bean.CustomViewsInfo;
import cn.talletia.bbs.bean.MainHotLvBean;
import cn.talletia.bbs.bean.MainViewpagerBean;
import cn.talletia.bbs.bean.RecommendListBean;
import cn.talletia.bbs.bean.RollBoardBean;
import cn.talletia.bbs.bean.SectionMenuBean;
import cn.talletia.bbs.bean.SignStatusBean;
import cn.talletia.bbs.bean.StartAdBean;
import cn.talletia.bbs.ui.activity.MoreServiceActivity;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.NewsSearchActivity;
import cn.talletia.bbs.ui.activity.beta.ClosedBetaActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.common.LoveShootActivity;
import cn.talletia.bbs.ui.activity.couple.CoupleBackActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.activity.sign.UserSignActivity;
import cn.talletia.bbs.ui.view.AutoVerticalScrollTextView;
import cn.talletia.bbs.ui.view.RoundedCornersTransform;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.SpUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @Description 主页面fragment（New-Main-Fragment）
 */
public class NewMainFragment extends BaseFragment implements XListView.XListViewListener {

    /**
     * 轮播图
     */
    private XBanner banner;
    /**
     * Banner image models. msgBanner fills this only while it is empty, so banner replies that
     * arrive after a refresh leave the shown banner as it is.
     */
    private List<CustomViewsInfo> customViews = new ArrayList<>();
    /**
     * Banner titles, added in the same loop as customViews so the two lists line up index for
     * index.
     */
    private List<String> bannerTitles = new ArrayList<>();
    /**
     * Last parsed banner reply. bannerList is its result list, and the banner click handler
     * indexes bannerList by the clicked position.
     */
    private MainViewpagerBean bannerData;
    private List<MainViewpagerBean.ViewpagerBean> bannerList;

    /**
     * 滚动公告栏
     */
    private RelativeLayout noticeLayout;
    /**
     * Rolling notice view, used when more than one notice is active. rollHandler shows it and
     * hides noticeText on every tick.
     */
    private AutoVerticalScrollTextView rollText;
    /**
     * Static notice view. It shows notice 0 on the first pass and the only notice when a later
     * reply holds exactly one.
     */
    private TextView noticeText;
    /**
     * Notice items from the latest roll_board reply. Each response replaces the whole list before
     * it sends msgRollBoard.
     */
    private List<RollBoardBean.BoardBean> boardList = new ArrayList<>();
    private RollBoardBean rollBoardData;
    /**
     * Notice texts, with their links in noticeLinks at the same index. msgRollBoard replaces both
     * lists on every pass, and the roll thread, rollHandler and the notice clicks all read them
     * through these fields.
     */
    private List<String> noticeContents = new ArrayList<String>() {
    };
    private List<String> noticeLinks = new ArrayList<String>() {
    };
    /**
     * 版块导航
     */
    private SectionMenuBean menuData;
    /**
     * Section entries from section_menu. buildSectionMenu shows at most the first four, and each
     * cell's click listener indexes this list by its slot number.
     */
    private List<SectionMenuBean.MenuBean> menuList;

    /**
     * 起始页广告
     */
    private StartAdBean startAdData;
    /**
     * Start-page ads from the latest start_ad reply. msgStartAd flattens them into comma-joined
     * preference strings.
     */
    private List<StartAdBean.AdBean> adList;
    /**
     * Holds the adlatestTime preference value that loadStartAd sends with its request.
     * loadRecommend also reads the preference into this field.
     */
    private String latestTime;

    /**
     * 登录判断
     */
    private CheckLoginBean loginData;
    /**
     * User info taken from the last check_login reply.
     */
    private CheckLoginBean.LoginBean userInfo;

    /**
     * Null until a sign_status reply is parsed, and set back to null by message 66. While it is
     * non-null, a tap on the sign button opens the sign page without a new request.
     */
    private SignStatusBean signStatus;

    private HotThreadAdapter hotAdapter;

    /**
     * Hot threads from hot_thread. A non-null list builds the hot list, and a null list hides the
     * head layout through msgHotEmpty.
     */
    private MainHotLvBean hotData;
    private List<MainHotLvBean.HotListBean> hotList;

    private RecommendAdapter recommendAdapter;
    /**
     * Latest recommend page reply. msgRecommendMore reads its result when it runs, so it appends
     * whatever page loadRecommend parsed last.
     */
    private RecommendListBean recommendData;
    /**
     * Page 1's result list, grown in place as later pages are appended. The list click handler
     * indexes into it.
     */
    private List<RecommendListBean.ListBean> recommendList;

    /**
     * Host activity, cast from getActivity. Its tabHandler receives message 100 when an action
     * needs a stored uid and token and none is present.
     */
    NavActivity navActivity;
    private Handler navHandler;
    /**
     * Created in initListView and used to run refresh and load-more work 350 ms after the gesture.
     */
    private Handler delayHandler;
    /**
     * Kept so onDestroyView can unregister exactly what onActivityCreated registered.
     */
    private BroadcastReceiver nightModeReceiver, signResetReceiver;

    private TextView hotTitle;
    private TextView newsTitle;
    private View menuBackground;
    private View menuView;
    private LinearLayout searchLayout;

    // 请求失败、无网络
    private final int msgError = -1;
    /**
     * Sent only when the first recommend page fails. It hides progress and shows the no-network
     * layout with its retry text.
     */
    private final int msgNoNet = -2;

    /**
     * Recommend page to request. Refresh sets it back to 1 and load-more raises it by one first.
     * loadRecommend treats page 1 as a fresh list and any other page as an append.
     */
    private int pageIndex = 1;

    /**
     * Message codes for uiHandler, sent by the loaders after parsing. The bare codes 66, 101 and
     * 102 come from the broadcast receivers and from onActivityCreated.
     */
    private final int msgInit = 0;
    private final int msgBanner = 1;
    private final int msgRollBoard = 2;
    private final int msgMenu = 4;
    private final int msgStartAd = 5;
    private final int msgRecommend = 6;
    private final int msgRecommendMore = 7;
    private final int msgNoMore = 17;
    private final int msgSignCheck = 9;
    private final int msgSignStatus = 18;
    private final int msgSignDone = 19;
    private final int msgHotThread = 10;
    private final int msgHotEmpty = 11;

    /**
     * True until a multi-notice reply has been handled. The first msgRollBoard pass shows notice 0
     * in the static view. When more notices exist, it clears this flag and re-sends itself to
     * start rolling.
     */
    private boolean isFirstRoll = true;
    /**
     * Set at the end of the first loadData2, so loadBanner2 shows the progress view only during
     * the first load.
     */
    private boolean hasLoaded = false;
    private boolean isDataReady = true;
    /**
     * Makes sure the no-more footer is added at most once. No code in this class removes it after
     * it is added.
     */
    private boolean footerAdded = false;
    /**
     * Gate for onLoadMore. It is cleared when a page request starts and set again by the reply, a
     * failure, msgRecommend or msgRecommendMore, so a load-more that fires while a page is still
     * in flight is skipped.
     */
    private boolean canLoadMore = true;

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Most cases wrap their work in a try block with an empty catch, so a malformed bean
            // leaves that part of the screen unchanged instead of ending the handler.
            switch (msg.what) {
                case msgBanner:
                    // 轮播图
                    if (customViews.isEmpty()) {
                        if (bannerList != null && bannerList.size() > 0) {
                            for (int i = 0; i < bannerList.size(); i++) {
                                customViews.add(new CustomViewsInfo(bannerList.get(i).image));
                                bannerTitles.add(bannerList.get(i).title);
                            }
                            // Auto-play is turned on only with two or more images, so a single
                            // banner stays still.
                            if (customViews.size() > 1) {
                                banner.setAutoPlayAble(true);
                            } else {
                                banner.setAutoPlayAble(false);
                            }
                            banner.setBannerData(customViews);
                            // Each page image is loaded through Glide with a
                            // RoundedCornersTransform of 10 applied to the bitmap.
                            banner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    RequestOptions options = new RequestOptions()
                                            .transform(new RoundedCornersTransform(getActivity(), 10));
                                    Glide.with(getActivity()).load(((CustomViewsInfo) model).getXBannerUrl()).apply(options).into((ImageView) view);
                                }
                            });
                            // The 30-radius outline plus setClipToOutline rounds the banner
                            // container itself, on top of the rounding applied to each image.
                            banner.setOutlineProvider(new ViewOutlineProvider() {
                                @Override
                                public void getOutline(View view, Outline outline) {
                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 30);
                                }
                            });
                            banner.setClipToOutline(true);
                            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    System.out.println("点击：" + position);
                                    // A link that ends in the 10-character marker "&&&hashead" and
                                    // contains exactly one "&tid=" opens the thread screen. For
                                    // "a&tid=42&&&hashead" the split gives "42&&&hashead", and
                                    // dropping the last 10 characters leaves tid "42". Every other
                                    // link opens in the web screen with the banner title.
                                    if (bannerList.get(position).href.length() > 10 && bannerList.get(position).href
                                            .substring(bannerList.get(position).href.length() - 10, bannerList.get(position).href.length())
                                            .equals("&&&hashead")) {
                                        String[] tidStr = bannerList.get(position).href.split("&tid=");
                                        // Zero or several "&tid=" occurrences give a split length
                                        // other than 2 and fall back to the web screen.
                                        if (tidStr.length == 2) {
                                            try {
                                                Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
                                                intent.putExtra("tid", tidStr[1].substring(0, tidStr[1].length() - 10));
                                                navigateTo(intent);
                                                // Runs AppUtil.clearCacheMemory after opening a
                                                // thread, as the recommend list click also does.
                                                AppUtil.clearCacheMemory(getContext());
                                            } catch (Exception e) {
                                                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                                intent.putExtra("link", bannerList.get(position).href);
                                                intent.putExtra("toptitle", bannerList.get(position).title);
                                                navigateTo(intent);
                                            }
                                        } else {
                                            Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                            intent.putExtra("link", bannerList.get(position).href);
                                            intent.putExtra("toptitle", bannerList.get(position).title);
                                            navigateTo(intent);
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                        intent.putExtra("link", bannerList.get(position).href);
                                        intent.putExtra("toptitle", bannerList.get(position).title);
                                        navigateTo(intent);
                                    }
                                }
                            });
                        }
                    }
                    break;
                case msgRollBoard:
                    // 滚动通知
                    try {
                        // Both lists are replaced rather than cleared, so each reply starts from
                        // empty lists. The roll thread and click listeners read the fields and
                        // pick up the new lists.
                        if (noticeContents != null) {
                            noticeContents = null;
                            noticeLinks = null;
                        }
                        noticeContents = new ArrayList<>();
                        noticeLinks = new ArrayList<>();
                        // A null or empty notice list hides the whole notice bar.
                        if (boardList != null) {
                            if (boardList.size() > 0) {
                                noticeLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < boardList.size(); i++) {
                                    noticeContents.add(boardList.get(i).content);
                                    noticeLinks.add(boardList.get(i).href);
                                }

                                // First pass: notice 0 goes into the static view, and its click
                                // applies the same tid rule as the banner to link 0.
                                if (isFirstRoll) {
                                    noticeText.setText(noticeContents.get(0));
                                    noticeText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Keeps the text after "&tid=" minus the
                                            // "&&&hashead" suffix used by banner links. For
                                            // "x&tid=123&&&hashead" the tid is "123". Any other
                                            // link opens as a web page.
                                            String[] tidStr = noticeLinks.get(0).split("&tid=");
                                            if (tidStr.length == 2 && tidStr[1].endsWith("&&&hashead")) {
                                                Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
                                                intent.putExtra("tid", tidStr[1].substring(0, tidStr[1].length() - 10));
                                                navigateTo(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                                intent.putExtra("link", noticeLinks.get(0));
                                                intent.putExtra("toptitle", noticeContents.get(0));
                                                navigateTo(intent);
                                            }
                                        }
                                    });
                                    // With several notices the handler re-enters itself once with
                                    // isFirstRoll false. That pass takes the else branch and
                                    // reaches the rolling code below.
                                    if (boardList.size() != 1) {
                                        isFirstRoll = false;
                                        uiHandler.sendEmptyMessage(msgRollBoard);
                                    }
                                } else {
                                    // Reached only after the first pass. A single notice goes back
                                    // to the static view, and its click opens the link in the web
                                    // screen.
                                    if (noticeContents.size() == 1) {
                                        noticeText.setVisibility(View.VISIBLE);
                                        rollText.setVisibility(View.GONE);
                                        noticeText.setText(noticeContents.get(0));
                                        noticeText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                trackEvent("12", "公告");
                                                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                                intent.putExtra("link", noticeLinks.get(0));
                                                intent.putExtra("toptitle", noticeContents.get(0));
                                                navigateTo(intent);
                                            }
                                        });
                                        if (boardList.size() != 1) {
                                            isFirstRoll = false;
                                            uiHandler.sendEmptyMessage(msgRollBoard);
                                        }
                                    } else {
                                        // Each multi-notice pass starts a roll thread; an existing
                                        // one is stopped and replaced so one thread posts ticks.
                                        // Each tick advances rollIndex before posting, so with
                                        // three notices and rollIndex at 0 the order is 1, 2, 0,
                                        // 1, one step every 3000 ms, until isRolling is false.
                                        if (rollThread == null) {
                                            rollThread = new Thread() {
                                                @Override
                                                public void run() {
                                                    while (isRolling){
                                                        rollIndex++;
                                                        // Wraps only when rollIndex equals the size. The
                                                        // list is read from the field on every tick, so a
                                                        // newer list is seen on the next step.
                                                        if (noticeContents != null && rollIndex == noticeContents.size()) {
                                                            rollIndex = 0;
                                                        }
                                                        // The thread does no view work itself. Code 199
                                                        // makes rollHandler show the text at rollIndex on
                                                        // its own thread.
                                                        rollHandler.sendEmptyMessage(199);
                                                        SystemClock.sleep(3000);
                                                    }
                                                }
                                            };
                                            rollThread.start();
                                        } else {
                                            rollThread.stop();
                                            rollThread = null;
                                            rollThread = new Thread() {
                                                @Override
                                                public void run() {
                                                    while (isRolling){
                                                        rollIndex++;
                                                        if (noticeContents != null && rollIndex == noticeContents.size()) {
                                                            rollIndex = 0;
                                                        }
                                                        rollHandler.sendEmptyMessage(199);
                                                        SystemClock.sleep(3000);
                                                    }
                                                }
                                            };
                                            rollThread.start();
                                        }
                                    }
                                }
                            } else {
                                noticeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            noticeLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case msgMenu:
                    //版块导航
                    try {
                        if (menuList != null) {
                            // buildSectionMenu empties the menu row and builds it again, so a
                            // refresh replaces the shortcut cells.
                            buildSectionMenu();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case msgStartAd:
                    // 起始页广告
                    try {
                        // Stores the server's latestTime before anything else, so the next
                        // start_ad request sends this value back.
                        if (startAdData != null) {
                            SpUtil.putString(getActivity(), "adlatestTime", startAdData.latestTime);
                            adList = startAdData.result;
                            // errCode -1 writes empty values into the three stored ad strings.
                            if (startAdData.errCode == -1) {
                                SpUtil.putString(getActivity(), "adpicture", "");
                                SpUtil.putString(getActivity(), "adhref", "");
                                SpUtil.putString(getActivity(), "adtitle", "");
                            } else {
                                if (adList != null && adList.size() > 0) {
                                    // Each field is joined with a trailing comma, and the last
                                    // comma is cut off before storing. Two ads with pictures p1
                                    // and p2 store "p1,p2"; links and titles are joined the same
                                    // way, index for index.
                                    String imgs = "";
                                    String links = "";
                                    String titles = "";
                                    for (int i = 0; i < adList.size(); i++) {
                                        imgs += adList.get(i).picture + ",";
                                        links += adList.get(i).href + ",";
                                        titles += adList.get(i).title + ",";

                                        // Starts a Picasso load of each picture into an ImageView
                                        // that is never attached to a layout.
                                        ImageView imageView = new ImageView(getContext());
                                        Picasso.get().load(adList.get(i).picture).into(imageView);
                                    }
                                    // Stores only when all three joined strings are longer than
                                    // one character. A single ad with an empty title joins to ","
                                    // and leaves all three stored values as they were.
                                    if (!(imgs.length() > 1 && links.length() > 1 && titles.length() > 1)) {
                                        // 仅判断是否为空，空返回空字符串不再赋值
                                    } else {
                                        SpUtil.putString(getActivity(), "adpicture", imgs.substring(0, imgs.length() - 1));
                                        SpUtil.putString(getActivity(), "adhref", links.substring(0, links.length() - 1));
                                        SpUtil.putString(getActivity(), "adtitle", titles.substring(0, titles.length() - 1));
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                    break;
                case msgRecommend:
                    // 推荐内容
                    try {
                        // First page: hides progress, opens the load-more gate and builds a fresh
                        // adapter over recommendList, replacing any adapter from before the
                        // refresh.
                        setLoadProgressVisible(false);
                        canLoadMore = true;
                        if (isDataReady) {
                            if (recommendData != null && recommendList != null) {
                                recommendAdapter = new RecommendAdapter(getActivity(), recommendList);
                                listView.setAdapter(recommendAdapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                        try {
                                            // Positions below 2 are treated as header rows, so
                                            // position 2 maps to recommendList index 0. Only
                                            // positions 2 to 6, the first five items, send
                                            // tracking events.
                                            if (position >= 2) {
                                                switch (position) {
                                                    case 2:
                                                        trackEvent("65", "列表1");
                                                        break;
                                                    case 3:
                                                        trackEvent("66", "列表2");
                                                        break;
                                                    case 4:
                                                        trackEvent("67", "列表3");
                                                        break;
                                                    case 5:
                                                        trackEvent("68", "列表4");
                                                        break;
                                                    case 6:
                                                        trackEvent("69", "列表5");
                                                        break;
                                                }
                                                Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
                                                intent.putExtra("tid", recommendList.get(position - 2).tid);
                                                navigateTo(intent);
                                                AppUtil.clearCacheMemory(getContext());
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            } else {
                                // A null page-one reply turns off pull-load and adds the no-more
                                // footer once.
                                listView.setPullLoadEnable(false);
                                if (!footerAdded) {
                                    listView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                                    footerAdded = true;
                                }
                            }

                            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView absListView, int i) {

                                }

                                @Override
                                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                    break;
                case msgRecommendMore:
                    // 推荐区加载更多
                    try {
                        canLoadMore = true;
                        // Appends the most recently parsed page to the list the adapter already
                        // holds, then notifies the adapter so the new rows appear without a new
                        // adapter.
                        recommendList.addAll(recommendData.result);
                        if (recommendData != null && recommendList != null && recommendData.result != null) {
                            recommendAdapter.notifyDataSetChanged();
                        } else {
                            listView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                listView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                                footerAdded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case msgSignCheck:
                    // 跳转签到页
                    try {
                        // Opens sign taps again, then opens the sign page. onSignSuccess also
                        // queues msgSignDone, which switches the icon.
                        canSign = true;
                        onSignSuccess();
                    } catch (Exception e) {
                    }
                    break;
                case msgHotThread:
                    // 热门主题
                    try {
                        // The hot list sits inside the outer list's header, so AppUtil sizes
                        // hotListView from its rows after the adapter is set.
                        hotAdapter = new HotThreadAdapter(getActivity(), hotList);
                        hotListView.setAdapter(hotAdapter);
                        AppUtil.setListViewHeightBasedOnChildren(hotListView);
                        hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
                                // hotList is read at click time, so a refresh that replaced the
                                // field is seen by an older listener.
                                intent.putExtra("tid", hotList.get(position).tid);
                                navigateTo(intent);
                            }
                        });
                    } catch (Exception e) {
                        System.out.println("HOT_THREAD异常:" + e.toString());
                    }
                    break;
                case msgHotEmpty:
                    // 列表为空，隐藏热门标题排行榜
                    try {
                        // A null hot list hides the head layout that holds the hot list.
                        headLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    break;
                case msgSignStatus:
                    // 签到状态判断
                    try {
                        // Only a status of "1" switches the icon. Other values leave the current
                        // icon, which message 66 resets to the plain one.
                        if (signStatus != null && signStatus.signStatus.equals("1")) {
                            signIcon.setImageResource(R.mipmap.new_main_iv_sign_ic_in);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case msgSignDone:
                    // 签到完成
                    try {
                        signIcon.setImageResource(R.mipmap.new_main_iv_sign_ic_in);
                    } catch (Exception e) {
                    }
                    break;
                case msgNoMore:
                    // Later pages with a null result end paging: pull-load is turned off and the
                    // no-more footer is added once.
                    listView.setPullLoadEnable(false);
                    if (!footerAdded) {
                        listView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                        footerAdded = true;
                    }
                    break;
                case 66:
                    // Sent by signResetReceiver. It drops the cached sign status, so the next sign
                    // tap requests it again, and shows the plain sign icon.
                    try {
                        signStatus = null;
                        signIcon.setImageResource(R.mipmap.new_main_iv_sign_ic);
                    } catch (Exception e) {
                    }
                    break;
                case 101:
                    try {
                        // Applies mode 2 colours to the menu background, both header titles, the
                        // menu row and its divider. Code 101 is sent on start when
                        // AppUtil.getIsnotifynew is true, and by the mode receiver.
                        NightModeUtils.setViewGroundColor(getContext(), menuBackground, 2);
                        NightModeUtils.setText1Color(getContext(), hotTitle, 2);
                        NightModeUtils.setText1Color(getContext(), newsTitle, 2);
                        NightModeUtils.setBackGroundColor(getContext(), menuLayout, 2);
                        NightModeUtils.setViewGroundColor(getContext(), menuView, 2);

                        // In this mode the existing adapters are only notified; code 102 builds
                        // new ones.
                        if (recommendAdapter != null) {
                            recommendAdapter.notifyDataSetChanged();
                        }
                        if (hotAdapter != null) {
                            hotAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 102:
                    try {
                        // Mode 1 colours for the same views as code 101.
                        NightModeUtils.setViewGroundColor(getContext(), menuBackground, 1);
                        NightModeUtils.setText1Color(getContext(), hotTitle, 1);
                        NightModeUtils.setText1Color(getContext(), newsTitle, 1);
                        NightModeUtils.setBackGroundColor(getContext(), menuLayout, 1);
                        NightModeUtils.setViewGroundColor(getContext(), menuView, 1);

                        // The adapters are rebuilt over the same lists and set again, not just
                        // notified, so every row is inflated anew.
                        if (recommendAdapter != null) {
                            recommendAdapter = null;
                            recommendAdapter = new RecommendAdapter(getActivity(), recommendList);
                            listView.setAdapter(recommendAdapter);
                        }
                        if (hotAdapter != null) {
                            hotAdapter = null;
                            hotAdapter = new HotThreadAdapter(getActivity(), hotList);
                            hotListView.setAdapter(hotAdapter);
                        }
                    } catch (Exception e) {

                    }
                    break;
                case msgNoNet:
                    // Hides progress and shows the no-network layout, whose retry text calls
                    // loadData2 again.
                    setLoadProgressVisible(false);
                    noNetLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Roll thread for the notices. msgRollBoard replaces it on every multi-notice pass.
     */
    Thread rollThread;

    /**
     * Handles code 199 from the roll thread. Like uiHandler, it uses the no-argument constructor,
     * so the constructing thread's looper runs it.
     */
    private Handler rollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 199:
                    // Each tick hides the static notice and shows the rolling view, so the first
                    // tick switches from one view to the other.
                    noticeText.setVisibility(View.GONE);
                    rollText.setVisibility(View.VISIBLE);

                    try {
                        if (noticeContents != null && noticeContents.size() > 0) {
                            // Shows the text at the rollIndex the roll thread just set, then calls
                            // next() on the rolling view.
                            rollText.setText(noticeContents.get(rollIndex));
                        }
                        rollText.next();
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this ends the roll thread's loop after its current sleep. The receivers are
        // already removed in onDestroyView.
        isRolling = false;
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Both receivers are removed here because onActivityCreated registered them on the same
        // LocalBroadcastManager.
        if (nightModeReceiver != null) broadcastManager.unregisterReceiver(nightModeReceiver);
        if (signResetReceiver != null) broadcastManager.unregisterReceiver(signResetReceiver);
        super.onDestroyView();
    }

    private XListView listView;
    private LinearLayout headLayout;
    private ListView hotListView;
    private LinearLayout menuLayout;
    private ImageView closeNoticeButton;
    private LinearLayout noNetLayout;
    private TextView noNetLoadingText;
    private ImageView signIcon;
    private TextView signText;
    private LinearLayout signLayout;

    /**
     * Index of the notice last shown. The roll thread writes it, and rollHandler and the notice
     * click read it.
     */
    private int rollIndex = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_main, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be NavActivity, or the cast throws. Its tabHandler is kept for message
        // 100.
        navActivity = (NavActivity) getActivity();
        navHandler = navActivity.tabHandler;

        // The views must exist before loadData2, because handler messages touch them.
        // setClickListeners also needs the views that initViews finds.
        initViews();
        loadData2();
        setClickListeners();
        registerSignResetReceiver();

        // 日间、夜间模式切换
        if (AppUtil.getIsnotifynew(getContext())) {
            // Applies mode 2 styling at start when AppUtil.getIsnotifynew is true. Later changes
            // arrive through the receiver registered next.
            uiHandler.sendEmptyMessage(101);
        }
        registerNightModeReceiver();
    }

    private void initViews() {
        initListView();
        initLoadProgress();

        listView.setFocusable(false);
        signLayout = (LinearLayout) getActivity().findViewById(R.id.main_new_ll_sign);
        searchLayout = (LinearLayout) getActivity().findViewById(R.id.main_new_ll_search);

        // The head layout is inflated and added as a list header. The banner, menu row, divider,
        // notice bar and close button are found inside that inflated view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_main_new_head, null);
        listView.addHeaderView(view);
        headLayout = (LinearLayout) getActivity().findViewById(R.id.main_new_head_ll);
        hotListView = (ListView) getActivity().findViewById(R.id.main_new_head_lv);
        banner = (XBanner) view.findViewById(R.id.xbanner);
        menuLayout = (LinearLayout) view.findViewById(R.id.main_new_ll_menu);
        menuView = view.findViewById(R.id.main_new_view_menu);
        noticeLayout = (RelativeLayout) view.findViewById(R.id.main_rl_notice);
        rollText = (AutoVerticalScrollTextView) getActivity().findViewById(R.id.textview_auto_roll);
        noticeText = (TextView) getActivity().findViewById(R.id.textview_auto_roll1);
        // Shows the first notice at once if notices are already held when the views are built.
        if (noticeContents.size() > 0) {
            rollText.setText(noticeContents.get(0));
        }
        closeNoticeButton = (ImageView) view.findViewById(R.id.main_iv_12);
        noNetLayout = (LinearLayout) getActivity().findViewById(R.id.main_ll_no_net);
        noNetLoadingText = (TextView) getActivity().findViewById(R.id.main_tv_no_net_loading);
        signIcon = (ImageView) getActivity().findViewById(R.id.main_new_iv_sign);
        signText = (TextView) getActivity().findViewById(R.id.main_new_tv_sign);
        menuBackground = getActivity().findViewById(R.id.main_new_view_tz);
        hotTitle = (TextView) getActivity().findViewById(R.id.main_new_tv_hot);
        newsTitle = (TextView) getActivity().findViewById(R.id.main_new_tv_news);
    }

    private void setClickListeners() {
        // All four views route through this fragment's onClick, which picks the action by view id.
        signLayout.setOnClickListener(this);
        closeNoticeButton.setOnClickListener(this);
        noNetLoadingText.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_auto_roll:
                // 滚动公告
                trackEvent("12", "公告");
                try {
                    LogUtil.log("onclick number " + rollIndex);
                    // Checks rollIndex against both lists, then opens the notice at that index,
                    // the one rollHandler last showed, in the web screen.
                    if (noticeLinks.get(rollIndex)!= null && rollIndex >= 0 && rollIndex < noticeLinks.size() && rollIndex < noticeContents.size()){
                        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                        intent.putExtra("link", noticeLinks.get(rollIndex % noticeLinks.size() ));
                        LogUtil.log("onclick number " + noticeContents.get(rollIndex % noticeLinks.size()));
                        intent.putExtra("toptitle", noticeContents.get(rollIndex % noticeLinks.size()));
                        navigateTo(intent);
                    }

                } catch (Exception e) {
                }
                break;
            case R.id.main_iv_12:
                // 关闭公告
                trackEvent("13", "取消公告");
                // Hides the notice bar for this view. A later msgRollBoard that has notices makes
                // it visible again.
                noticeLayout.setVisibility(View.GONE);
                showNotice = false;
                break;
            case R.id.main_new_ll_search:
                // 搜索
                if (!baseUtil.isNetworkAvailable(getActivity())) {
                    showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                    return;
                }
                trackEvent("4", "搜索");
                navigateTo(NewsSearchActivity.class);
                break;
            case R.id.main_new_ll_sign:
                // 签到
                if (!baseUtil.isNetworkAvailable(getActivity())) {
                    showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                    return;
                }
                trackEvent("3", "首页_签到");
                // With a known status the sign page opens directly. Otherwise canSign lets only
                // one status request run at a time: doSign clears it, and msgSignCheck or a failed
                // request sets it again.
                if (signStatus != null) {
                    uiHandler.sendEmptyMessage(msgSignCheck);
                    break;
                } else {
                    if (canSign) {
                        doSign();
                    }
                }
                break;
            case R.id.main_tv_no_net_loading:
                // Retry from the no-network layout: shows progress, hides the layout and runs the
                // full load again.
                setLoadProgressVisible(true);
                noNetLayout.setVisibility(View.GONE);
                loadData2();
                break;
        }
    }


    private void loadData2() {
        // Without network only the no-network layout shows. Otherwise seven requests start
        // together, and each reports back through uiHandler in whatever order its reply arrives.
        if (!baseUtil.isNetworkAvailable(getActivity())) {
            setLoadProgressVisible(false);
            noNetLayout.setVisibility(View.VISIBLE);
        } else {
            loadRollBoard();
            loadBanner2();
            loadSectionMenu();
            loadStartAd();
            checkLogin();
            loadRecommend();
            loadHotThread();
        }

        // Set in both branches, so a retry after an offline start no longer shows progress from
        // loadBanner2; the retry click shows it itself.
        hasLoaded = true;
    }


    @Override
    public void onStop() {
        super.onStop();
        if (banner!=null){
            // Stops banner auto-play when the fragment stops. Nothing in this class restarts it
            // outside msgBanner.
            banner.stopAutoPlay();
        }
    }

    private void initListView() {
        delayHandler = new Handler();
        listView = (XListView) getActivity().findViewById(R.id.new_main_lv);
        // Pull-to-refresh, pull-load and auto-load are turned on here. No-more handling later
        // turns pull-load off.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
        // Stamps the refresh time shown by the list from getCurrentTime.
        listView.setRefreshTime(getCurrentTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the sign icon on every resume when a uid and token are present. Type 1 never
        // opens the sign page.
        if (baseUtil.isNetworkAvailable(getActivity()) && !"".equals(getUid()) && !"".equals(getToken())) {
            loadSignStatus(1);
        }
    }

    private boolean canSign = true;

    private void doSign() {
        // Without a uid and token, sends message 100 to NavActivity's tabHandler instead of
        // requesting the status.
        if (!"".equals(getUid()) && !"".equals(getToken())) {
            canSign = false;
            loadSignStatus(2);
        } else {
            navHandler.sendEmptyMessage(100);
        }
    }

    private void onSignSuccess() {
        // Opens the sign page and queues the switch to the signed icon.
        navigateTo(UserSignActivity.class);
        uiHandler.sendEmptyMessage(msgSignDone);
    }

    public NewMainFragment() {
    }

    private Boolean notifyMode;

    private boolean showNotice = true;

    private void loadBanner2() {
        // Progress shows only before the first loadData2 has finished.
        if (!hasLoaded) {
            setLoadProgressVisible(true);
        }
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "index_banner");

        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                uiHandler.sendEmptyMessage(msgError);
            }

            @Override
            public void onResponse(String response) {
                // A parse failure sends nothing, so the banner keeps whatever it showed before.
                try {
                    Gson gson = new Gson();
                    // bannerList is replaced before msgBanner is sent, so the click handler reads
                    // the new list even when the shown images stay the same.
                    bannerData = gson.fromJson(response, MainViewpagerBean.class);
                    bannerList = bannerData.result;
                    uiHandler.sendEmptyMessage(msgBanner);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 滚动公告
     */
    private boolean isRolling = true;

    /**
     * Posts mod roll_board. The reply's result list replaces boardList before msgRollBoard is
     * sent.
     */
    private void loadRollBoard() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "roll_board");

        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                uiHandler.sendEmptyMessage(msgError);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    rollBoardData = gson.fromJson(response, RollBoardBean.class);
                    boardList = rollBoardData.result;
                    uiHandler.sendEmptyMessage(msgRollBoard);
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Posts mod section_menu and stores the result list as menuList before msgMenu.
     */
    private void loadSectionMenu() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "section_menu");

        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                uiHandler.sendEmptyMessage(msgError);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    menuData = gson.fromJson(response, SectionMenuBean.class);
                    menuList = menuData.result;
                    uiHandler.sendEmptyMessage(msgMenu);
                } catch (Exception e) {
                }
            }
        });
    }

    private void loadStartAd() {
        // Sends back the latestTime stored by the previous msgStartAd, or the default value when
        // none is stored.
        latestTime = SpUtil.getString(getActivity(), "adlatestTime", "");

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "start_ad");
        parameters.put("latestTime", latestTime);

        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                uiHandler.sendEmptyMessage(msgError);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // Only the bean is stored here. msgStartAd reads its result list and writes
                    // the preferences.
                    startAdData = gson.fromJson(response, StartAdBean.class);
                    uiHandler.sendEmptyMessage(msgStartAd);
                } catch (Exception e) {
                }
            }
        });
    }

    private void loadHotThread() {
        // Without network no request is made and the hot list stays as it is.
        if (!baseUtil.isNetworkAvailable(getActivity())) {
            ;
        } else {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("mod", "hot_thread");

            OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
                @Override
                public void onError(Exception e) {
                    uiHandler.sendEmptyMessage(msgError);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        Gson gson = new Gson();
                        hotData = gson.fromJson(response, MainHotLvBean.class);
                        hotList = hotData.result;
                        // A non-null list, even an empty one, builds the hot list; only null hides
                        // the head layout.
                        if (hotList != null) {
                            System.out.println(hotList.toString());
                            uiHandler.sendEmptyMessage(msgHotThread);
                        } else {
                            uiHandler.sendEmptyMessage(msgHotEmpty);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Sends the stored uid and token. A reply whose errCode is not 0, or whose errMsg is not "ok",
     * clears two stored preference strings; a successful reply changes nothing.
     */
    private void checkLogin() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("mod", "check_login");
        parameters.put("uid", getUid());
        parameters.put("token", getToken());

        OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                uiHandler.sendEmptyMessage(msgError);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    loginData = gson.fromJson(response, CheckLoginBean.class);
                    userInfo = loginData.userInfo;
                    if (loginData.errCode != 0 || !loginData.errMsg.equals("ok")) {
                        SpUtil.putString(getActivity(), "zte_uid", "");
                        SpUtil.putString(getActivity(), "zte_token", "");
                    } else {
                        // 保持登录状态
                        ;
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * loadType 1 only refreshes the icon. Any other value continues to the sign page through
     * msgSignCheck. A failed request or a response that fails to parse re-enables signing.
     */
    private void loadSignStatus(final int loadType) {
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("mod", "sign_status");
        parameter.put("uid", getUid());
        parameter.put("token", getToken());

        OkHttpUtils.build().postOkHttp("", parameter).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // A failure opens sign taps again, so the next tap can retry.
                canSign = true;
                uiHandler.sendEmptyMessage(msgError);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The parsed status stays in signStatus, so later sign taps skip the request
                    // until message 66 clears it.
                    signStatus = gson.fromJson(response, SignStatusBean.class);
                    if (loadType == 1) {
                        uiHandler.sendEmptyMessage(msgSignStatus);
                    } else {
                        uiHandler.sendEmptyMessage(msgSignCheck);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse also opens sign taps again.
                    canSign = true;
                }
            }
        });
    }

    private void loadRecommend() {
        if (!baseUtil.isNetworkAvailable(getActivity())) {
        } else {
            latestTime = SpUtil.getString(getActivity(), "adlatestTime", "");

            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("mod", "thread");
            parameters.put("page", String.valueOf(pageIndex));

            OkHttpUtils.build().postOkHttp("", parameters).setCallback(new OkHttpUtils.ResponseCallback() {
                @Override
                public void onError(Exception e) {
                    // A failure opens the load-more gate. On page 1 it also shows the no-network
                    // layout, and a later page keeps its raised pageIndex.
                    canLoadMore = true;
                    uiHandler.sendEmptyMessage(msgError);
                    if (pageIndex == 1) {
                        uiHandler.sendEmptyMessage(msgNoNet);
                    }
                }

                @Override
                public void onResponse(String response) {
                    try {
                        canLoadMore = true;
                        Gson gson = new Gson();
                        recommendData = gson.fromJson(response, RecommendListBean.class);
                        // Page 1 replaces recommendList with the reply's list. Later pages leave
                        // the list alone here: msgRecommendMore appends a non-null result, and
                        // msgNoMore ends paging when it is null.
                        if (pageIndex == 1) {
                            recommendList = recommendData.result;
                            uiHandler.sendEmptyMessage(msgRecommend);
                        } else {
                            if (recommendData.result != null) {
                                uiHandler.sendEmptyMessage(msgRecommendMore);
                            } else {
                                uiHandler.sendEmptyMessage(msgNoMore);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the shortcut row from menuList. Entries 0 to 3 become cells; when a fifth entry
     * exists, slot 4 becomes the built-in more cell and the loop stops. Seven entries show four
     * cells plus more, three entries show just those three, and an empty list leaves the row
     * empty.
     */
    private void buildSectionMenu() {
        try {
            menuLayout.removeAllViews();
            if (menuList.size() > 0) {
                for (int i = 0; i < menuList.size(); i++) {
                    if (i == 4) {
                        addMenuItem(i, "must", "更多");
                        break;
                    } else {
                        addMenuItem(i, "" + menuList.get(i).img, menuList.get(i).title);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds one shortcut cell: a 72 by 83 dp vertical layout holding a 40 by 46 dp icon and a 12sp
     * single-line title. The argument i is both the view id and the index into menuList used on
     * click.
     */
    private void addMenuItem(final int i, String picurl, String title) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setId(i);
        linearLayout.setOnClickListener(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 菜单点击跳转
                if (baseUtil.isNetworkAvailable(getActivity())) {
                    System.out.println("mid:" + i);
                    if (i == 4) {
                        trackEvent("9984", "更多");
                        Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
                        navigateTo(intent);
                    } else {
                        if (menuList.get(i).title.equals("内测中心")) {
                            if (!"".equals(getUid()) && !"".equals(getToken())) {
                                Intent intent = new Intent(getActivity(), ClosedBetaActivity.class);
                                navigateTo(intent);
                            } else {
                                navHandler.sendEmptyMessage(100);
                            }
                        } else if (menuList.get(i).title.equals("大转盘")) {
                            if (!"".equals(getUid()) && !"".equals(getToken())) {
                                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                intent.putExtra("link", menuList.get(i).href);
                                intent.putExtra("toptitle", menuList.get(i).title);
                                navigateTo(intent);
                            } else {
                                navHandler.sendEmptyMessage(100);
                            }
                        } else if (menuList.get(i).title.equals("爱拍")) {
                            Intent intent = new Intent(getActivity(), LoveShootActivity.class);
                            navigateTo(intent);
                        } else {
                            // An href of exactly "1" starts the sign flow through doSign, like the
                            // sign button, but without its network toast or tracking.
                            if (menuList.get(i).href.equals("1")) {
                                doSign();
                            } else {
                                if (menuList.get(i).title.equals("产品反馈")) {
                                    Intent intent = new Intent(getActivity(), CoupleBackActivity.class);
                                    navigateTo(intent);
                                } else if (menuList.get(i).title.equals("积分商城") || menuList.get(i).title.equals("幸运抽奖")) {
                                    if (!"".equals(getUid()) && !"".equals(getToken())) {
                                        Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                        intent.putExtra("toptitle", menuList.get(i).title);
                                        intent.putExtra("link", menuList.get(i).href);
                                        System.out.println("link:" + menuList.get(i).href);
                                        navigateTo(intent);
                                    } else {
                                        navHandler.sendEmptyMessage(100);
                                    }

                                } else if (menuList.get(i).title.equals("我要求助") || menuList.get(i).title.equals("中兴商城")) {
                                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                    intent.putExtra("link", menuList.get(i).href);
                                    intent.putExtra("toptitle", menuList.get(i).title);
                                    navigateTo(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                    intent.putExtra("link", menuList.get(i).href);
                                    intent.putExtra("toptitle", menuList.get(i).title);
                                    navigateTo(intent);
                                }
                            }
                        }
                    }
                    try {
                        // Tracking by newid runs after navigation. A newid with no matching case
                        // tracks nothing, and a null newid throws inside the switch, which the
                        // catch absorbs.
                        switch (menuList.get(i).newid) {
                            case "9999":
                                trackEvent("9999", "推荐位1");
                                break;
                            case "9998":
                                trackEvent("9998", "推荐位2");
                                break;
                            case "9997":
                                trackEvent("9997", "推荐位3");
                                break;
                            case "9996":
                                trackEvent("9996", "推荐位4");
                                break;
                            case "9984":
                                trackEvent("9984", "更多");
                                break;
                        }
                    } catch (Exception e) {
                    }
                } else {
                    showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
            }
        });

        Resources r = getResources();
        // Converts 72 and 83 dp to pixels with the display metrics, truncated to int, for the cell
        // size.
        int wpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, r.getDisplayMetrics());
        int hpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 83, r.getDisplayMetrics());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wpx, hpx);
        menuLayout.addView(linearLayout, layoutParams);

        ImageView pic = new ImageView(getActivity());
        // setPadding takes pixels, so the 12 below the icon is 12 px, not dp.
        pic.setPadding(0, 0, 0, 12);
        // The "must" marker picks the bundled more icon. Any other value goes to Glide as a URL
        // string.
        if (picurl.equals("must")) {
            Glide.with(getActivity()).load(R.mipmap.main_ic_must).into(pic);
        } else {
            Glide.with(getActivity()).load(picurl).into(pic);
        }
        Resources r1 = getResources();
        int picW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, r1.getDisplayMetrics());
        int picH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, r1.getDisplayMetrics());
        ViewGroup.LayoutParams picLayoutParams = new ViewGroup.LayoutParams(picW, picH);
        linearLayout.addView(pic, picLayoutParams);

        TextView textView = new TextView(getActivity());
        textView.setText(title);
        textView.setSingleLine(true);
        textView.setLines(1);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.gray_65));
        textView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams pagerTVLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(textView, pagerTVLayoutParams);
    }

    private boolean isDataFirst = true;

    /**
     * Pull-to-refresh: after 350 ms it resets to page 1 and sends every load again except the
     * start ad. It stops the refresh indicator right away instead of waiting for replies. The
     * banner stays the same, because msgBanner fills only an empty banner list.
     */
    @Override
    public void onRefresh() {
        if (baseUtil.isNetworkAvailable(getActivity())) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageIndex = 1;
                    loadRollBoard();
                    loadBanner2();
                    loadSectionMenu();
                    loadRecommend();
                    loadHotThread();
                    checkLogin();
                    isDataFirst = false;
                    finishLoad();
                }
            }, 350);
        } else {
            showToast("网络不可用");
        }
    }

    /**
     * After 350 ms, an open gate is closed, pageIndex is raised and that page is requested. A
     * closed gate is opened again and the round is skipped, so the next load-more goes through.
     * Without network the gate is opened and a toast shows.
     */
    @Override
    public void onLoadMore() {
        if (baseUtil.isNetworkAvailable(getActivity())) {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore) {
                        canLoadMore = false;
                        pageIndex++;
                        loadRecommend();
                        finishLoad();
                    } else {
                        canLoadMore = true;
                    }
                }
            }, 350);
        } else {
            canLoadMore = true;
            showToast("网络不可用");
        }
    }

    /**
     * Stops both list indicators and stamps the refresh time. Callers run it right after sending
     * requests, before replies arrive.
     */
    private void finishLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getCurrentTime());
    }

    private String getCurrentTime() {
        // Month-day and hour:minute in the China locale, the form the list shows as its last
        // refresh time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * Listens for the local action ending in CART_BROADCAST_MAIN. Each broadcast reads
     * AppUtil.getIsnotifynew again and sends 101 when it is true, 102 when it is false.
     */
    private void registerNightModeReceiver() {
        notifyMode = SpUtil.getBoolean(getContext(), "isnotifymodel", false);

        LocalBroadcastManager localBroadcastManager;
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_MAIN");
        BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("------- new  main 夜间模式");
                if (AppUtil.getIsnotifynew(getContext())) {
                    uiHandler.sendEmptyMessage(101);
                } else {
                    uiHandler.sendEmptyMessage(102);
                }
            }
        };
        localBroadcastManager.registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        // Kept in a field so onDestroyView can unregister this receiver.
        nightModeReceiver = mRefreshBroadcastReceiver;
    }

    /**
     * Listens for the local action ending in CART_BROADCAST_FORUMS. When network is available, it
     * sends 66 to clear the cached sign status and reset the icon.
     */
    private void registerSignResetReceiver() {
        LocalBroadcastManager localBroadcastManager;
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_FORUMS");
        BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (baseUtil.isNetworkAvailable(getActivity())) {
                    uiHandler.sendEmptyMessage(66);
                }
            }
        };
        localBroadcastManager.registerReceiver(mRefreshBroadcastReceiver, intentFilter);
        signResetReceiver = mRefreshBroadcastReceiver;
    }

}
