/*
 * Runs the user-search tab inside NewsSearchActivity. Before a search it shows saved history and
 * server hot keywords; after one it shows a paged result list. The host activity drives it through
 * the listener registered in bindActivity. Keyword taps are not searched here but sent back to the
 * activity's handler as message 100. Network replies from OkHttpUtils are parsed with Gson and
 * turned into what-codes on messageHandler, which applies them to the views. page, resultBean and
 * accumulatedResults are shared by the request, the load-more callback and the handler, so page
 * must be set before requestSearchResult runs and is rolled back when a request fails.
 */
package cn.talletia.bbs.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.HistoryAdapter;
import cn.talletia.bbs.adapter.HotSearchAdapter;
import cn.talletia.bbs.adapter.SearchUserAdapter;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.HotSearchBean1;
import cn.talletia.bbs.bean.ResultSearchBean2;
import cn.talletia.bbs.ui.activity.NewsSearchActivity;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.ui.view.myGridView;
import cn.talletia.bbs.ui.view.myListview;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.SpUtil;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the clear-history icon and as the XListView listener for
 * pull-to-refresh and load-more.
 */
public class SearchUserFragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {
    private HistoryAdapter historyAdapter;
    private myGridView hotGridView;
    private List<HotSearchBean1.SearchBean1> hotSearchList;
    private LinearLayout resultLayout;
    private ImageView cleanImage;
    private HotSearchAdapter hotAdapter;
    /**
     * Last parsed search reply. onLoadMore reads its totalPage to decide whether another page
     * exists, and it stays null until the first reply arrives.
     */
    private ResultSearchBean2 resultBean;
    /**
     * After the first page this is the same object accumulatedResults points to; case 3 later
     * points it at the newest page only.
     */
    private List<ResultSearchBean2.SearchBean2> resultList;
    private LinearLayout startLayout;
    private myListview historyListView;
    private LinearLayout hotLayout;
    private LinearLayout historyLayout;
    private HotSearchBean1 hotSearchBean;
    private XListView resultListView;
    /**
     * The host activity's handler, taken in bindActivity; startSearch posts message 100 to it.
     */
    private Handler parentHandler;
    private SearchUserAdapter resultAdapter;
    private TextView quoteLeftText;   // 引用号左边TextView
    private TextView quoteRightText;
    private TextView resultCountText;
    private TextView searchBgText;
    private View gridBgView;
    private RelativeLayout rootBgLayout;
    /**
     * Defers the XListView callbacks. It is created in initListView, before any list callback can
     * fire.
     */
    private Handler refreshHandler;
    private List<ResultSearchBean2.SearchBean2> accumulatedResults;// 累计加载的结果
    private List<String> historyKeywords = new ArrayList<String>();
    private List<String> hotKeywords = new ArrayList<String>();
    /**
     * Sent as the keywords parameter; onSearch overwrites it before each first-page request.
     */
    private String keyword = "admin";
    private ArrayList<String> pendingKeywords = new ArrayList<String>();
    private int tempIndex = 0;
    private int tempCount = 0;
    /**
     * Set after each successful page and cleared by message 8, so one successful reply allows at
     * most one automatic page advance from that case.
     */
    private boolean hasPendingPage = false;
    /**
     * Starts at 1. Failed requests roll it back by one when it is above 1, so a failed page 3
     * leaves page at 2 for the next load-more.
     */
    private int page = 1;// 当前所在页
    /**
     * Keeps the no-more footer from being added twice, since four code paths can add it.
     */
    private boolean footerAdded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound in onCreate so the listener is registered before the activity can deliver a
        // search; getActivity() must be a NewsSearchActivity or the cast fails.
        bindActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_2, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so this runs once the fragment view is in the
        // activity's hierarchy. initData and message 101 both use these views, so they must come
        // after.
        initViews();
        initData();
        // Night-mode colouring is queued on messageHandler rather than run inline.
        messageHandler.sendEmptyMessage(101);
    }

    /**
     * Nothing loads here; loading starts from initData and from the activity's search events.
     */
    @Override
    protected void loadData() {

    }

    private void initViews() {
        initNoData();
        initLoadProgress2();
        // Sets up refreshHandler before any XListView callback can use it.
        initListView();
        hotGridView = getActivity().findViewById(R.id.search_gv_hot2);
        historyListView = getActivity().findViewById(R.id.search_lv_history2);
        cleanImage = getActivity().findViewById(R.id.search_tv_clean2);
        hotLayout = getActivity().findViewById(R.id.search_ll_hot2);
        historyLayout = getActivity().findViewById(R.id.search_ll_history2);
        resultLayout = getActivity().findViewById(R.id.search_ll_result2);
        startLayout = getActivity().findViewById(R.id.search_ll_start2);
        quoteLeftText = getActivity().findViewById(R.id.search_tv_name2);
        quoteRightText = getActivity().findViewById(R.id.search_tv_name3);
        resultCountText = getActivity().findViewById(R.id.search_tv_result2);
        searchBgText = getActivity().findViewById(R.id.search_tv_s_bg);
        gridBgView = getActivity().findViewById(R.id.search_view_gv2_bg);
        rootBgLayout = getActivity().findViewById(R.id.search_rl_bg);
        cleanImage.setOnClickListener(this);
    }

    private void initData() {
        loadHistory();// 加载历史搜索记录
        // Hot keywords are fetched only when the network check passes; otherwise no request and no
        // error toast happen.
        if (baseUtil.isNetworkAvailable(getActivity())) {
            requestHotSearch();
        }
    }

    private void initListView() {
        refreshHandler = new Handler();
        resultListView = getActivity().findViewById(R.id.search_lv_result2);
        // Pull-to-refresh, manual load-more and auto load-more all start enabled; load-more is
        // turned off again only when no further page exists.
        resultListView.setPullRefreshEnable(true);
        resultListView.setPullLoadEnable(true);
        resultListView.setAutoLoadEnable(true);
        resultListView.setXListViewListener(this);
        resultListView.setRefreshTime(currentTimeString());
    }

    @Override
    public void onRefresh() {
        // Refresh does not re-query: after 350 ms it only closes the header and updates the shown
        // time.
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 350);
    }

    @Override
    public void onLoadMore() {
        refreshHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // More pages are requested only while the current page is below the server's total
                // page count. Otherwise load-more is switched off and the "no more" footer is shown.
                if (resultBean == null) {
                    finishRefresh();
                } else if (page < resultBean.totalPage) {

                    // Example: with totalPage 3 and page 2, page becomes 3 and is requested; the
                    // next load-more finds 3 < 3 false and ends paging. finishRefresh runs right
                    // after sending the request, not when the reply arrives.
                    page = page + 1;
                    requestSearchResult();
                    finishRefresh();
                } else {
                    resultListView.setPullLoadEnable(false);
                    System.out.println("4444");
                    if (!footerAdded) {
                        resultListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                        footerAdded = true;
                    }
                }
            }
        }, 0);
    }

    /**
     * Closes both the header and footer spinners and stamps the current time for the next pull.
     */
    private void finishRefresh() {
        resultListView.stopRefresh();
        resultListView.stopLoadMore();
        resultListView.setRefreshTime(currentTimeString());
    }

    private String currentTimeString() {
        // Produces month-day hour:minute text for the refresh header.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    private void bindActivity() {
        NewsSearchActivity searchActivity = (NewsSearchActivity)getActivity();
        // Kept so keyword taps can be routed through the activity instead of searching directly.
        parentHandler = searchActivity.messageHandler;
        searchActivity.setUserListener(new NewsSearchActivity.SearchUserListener() {
            @Override
            public void onSearch(String event) {
                // The event has the form "startsearch,<keyword>". Everything after the first
                // comma becomes the keyword. A bare "startsearch" searches with an empty keyword.
                if (event.split(",")[0].equals("startsearch")) {
                    if (event.split(",").length > 1) {
                        // The split limit of 2 keeps later commas in the keyword, so
                        // "startsearch,a,b" searches for "a,b".
                        keyword = event.split(",", 2)[1];
                    } else {
                        keyword = "";
                    }
                    // Resetting page to 1 makes the reply go to case 2, which replaces the list
                    // instead of appending.
                    page = 1;
                    requestSearchResult();// 发送搜索请求
                }
                // Returning to the start screen re-reads history so the list matches what is
                // stored.
                if (event.equals("back")) {
                    loadHistory();
                    startLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void startSearch(String obj) {
        // The tapped word travels to the activity as message 100 in obj.
        Message message = new Message();
        message.what = 100;
        message.obj =obj;
        parentHandler.sendMessage(message);
    }

    public void loadHistory() {
        // History is one comma-joined string in preferences; an empty or missing value hides the
        // history section.
        String history = SpUtil.getString(getActivity(), "search_history2", "");
        // A new list is built on each call. The click listener reads the field at tap time, so it
        // sees the latest list.
        historyKeywords = new ArrayList<String>();
        if (history != null && !history.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so a stored "a,b," gives two entries,
            // while "a,,b" keeps an empty middle entry.
            String[] historyStrArrays = history.split(",");
            for (int i = 0; i < historyStrArrays.length; i++) {
                historyKeywords.add(historyStrArrays[i]);
            }
            historyKeywords = AppUtil.removeDuplicate(historyKeywords);// 去除重复值
            historyAdapter = new HistoryAdapter(getActivity(), historyKeywords);
            historyListView.setAdapter(historyAdapter);
            historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Any exception from the lookup or the post is caught and dropped.
                    try {
                        startSearch(historyKeywords.get(position));
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv_clean2:
                try {
                    // Clearing writes an empty string, and the reload then hides the history
                    // section through its empty-value branch.
                    SpUtil.putString(getActivity(), "search_history2", "");
                    showToast("搜索记录已清空");
                    loadHistory();
                }catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    // 网络请求
    private void requestHotSearch() {
        // Shows progress; messages 0 and 1 hide it again.
        setLoadProgress2Visible(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "search");
        map.put("act", "hot_search");
        // The same type value 3 is sent with the hot and result requests of this tab.
        map.put("type", "3");
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                messageHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // A reply that fails to parse, or parses to null and then throws on .result,
                    // is reported as message 0, the same as a network error.
                    hotSearchBean = gson.fromJson(response, HotSearchBean1.class);
                    hotSearchList = hotSearchBean.result;
                    messageHandler.sendEmptyMessage(1);
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    private void requestSearchResult() {
        setLoadProgress2Visible(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "search");
        map.put("act", "search_result");
        // page and keyword are read when the request is built, so callers must set them first.
        map.put("page", String.valueOf(page));
        map.put("keywords", keyword);
        map.put("type", "3");
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // Undoes the page increment made by onLoadMore or message 8, so the failed page is
                // asked for again next time; page 1 is never lowered.
                if (page > 1) page--;
                messageHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    resultBean = gson.fromJson(response, ResultSearchBean2.class);
                    System.out.println("search:" + resultBean.toString());
                    // page still holds the requested page here, so 1 selects the replace path (2)
                    // and anything higher selects the append path (3).
                    if (page == 1) {
                        messageHandler.sendEmptyMessage(2);
                    } else {
                        messageHandler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                    if (page > 1) page--;
                    messageHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Handler() with no looper argument binds to the looper of the thread that constructs the
     * fragment. Network callbacks post what-codes here, so the view changes below run on that
     * thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 0: network or parse failure; shows the no-internet string and hides progress.
                case 0:
                    try {
                        showToast(getResources().getText(R.string.no_internet) + "");
                        setLoadProgress2Visible(false);
                    } catch (Exception e) {

                    }
                    break;
                case 1:
                    setLoadProgress2Visible(false);
                    try {
                        // Words are appended to hotKeywords; a null list or one with no entries
                        // hides the hot section.
                        if (hotSearchList != null) {
                            for (int i = 0; i < hotSearchList.size(); i++) {
                                hotKeywords.add(hotSearchList.get(i).words);
                            }
                            if (hotKeywords.isEmpty()) {
                                hotLayout.setVisibility(View.GONE);
                            } else {
                                hotAdapter = new HotSearchAdapter(getActivity(), hotKeywords);
                                hotGridView.setAdapter(hotAdapter);
                                hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Grid taps go to the activity through startSearch, like
                                        // history taps.
                                        startSearch(hotKeywords.get(position));
                                    }
                                });
                            }
                        } else {
                            hotLayout.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {

                    }
                    break;
                // 2: first page. The heading puts an opening quote plus the keyword in one view
                // and the closing quote in the next.
                case 2:
                    setLoadProgress2Visible(false);
                    try {
                        resultList = resultBean.result;
                        startLayout.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        quoteLeftText.setText("“" + keyword);
                        quoteRightText.setText("”");
                        if (resultBean != null) {
                            hasPendingPage = true;
                            // totalRecord is the server's count across all pages, not the size of
                            // this page.
                            resultCountText.setText("" + resultBean.totalRecord);
                        } else {
                            resultListView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                resultListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                                footerAdded = true;
                            }
                        }
                        // accumulatedResults aliases the first page's list, which the adapter
                        // shows; later pages are added to this same list.
                        accumulatedResults = resultList;
                        resultAdapter = new SearchUserAdapter(getActivity(), accumulatedResults);
                        resultListView.setAdapter(resultAdapter);
                        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    // position - 1 maps list position 1 to the first result.
                                    // Tapping an entry whose uid matches getUid() opens nothing.
                                    if (!getUid().equals(resultList.get(position - 1).uid)) {
                                        Intent intent = new Intent(getActivity(), MeShowUserInfoActivity.class);
                                        intent.putExtra("OtherId", resultList.get(position - 1).uid);
                                        startActivity(intent);                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }catch (Exception e) {

                    }
                    break;
                // 3: later pages. Rows are appended in place and the adapter is notified. The
                // listener is rebound to read accumulatedResults, since resultList now holds only
                // the newest page.
                case 3:
                    setLoadProgress2Visible(false);
                    try {
                        resultList = resultBean.result;
                        if (resultBean != null && resultList != null) {
                            hasPendingPage = true;
                            accumulatedResults.addAll(resultList);
                            resultAdapter.notifyDataSetChanged();
                            resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        if (!getUid().equals(accumulatedResults.get(position - 1).uid)) {
                                            Intent intent = new Intent(getActivity(), MeShowUserInfoActivity.class);
                                            intent.putExtra("OtherId", accumulatedResults.get(position - 1).uid);
                                            startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                            });
                        } else {
                            // A null result list from a later page ends paging with the no-more
                            // footer.
                            resultListView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                resultListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                                footerAdded = true;
                            }
                        }
                    }catch (Exception e) {

                    }
                    break;
                // 4: ends paging directly, without any request.
                case 4:
                    setLoadProgress2Visible(false);
                    resultListView.setPullLoadEnable(false);
                    if (!footerAdded) {
                        resultListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                        footerAdded = true;
                    }
                    break;
                // 8: advances one page only if the last reply succeeded. Consuming hasPendingPage
                // means a second 8 before the next reply does nothing.
                case 8:
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (hasPendingPage) {
                        hasPendingPage = false;
                        page++;
                        requestSearchResult();
                    }
                    break;
                // 101: sent from onActivityCreated; recolours the backgrounds with mode 2 when
                // AppUtil.getIsnotifynew returns true.
                case 101:
                    if (AppUtil.getIsnotifynew(getActivity())) {
                        NightModeUtils.setBackGroundColor(getActivity(), hotGridView, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), historyListView, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), hotLayout, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), historyLayout, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), resultLayout, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), resultListView, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), startLayout, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), searchBgText, 2);
                        NightModeUtils.setTitleBackGroundColor(getActivity(), gridBgView, 2);
                        NightModeUtils.setBackGroundColor(getActivity(), rootBgLayout, 2);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
