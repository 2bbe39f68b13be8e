/*
 * Loads a paged list of threads from the server (mod "my_thread", act "thread_list", with uid,
 * token and page) and shows it in an XListView with pull-to-refresh and load-more. fetchThreadList
 * sends the form, and its OkHttp callback parses the JSON with Gson off the UI thread. The
 * callback passes the outcome to messageHandler as message 1 (first page replaced), 4 (next page
 * appended) or 5 (no further page). The page counter and the canLoadMore gate are shared by the
 * pull callbacks, the network callback and the handler: a pull resets or advances page and closes
 * the gate, and the handled reply, or reopenRequestGate on failure, opens it again. Message 101
 * applies night-mode colours once at start.
 */
package cn.talletia.bbs.ui.fragments.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.ThreadListAdapter2;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.MyThread1Bean;
import cn.talletia.bbs.ui.activity.forum.ForumDetailActivity;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeForumFragment extends BaseFragment implements XListView.XListViewListener {

    /**
     * Last parsed server reply; only its result list is read.
     */
    private MyThread1Bean threadData;
    /**
     * List backing the adapter: replaced on page 1 and grown in place by message 4. Null makes
     * message 1 show the no-data layout instead of the list.
     */
    private List<MyThread1Bean.Thread1Bean> threads;
    private XListView forumListView;
    private RelativeLayout noDataLayout2;

    private int startPage = 1;

    /**
     * Created in initViews and used only to post the pull-to-refresh and load-more work with zero
     * delay.
     */
    private Handler refreshHandler;
    private ThreadListAdapter2 adapter;

    /**
     * One-based number of the page the current or next request asks for; onLoadMore raises it
     * before sending, and reopenRequestGate lowers it again when that request fails.
     */
    private int page = 1;
    /**
     * Gate against overlapping requests: cleared when onRefresh or onLoadMore sends a request, and
     * set back when message 1, 4 or 5 is handled, or after a failed call or a reply that fails to
     * parse.
     */
    private boolean canLoadMore = true;
    /**
     * True once message 5 has added the end footer, so it is added only once; cleared when message
     * 1 removes the footer and in onDestroyView.
     */
    private boolean noMoreFooterShown = false;
    /**
     * Footer view added by message 5, kept so that message 1 can remove it on the next first-page
     * load.
     */
    private View noMoreFooter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me_forum1,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInatanceState){
        super.onActivityCreated(saveInatanceState);
        // initViews must run first because message 101 and every reply handler use forumListView.
        // Sending 101 only queues it, so it runs after this method returns, by which time reload
        // has queued the request.
        initViews();
        messageHandler.sendEmptyMessage(101);
        // The first request goes out without clearing canLoadMore, so the gate does not hold back
        // a pull made during this load.
        reload();
    }

    private void initViews() {
        initNoData();
        initLoadProgress();

        // Views are looked up through the host activity, so these ids must be reachable from the
        // activity's view tree when onActivityCreated runs.
        forumListView= (XListView) getActivity().findViewById(R.id.forum1_lv_1);
        noDataLayout2= (RelativeLayout) getActivity().findViewById(R.id.forum1_rl_bg);

        forumListView.setPullRefreshEnable(true);
        refreshHandler=new Handler();
        forumListView.setAutoLoadEnable(true);
        forumListView.setXListViewListener(this);
        // The refresh label starts with the current time, and finishRefresh updates it after each
        // pull.
        forumListView.setRefreshTime(currentTimeText());
        forumListView.setFocusable(false);
    }

    private String currentTimeText() {
        // A new formatter is built on each call; the pattern gives two-digit month and day, then
        // 24-hour hour and minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Requests whatever page currently holds; it does not reset it to 1.
     */
    private void reload() {
        fetchThreadList();
    }
    /**
     * Left empty: loading is driven from onActivityCreated, the reload click and the pull
     * callbacks.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the view with id common_reload is handled, and it refetches the current page.
        switch (v.getId()){
            case R.id.common_reload:
                reload();
                break;
        }
    }

    private void fetchThreadList() {

        // page is sent as text, so after one load-more the form carries "2".
        FormBody request = new FormBody.Builder()
                .add("mod","my_thread")
                .add("act","thread_list")
                .add("uid",getUid())
                .add("token",getToken())
                .add("page",String.valueOf(page))
                .build();
        sendRequest(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts no message, so without this the gate would stay closed
                // and later pulls would send nothing.
                reopenRequestGate();
            }


            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson=new Gson();
                    // Runs on OkHttp's worker thread; threads is assigned here and read when
                    // messageHandler handles message 1. An empty body gives a null threadData, and
                    // the dereference below then throws.
                    threadData =gson.fromJson(response.body().string(), MyThread1Bean.class);
                    // Page 1 replaces the list; any later page is handed to the handler to append
                    // or to end the list.
                    if(page == 1) {
                        try {
                            if(threads != null) {
                                threads = null;
                            }
                            threads = threadData.result;
                            messageHandler.sendEmptyMessage(1);
                        }catch (Exception e){
                            System.out.println("fanhui:GG2" +e.getMessage());
                            threads = null;
                            messageHandler.sendEmptyMessage(1);
                        }
                    }else{
                        // A null result on a later page means there is nothing more to load and
                        // sends message 5; otherwise message 4 carries the new items in msg.obj.
                        if(threadData.result != null) {
                            messageHandler.obtainMessage(4, threadData.result).sendToTarget();
                        }else{
                            messageHandler.sendEmptyMessage(5);
                        }
                    }
                }
                catch (Exception e){
                    // Covers bodies that fail to parse and errors reading the body: the gate
                    // reopens and the page step is undone.
                    reopenRequestGate();
                }
            }
        });
    }

    private void reopenRequestGate() {
        // Posted to messageHandler so the gate and page change on the same queue that handles
        // replies, not on the OkHttp thread.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                canLoadMore = true;
                // Undoes onLoadMore's increment: a failed request for page 3 sets page back to 2,
                // so the next load-more asks for page 3 again. Page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        System.out.println("onRefresh:----------");
        // With no network only a toast is shown, and the pull indicator is not stopped here.
        if (baseUtil.isNetworkAvailable(getActivity())) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A pull while a request is outstanding sends nothing; page is reset only when
                    // a request actually goes out.
                    if (canLoadMore) {
                        page = 1;
                        fetchThreadList();
                        canLoadMore = false;
                    }
                    // Called whether or not a request was sent, so the pull indicator stops at
                    // once rather than when the reply arrives.
                    finishRefresh();
                }
            }, 0);
        } else {
            showToast(getResources().getText(R.string.no_internet) + "");
        }
    }

    @Override
    public void onLoadMore() {
        System.out.println("onLoadMore:----------");
        if (baseUtil.isNetworkAvailable(getActivity())) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore) {
                        // page advances before sending so that the request asks for the next page;
                        // reopenRequestGate steps it back if the request fails.
                        page++;
                        fetchThreadList();
                        canLoadMore = false;
                    }
                    finishRefresh();
                }
            }, 0);
        } else {
            showToast(getResources().getText(R.string.no_internet) + "");
        }
    }

    private void finishRefresh() {
        forumListView.stopRefresh();         // 刷新完毕
        forumListView.stopLoadMore();           //停止加载
        forumListView.setRefreshTime(currentTimeText());   //设置刷新时间
    }

    /**
     * Each case catches and ignores its own exceptions, so a failure in view work does not escape
     * handleMessage.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The gate reopens before any view work, so an exception below still lets
                        // later pulls through.
                        canLoadMore = true;
                        // When the end footer was shown, a first-page reply removes it and
                        // re-enables load-more, so paging can start again from page 1.
                        if (noMoreFooter != null) {
                            forumListView.removeFooterView(noMoreFooter);
                            noMoreFooter = null;
                            noMoreFooterShown = false;
                            forumListView.setPullLoadEnable(true);
                        }
                        if (threads == null) {
                            forumListView.setVisibility(View.GONE);
                            setNoDataVisible(true);
                        } else {
                            forumListView.setVisibility(View.VISIBLE);
                            setNoDataVisible(false);
                            // A new adapter is built for every first-page reply; later pages add
                            // to threads and notify this adapter.
                            adapter = new ThreadListAdapter2(getActivity(), threads);
                            forumListView.setAdapter(adapter);
                            forumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        // List positions run one above the index into threads, so
                                        // position 3 opens threads.get(2). Position threads.size()
                                        // + 2 is ignored, and other out-of-range positions throw
                                        // into the empty catch.
                                        if (threads.size() + 2 != position) {
                                            // A special value of "10" opens ForumDetailActivity
                                            // and any other value opens NewsForumDetailActivity;
                                            // both receive the thread's tid.
                                            if (threads.get(position - 1).special.equals("10"))
                                            {
                                                Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                                                intent.putExtra("tid", threads.get(position - 1).tid);
                                                navigateTo(intent);
                                            }
                                            else
                                            {
                                                Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
                                                intent.putExtra("tid", threads.get(position - 1).tid);
                                                navigateTo(intent);
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {

                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }

                    break;
                case 4:
                    canLoadMore = true;
                    setLoadProgressVisible(false);
                    try {
                        if (msg.obj != null) {
                            // Adds to the same list the adapter was built with, then notifies the
                            // adapter so the new rows are drawn.
                            threads.addAll((List<MyThread1Bean.Thread1Bean>) msg.obj);
                            adapter.notifyDataSetChanged();
                        } else {
                            forumListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                            noMoreFooterShown = true;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 5:
                    setLoadProgressVisible(false);
                    try {
                        canLoadMore = true;
                        // End of data: load-more is switched off and one footer is added,
                        // remembered in noMoreFooter so message 1 can remove it later.
                        forumListView.setPullLoadEnable(false);
                        if (!noMoreFooterShown) {
                            noMoreFooter = getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null);
                            forumListView.addFooterView(noMoreFooter);
                            noMoreFooterShown = true;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 101:
                    // Colours change only when AppUtil.getIsnotifynew reports true; the list and
                    // the no-data background both get mode 2.
                    if(AppUtil.getIsnotifynew(getContext()) ) {
                        NightModeUtils.setBackGroundColor(getContext(), forumListView, 2);
                        NightModeUtils.setBackGroundColor(getContext(), noDataLayout2, 2);
                    }
                    break;
            }
        }
    };
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the adapter and list view references when the fragment is destroyed.
        adapter = null;
        forumListView = null;
        System.gc();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view gets a new list, so paging restarts at page 1 and the footer state is
        // cleared to match.
        page = 1;
        noMoreFooterShown = false;
        noMoreFooter = null;
    }
}
