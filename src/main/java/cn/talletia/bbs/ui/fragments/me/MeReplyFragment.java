/*
 * Loads a paged list of reply entries from the server (mod "my_thread", act "reply_thread_list",
 * with uid, token and page) into an XListView with pull-to-refresh and load-more. fetchReplyList
 * sends the form, and its OkHttp callback parses the JSON with Gson. The callback passes the
 * outcome to messageHandler as message firstPageWhat (list replaced), 4 (items appended) or 5 (end
 * of list). page and canLoadMore are shared by the pull callbacks, the network callback and the
 * handler: a pull changes page and closes the gate, and the handled reply or restorePaging opens
 * it again. Message 101 sets night-mode colours after the first request is queued.
 */
package cn.talletia.bbs.ui.fragments.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.ReplyListAdapter;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.MyThread2Bean;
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

public class MeReplyFragment extends BaseFragment implements XListView.XListViewListener {

    /**
     * Last parsed reply; only its result list is read.
     */
    private MyThread2Bean replyData;
    /**
     * List backing the adapter: replaced on page 1 and extended in place by message 4. Null makes
     * message 1 show the no-data layout.
     */
    private List<MyThread2Bean.Thread2Bean> replies;
    private XListView replyListView;
    private RelativeLayout noDataLayout3;
    private RelativeLayout userBgLayout;
    private TextView noDataText2;
    /**
     * Message code for a first-page reply; its value 1 routes it to case 1 of messageHandler.
     */
    private int firstPageWhat = 1;

    private Handler refreshHandler;
    private ReplyListAdapter adapter;

    /**
     * One-based page number for the current or next request; onLoadMore raises it before sending,
     * and restorePaging lowers it when that request fails.
     */
    private int page = 1;
    /**
     * Cleared when a request goes out and set back by handling message 1, 4 or 5, or after a failed
     * call or an unparsable reply.
     */
    private boolean canLoadMore = true;
    /**
     * Set once the end footer is added, so messages 4 and 5 never add a second one; nothing in
     * this class clears it.
     */
    private boolean noMoreFooterShown = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me_forum2,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInatanceState){
        super.onActivityCreated(saveInatanceState);
        // initViews must run before the request and message 101 because both the reply handling
        // and 101 use the views it finds. reload is called without clearing canLoadMore.
        initViews();
        reload();
        messageHandler.sendEmptyMessage(101);
    }

    private void initViews() {
        initLoadProgress();

        // Looked up through the host activity, so these ids must be reachable from its view tree
        // when onActivityCreated runs.
        replyListView= (XListView) getActivity().findViewById(R.id.forum2_lv_1);
        userBgLayout= (RelativeLayout) getActivity().findViewById(R.id.forum_user_rl_bg);
        noDataLayout3 = (RelativeLayout) getActivity().findViewById(R.id.common_post_rl_nodata);
        noDataText2= (TextView) getActivity().findViewById(R.id.common_post_tv_nodata);

        replyListView.setPullRefreshEnable(true);
        refreshHandler=new Handler();
        // Load-more starts switched on; messages 4 and 5 can switch it off, and no message handler
        // switches it back on.
        replyListView.setPullLoadEnable(true);
        replyListView.setAutoLoadEnable(true);
        replyListView.setXListViewListener(this);
        replyListView.setRefreshTime(currentTimeText());
        replyListView.setFocusable(false);
    }

    private String currentTimeText() {
        // Two-digit month and day, then 24-hour time, for the refresh label.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Requests the page currently held in page, without resetting it.
     */
    private void reload() {
        fetchReplyList();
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
        // Only the common_reload view is handled, and it refetches.
        switch (v.getId()){
            case R.id.common_reload:
                reload();
                break;
        }
    }
    private void fetchReplyList() {

        FormBody request = new FormBody.Builder()
                .add("mod","my_thread")
                .add("act","reply_thread_list")
                .add("uid",getUid())
                .add("token",getToken())
                .add("page",String.valueOf(page))
                .build();
        sendRequest(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Failed calls post no message, so this is the step that reopens the gate.
                restorePaging();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson=new Gson();
                    // Parsed on OkHttp's worker thread; replies is assigned here and read when
                    // messageHandler handles the first-page message. An empty body yields a null
                    // replyData, and the dereference below then throws.
                    replyData =gson.fromJson(response.body().string(), MyThread2Bean.class);
                    // Page 1 replaces the list; later pages go to the handler to append or to end
                    // the list.
                    if(page == 1) {
                        try {
                            if(replies != null) {
                                replies = null;
                            }
                            replies = replyData.result;
                            messageHandler.sendEmptyMessage(firstPageWhat);
                        }catch (Exception e){
                            System.out.println("fanhui:GG2" +e.getMessage());
                            restorePaging();
                        }
                    }else{
                        // A null result on a later page means the end of the list and sends
                        // message 5; otherwise message 4 carries the new items.
                        if(replyData.result != null) {
                            messageHandler.obtainMessage(4, replyData.result).sendToTarget();
                        }else{
                            messageHandler.sendEmptyMessage(5);
                        }
                    }
                }
                catch (Exception e){
                    restorePaging();
                }
            }
        });
    }

    private void restorePaging() {
        // Runs on messageHandler's queue, so page and the gate change alongside reply handling
        // rather than on the OkHttp thread.
        messageHandler.post(new Runnable() {
            @Override
            public void run() {
                canLoadMore = true;
                // Reverts onLoadMore's step: a failed request for page 4 puts page back to 3, so
                // the next load-more retries page 4. Page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // Offline, only a toast is shown and the pull indicator is left running.
        if (baseUtil.isNetworkAvailable(getActivity())) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // page is reset only when a request is sent.
                    if (canLoadMore) {
                        page = 1;
                        fetchReplyList();
                        canLoadMore = false;
                    }
                    // Stops the indicator at once, whether or not a request was sent.
                    finishRefresh();
                }
            }, 0);
        } else {
            showToast(getResources().getText(R.string.no_internet) + "");
        }
    }

    @Override
    public void onLoadMore() {
        if (baseUtil.isNetworkAvailable(getActivity())) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (canLoadMore) {
                        // Advances first so the request asks for the next page; restorePaging
                        // steps it back on failure.
                        page++;
                        fetchReplyList();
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
        replyListView.stopRefresh();         // 刷新完毕
        replyListView.stopLoadMore();           //停止加载
        replyListView.setRefreshTime(currentTimeText());   //设置刷新时间
    }

    /**
     * Handles reply outcomes (first page, appended page, end of list) and 101 for night-mode
     * colours; exceptions in each case are caught and ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // Reopens the gate first, so an exception in the view work below does not
                        // block later pulls.
                        canLoadMore = true;
                        if (replies == null) {
                            // Only the no-data layout is toggled; the list stays visible, and the
                            // end footer and the load-more setting are left as they were.
                            noDataLayout3.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout3.setVisibility(View.GONE);
                            // A fresh adapter is built for each first-page reply; later pages add
                            // to replies and notify it.
                            adapter = new ReplyListAdapter(getActivity(), replies);
                            replyListView.setAdapter(adapter);
                            replyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        // Positions run one above the index into replies, so
                                        // position 2 opens replies.get(1). Position replies.size()
                                        // + 2 is skipped, and other out-of-range positions throw
                                        // into the empty catch.
                                        if (replies.size() + 2 != position) {
                                            // A special of "10" opens ForumDetailActivity and
                                            // anything else opens NewsForumDetailActivity; both
                                            // receive tid and pid from the entry.
                                            if (replies.get(position - 1).special.equals("10"))
                                            {
                                                Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                                                intent.putExtra("tid", replies.get(position - 1).tid);
                                                intent.putExtra("pid",replies.get(position - 1).pid);
                                                navigateTo(intent);
                                            }
                                            else
                                            {
                                                Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
                                                intent.putExtra("tid", replies.get(position - 1).tid);
                                                intent.putExtra("pid",replies.get(position - 1).pid);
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
                    try {
                        if (msg.obj != null) {
                            // Adds to the list the adapter was built on, then notifies the adapter
                            // so the new rows are drawn.
                            replies.addAll((List<MyThread2Bean.Thread2Bean>) msg.obj);
                        adapter.notifyDataSetChanged();
                        } else {
                            replyListView.setPullLoadEnable(false);
                            if(!noMoreFooterShown){
                                replyListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                                noMoreFooterShown=true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 5:
                    canLoadMore = true;
                    try {
                        // End of list: load-more is switched off and a single footer is added,
                        // guarded by noMoreFooterShown.
                        replyListView.setPullLoadEnable(false);
                        if(!noMoreFooterShown){
                            replyListView.addFooterView(getActivity().getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                            noMoreFooterShown=true;
                        }
                    } catch (Exception e) {
                    }

                    break;
                case 101:
                    // Colours change only when AppUtil.getIsnotifynew reports true; four views get
                    // mode 2.
                    if(AppUtil.getIsnotifynew(getContext()) ) {
                        NightModeUtils.setBackGroundColor(getContext(), noDataLayout3, 2);
                        NightModeUtils.setBackGroundColor(getContext(), userBgLayout, 2);
                        NightModeUtils.setBackGroundColor(getContext(), replyListView, 2);
                        NightModeUtils.setText1Color(getContext(), noDataText2, 2);
                    }
                    break;
            }
        }
    };
    @Override
    public void onDestroy()
    {

        super.onDestroy();
        // Releases the adapter and list view references when the fragment is destroyed.
        adapter = null;
        replyListView = null;
        System.gc();
    }
}
