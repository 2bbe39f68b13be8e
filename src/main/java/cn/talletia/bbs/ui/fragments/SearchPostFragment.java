/*
 * Shows search history and hot words until a search runs, then lists the matching threads and
 * loads further pages on demand. The host NewsSearchActivity starts a search through the listener
 * set in onActivityCreated, which resets page to 1 and requests results; load-more raises page and
 * requests again. keyword, page and results are shared by those callbacks, and results is the list
 * the adapter shows. A tap on a history or hot word goes back to the activity through its handler
 * rather than searching here.
 */
package cn.talletia.bbs.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.BbsBaseAdapter;
import cn.talletia.bbs.adapter.HistoryAdapter;
import cn.talletia.bbs.adapter.HotSearchAdapter;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.HotSearchBean1;
import cn.talletia.bbs.bean.ResultSearchBean1;
import cn.talletia.bbs.ui.activity.NewsSearchActivity;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.myGridView;
import cn.talletia.bbs.ui.view.myListview;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.SpUtil;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The posts tab of the search screen: history ("search_history1") and hot words before a search,
 * then the threads found (mod=search, act=search_result, type=1), page by page. A tap on a word
 * searches through NewsSearchActivity; a tap on a thread opens it.
 */
public class SearchPostFragment extends BaseFragment implements XListView.XListViewListener {

    /**
     * startLayout holds history and hot words and is hidden once the first page of results
     * arrives; resultLayout is shown in its place.
     */
    private LinearLayout startLayout;
    private LinearLayout historyLayout;
    private LinearLayout hotLayout;
    private LinearLayout resultLayout;
    private myListview historyListView;
    private myGridView hotGridView;
    private TextView keywordText;
    private TextView resultCountText;
    private XListView resultListView;
    private PostResultAdapter resultAdapter;
    /**
     * Filled by requestResults and handed to the adapter; each change is followed by
     * notifyDataSetChanged.
     */
    private final List<ResultSearchBean1.SearchBean1> results = new ArrayList<ResultSearchBean1.SearchBean1>();
    /**
     * keyword and page describe the current request: page 1 means a new search, and higher pages
     * append to the list.
     */
    private String keyword = "";
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_1, container, false);
        startLayout = (LinearLayout) view.findViewById(R.id.search_ll_start1);
        historyLayout = (LinearLayout) view.findViewById(R.id.search_ll_history1);
        hotLayout = (LinearLayout) view.findViewById(R.id.search_ll_hot1);
        resultLayout = (LinearLayout) view.findViewById(R.id.search_ll_result1);
        historyListView = (myListview) view.findViewById(R.id.search_lv_history1);
        hotGridView = (myGridView) view.findViewById(R.id.search_gv_hot1);
        keywordText = (TextView) view.findViewById(R.id.search_tv_name1);
        resultCountText = (TextView) view.findViewById(R.id.search_tv_result1);
        resultListView = (XListView) view.findViewById(R.id.search_lv_result1);
        view.findViewById(R.id.search_tv_clean1).setOnClickListener(this);
        // Only loading more is offered; pull-to-refresh is off, and onRefresh just stops its
        // indicator.
        resultListView.setPullRefreshEnable(false);
        resultListView.setXListViewListener(this);
        resultAdapter = new PostResultAdapter(getActivity(), results);
        resultListView.setAdapter(resultAdapter);
        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of results. Position 0 and any position past the
                // last thread are ignored, and position 1 opens results.get(0).
                if (position >= 1 && position <= results.size()) {
                    ResultSearchBean1.SearchBean1 thread = results.get(position - 1);
                    // A thread whose special is "10" opens ForumDetailActivity; any other value,
                    // including null, opens NewsForumDetailActivity.
                    Intent intent = new Intent(getActivity(), "10".equals(thread.special)
                            ? ForumDetailActivity.class : NewsForumDetailActivity.class);
                    intent.putExtra("tid", thread.tid);
                    navigateTo(intent);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NewsSearchActivity) getActivity()).setPostListener(new NewsSearchActivity.SearchPostListener() {
            @Override
            public void onSearch(String args) {
                // Arguments arrive as "command,keyword". Splitting with a limit of 2 keeps commas
                // inside the keyword, so "startsearch,a,b" searches "a,b", and "startsearch" alone
                // searches the empty string. Any other command is ignored.
                String[] parts = args.split(",", 2);
                if (parts[0].equals("startsearch")) {
                    keyword = parts.length > 1 ? parts[1] : "";
                    // Resetting page makes onResponse clear the earlier results and replace the
                    // heading and the count.
                    page = 1;
                    requestResults();
                }
            }
        });
        loadHistory();
        requestHotWords();
    }

    @Override
    protected void loadData() {
    }

    private void loadHistory() {
        // History is stored as one comma-separated string. The empty string means no history, and
        // the clear button writes exactly that.
        String history = SpUtil.getString(getActivity(), "search_history1", "");
        if (history.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
            return;
        }
        historyLayout.setVisibility(View.VISIBLE);
        // Duplicates are dropped through AppUtil.removeDuplicate. The list is final so the click
        // listener below can read a word by its position.
        final List<String> words = AppUtil.removeDuplicate(Arrays.asList(history.split(",")));
        historyListView.setAdapter(new HistoryAdapter(getActivity(), words));
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startSearch(words.get(position));
            }
        });
    }

    /** Hands the word to the search screen, which fills the box and searches (message 100). */
    private void startSearch(String word) {
        Message message = Message.obtain();
        message.what = 100;
        message.obj = word;
        ((NewsSearchActivity) getActivity()).messageHandler.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_tv_clean1) {
            // Writing the empty string and then reloading hides the history section at once.
            SpUtil.putString(getActivity(), "search_history1", "");
            showToast("搜索记录已清空");
            loadHistory();
        }
    }

    private void requestHotWords() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "search");
        map.put("act", "hot_search");
        map.put("type", "1");
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                hotLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                // words is final so the grid's click listener can map a position back to its word.
                final List<String> words = new ArrayList<String>();
                try {
                    for (HotSearchBean1.SearchBean1 hot : new Gson().fromJson(response, HotSearchBean1.class).result) {
                        words.add(hot.words);
                    }
                } catch (Exception e) {
                }
                // A reply that fails to parse leaves words empty and ends up here, so the hot
                // section is hidden just as it is on a network error.
                if (words.isEmpty()) {
                    hotLayout.setVisibility(View.GONE);
                    return;
                }
                hotGridView.setAdapter(new HotSearchAdapter(getActivity(), words));
                hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startSearch(words.get(position));
                    }
                });
            }
        });
    }

    private void requestResults() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "search");
        map.put("act", "search_result");
        map.put("page", String.valueOf(page));
        map.put("keywords", keyword);
        map.put("type", "1");
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                resultListView.stopLoadMore();
                // Rolling page back lets the next load-more ask for the same page again: if page 3
                // fails, page returns to 2 and the next onLoadMore requests 3. A failed first page
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                showToast(getResources().getText(R.string.no_internet) + "");
            }

            @Override
            public void onResponse(String response) {
                // The load-more indicator is stopped before parsing, so it does not keep spinning
                // when the reply is dropped below.
                resultListView.stopLoadMore();
                ResultSearchBean1 bean;
                try {
                    bean = new Gson().fromJson(response, ResultSearchBean1.class);
                } catch (Exception e) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // Only the first page clears old results and switches from the start view to the
                // result view, so a new keyword never mixes with earlier threads; later pages
                // append.
                if (page == 1) {
                    results.clear();
                    startLayout.setVisibility(View.GONE);
                    resultLayout.setVisibility(View.VISIBLE);
                    keywordText.setText("“" + keyword + "”");
                    resultCountText.setText(String.valueOf(bean.totalRecord));
                }
                if (bean.result != null) {
                    results.addAll(bean.result);
                }
                // Load-more stays on while pages remain. With totalPage 3 it is on after pages 1
                // and 2 and off after page 3; a totalPage of 0 turns it off at once.
                resultListView.setPullLoadEnable(page < bean.totalPage);
                resultListView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        resultListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, and onError lowers it again if the request fails.
        page++;
        requestResults();
    }

    /** A found thread: author, time, title, views and replies. */
    private static class PostResultAdapter extends BbsBaseAdapter<ResultSearchBean1.SearchBean1> {

        PostResultAdapter(Activity activity, List<ResultSearchBean1.SearchBean1> list) {
            super(activity, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row view is inflated only when none is passed in, and
            // bindThread then fills it from the item.
            if (convertView == null) {
                convertView = inflate(R.layout.item_thread);
            }
            ResultSearchBean1.SearchBean1 item = getItem(position);
            bindThread(convertView, item.avatar, item.author, null, item.dateline, item.subject, null,
                    item.views, item.replies);
            return convertView;
        }
    }
}
