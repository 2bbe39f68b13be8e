/*
 * Loads a paged list of notification rows from the server (mod notification, act app) and opens
 * NewsForumDetailActivity with a row's tid when that row is tapped. onCreate builds the views,
 * requests page 1, and then posts messages 88 and 101. requestMessages sends the form through
 * okCall. Its OkHttp callback parses the reply with Gson off the main thread and reports back only
 * through messageHandler, which makes every list, footer and empty-view change. onRefresh and
 * onLoadMore advance requestTag and set page before each request. A reply or failure whose tag no
 * longer matches is dropped, so only replies for the current requestTag change the screen.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.FormBody;
import okhttp3.Call;
import okhttp3.Callback;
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

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.FavourMsgAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MsgFavourBean;
import cn.talletia.bbs.ui.activity.forum.NewsForumDetailActivity;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeMsgfavourActivity extends BaseActivity implements
        XListView.XListViewListener {
    private XListView listView;
    private MsgFavourBean favourBean;
    /**
     * Rows the adapter is built from. For a page-1 reply this is set inside the OkHttp callback,
     * and case 4 extends it. It is null until a page arrives, and also when the server sends no
     * result.
     */
    private List<MsgFavourBean.Result> results;
    private FavourMsgAdapter adapter;
    private Handler handler;
    private Toolbar toolbar;
    private RelativeLayout titleLayout, bgLayout, noDataLayout;
    private TextView noDataText;
    private View titleView;
    /**
     * What-code for a page-1 reply, which messageHandler handles as case 1.
     */
    private int successWhat = 1;
    /**
     * Starts at -1, so the first load sends dTag -1. After that, nextRequestTag keeps it within
     * 1..100.
     */
    private int requestTag = -1;// 请求的标签，用来辨别返回的数据针对哪次请求
    private int page = 1;// 请求的页码，因为加载更多需要写上，所以先声明一个页面
    private boolean footerAdded = false;// “没有更多”的底部视图是否已被添加
    private View footerView;
    /**
     * Highest page shown so far. It is 0 before any reply, 1 after case 1, and then the arg1 of
     * each non-null case 4. onLoadMore asks for loadedPage + 1.
     */
    private int loadedPage = 0;
    @Override
	protected int getContentViewId() {
		return R.layout.activity_me_msgfavour;
	}
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		startLoad();
		// Both messages are queued behind onCreate. Case 88 turns codingTo on for the first load,
		// and case 101 applies the night colours.
		messageHandler.sendEmptyMessage(88);
		messageHandler.sendEmptyMessage(101);
	}
    private void initViews() {
        commonTitle(getResources().getText(R.string.msg_zan)+"");
        nodataInit(getResources().getString(
                R.string.message_no_data_zan));
        codingInit();
        listView = (XListView) findViewById(R.id.msg_favour_lv);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        bgLayout = (RelativeLayout) findViewById(R.id.msg_favour_rl_bg);
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) findViewById(R.id.common_tv_nodata);
        titleView = findViewById(R.id.msgmy_title_view);
        listView.setPullRefreshEnable(true);
        handler = new Handler();
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // 设置进入时的更新时间
        listView.setRefreshTime(getRefreshTime());
        listView.setFocusable(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                try {
                    // List positions run one ahead of results indices, so position 1 opens
                    // results[0], and position results.size()+2 is skipped. A null results or any
                    // other out-of-range position throws, and the catch drops the tap.
                    if (position != (results.size() + 2)) {
                        Intent intent = new Intent(MeMsgfavourActivity.this,
                                NewsForumDetailActivity.class);
                        intent.putExtra("tid",
                                results.get(position - 1).tid);
                        goNextIntentActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

        });
    }
    private String getRefreshTime() {
        // Month-day and 24-hour time with no year, shown as the list's last refresh time.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return df.format(new Date());
    }

    private void startLoad() {
        // 判断是否有网络
        if (baseUtil.isNetworkAvailable(this)) {
            requestMessages();
        } else {
            ToastUtil.showToast(MeMsgfavourActivity.this, getResources()
                    .getText(R.string.no_internet) + "");
        }
    }
    /**
     * Reload reruns startLoad with the current requestTag and page, so it asks again for whatever
     * page was last set.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                back();
                break;

            case R.id.common_reload:
                startLoad();
                break;
            default:
                break;
        }
    }
    private void requestMessages() {
        // Snapshot of the tag this request is sent with. The callbacks compare it with the live
        // requestTag, which a later refresh or load-more may already have advanced.
        final int tag = requestTag;

        // The form carries page and the tag as dTag. The success branch reads dTag back from the
        // parsed reply and compares it with requestTag.
        okCall(
                new FormBody.Builder().add("mod", "notification")
                        .add("act", "app").add("uid", getUid())
                        .add("token", getToken())
                        .add("page", String.valueOf(page))
                        .add("dTag", requestTag + "").build())
                .enqueue(new Callback() {

                    // A failed call posts message 7, which ends the loading state.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        messageHandler.obtainMessage(7, tag, 0).sendToTarget();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {

                            Gson gson = new Gson();
                            // Runs on an OkHttp background thread. A missing body, unreadable JSON
                            // or a null bean throws into the catch below.
                            final MsgFavourBean favourBean = gson.fromJson(
                                    response.body()
                                            .string(),
                                    MsgFavourBean.class);
                            // errCode -1 is handled only for the latest request. On page 1 it
                            // shows the empty view (6); on later pages it ends paging (5).
                            if (favourBean.errCode == -1 && tag == requestTag) {
                                // page is read when the reply arrives, not when the request was
                                // sent. A matching tag means no newer refresh or load-more has
                                // reset it.
                                if (page == 1) {
                                    messageHandler
                                            .sendEmptyMessage(6);
                                } else {
                                    messageHandler
                                            .sendEmptyMessage(5);
                                }
                            }else{
                                // 判断接口标签是否本次连接标签，如果不是则代表其他连接，该连接废弃
                                if (favourBean.dTag == requestTag
                                        && favourBean.errCode != -1) {
                                    // 如果页面为1，代表是下拉刷新，先清空列表数据，再加上新数据
                                    if (page == 1) {
                                        // The list is swapped here, before case 1 rebuilds the
                                        // adapter from it. A null result leaves results null, and
                                        // case 1 then shows the empty view.
                                        if (results != null) {
                                            results = null;
                                        }
                                        // 获取网络返回的数据
                                        results = favourBean.result;
                                        // 发送listView刷新完毕消息
                                        messageHandler
                                                .sendEmptyMessage(successWhat);
                                    } else {
                                        // 如果不为1，代表加载更多数据
                                        // Message 4 carries the result; a null result ends
                                        // paging there.
                                        messageHandler.obtainMessage(4, page, 0, favourBean.result)
                                                .sendToTarget();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Tagged like onFailure, so case 7 ignores a parse error from a
                            // superseded request.
                            messageHandler.obtainMessage(7, tag, 0).sendToTarget();
                        }
                    }
                });
    }
    @Override
    public void onRefresh() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            // A delay of 0 still moves the work to a later turn of the main looper, after the pull
            // callback returns.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The tag steps through 1 to 100, so two consecutive requests never share
                    // a tag.
                    requestTag = nextRequestTag();

                    // 每次请求之前加载的页面都初始为1
                    page = 1;
                    requestMessages();
                    // Load-more stays off until message 1 calls setPullLoadEnable(true) after a
                    // page-1 reply.
                    listView.setPullLoadEnable(false);
                    // Stops both pull indicators at once and stamps the refresh time. The reply
                    // itself is handled later by messageHandler.
                    stopLoading();
                }
            }, 0);
        } else {
            toast(getResources().getText(R.string.no_internet) + "");
        }
    }
    @Override
    public void onLoadMore() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With loadedPage 2 this asks for page 3. The new tag makes any reply still
                    // pending for an earlier request no longer match.
                    requestTag = nextRequestTag();
                    // page is the one after the last page that arrived, so a failed or dropped page
                    // is asked for again.
                    page = loadedPage + 1;
                    requestMessages();
                    stopLoading();
                }
            }, 0);
        } else {
            toast(getResources().getText(R.string.no_internet) + "");
        }
    }
    private int nextRequestTag() {
        // Examples: -1 or 100 gives 1, 1 gives 2, and 99 gives 100.
        return (requestTag >= 1 && requestTag < 100) ? requestTag + 1 : 1;
    }
    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getRefreshTime());
    }
    
    /**
     * Built on the main thread together with the activity, so every case runs there and may touch
     * views.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Page-1 reply. It re-enables load-more, resets loadedPage to 1 and removes the
                // no-more footer, so paging can restart after a refresh that follows the end of
                // the list.
                case 1:
                    try {
                        codingTo(false);
                        listView.setPullLoadEnable(true);
                        loadedPage = 1;
                        if (footerAdded) {
                            listView.removeFooterView(footerView);
                            footerAdded = false;
                        }
                        if (results != null) {
                            adapter = new FavourMsgAdapter(
                                    getApplicationContext(), results);
                            listView.setAdapter(adapter);
                            nodataTo(false);
                        } else {
                            nodataTo(true);
                        }
                    } catch (Exception e) {
                    }

                    break;
                case 4:
                    try {
                        codingTo(false);
                        // Appends the page carried by the message to the list the adapter holds.
                        @SuppressWarnings("unchecked")
                        List<MsgFavourBean.Result> more = (List<MsgFavourBean.Result>) msg.obj;
                        if (more != null) {
                            loadedPage = msg.arg1;
                            // results is still null when the page-1 reply had no result, so the
                            // first non-null later page builds the adapter instead of appending.
                            if (results == null) {
                                results = more;
                                adapter = new FavourMsgAdapter(
                                        getApplicationContext(), results);
                                listView.setAdapter(adapter);
                                nodataTo(false);
                            } else {
                                results.addAll(more);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null page means there are no further pages. Load-more is turned
                            // off, and footerAdded keeps the no-more footer from being added
                            // twice.
                            listView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                footerView = getLayoutInflater()
                                        .inflate(R.layout.common_listview_footernomore, null);
                                listView.addFooterView(footerView);
                                footerAdded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                // errCode -1 past page 1 gives the same end-of-list handling as a null page in
                // case 4.
                case 5:
                    try {
                        codingTo(false);
                        listView.setPullLoadEnable(false);
                        if (!footerAdded) {
                            footerView = getLayoutInflater()
                                    .inflate(R.layout.common_listview_footernomore, null);
                            listView.addFooterView(footerView);
                            footerAdded = true;
                        }
                    } catch (Exception e) {
                    }
                    break;

                // errCode -1 on page 1 shows the shared empty layout directly. The list and
                // loadedPage are left as they were.
                case 6:
                    try {
                        codingTo(false);
                        noDataLayout
                                .setVisibility(View.VISIBLE);
                        noDataText
                                .setText(R.string.message_no_data_zan);
                    } catch (Exception e) {
                    }

                    break;

                // The request failed or its reply could not be read.
                case 7:
                    try {
                        // A failure from a superseded request is ignored, so it neither clears
                        // codingTo nor toasts while a newer request is pending.
                        if (msg.arg1 == requestTag) {
                            codingTo(false);
                            toast(getResources().getText(R.string.no_internet) + "");
                        }
                    } catch (Exception e) {
                    }
                    break;

                // Only onCreate posts this. Cases 1, 4, 5, 6, and a current-tag case 7, turn
                // codingTo off again.
                case 88:
                    try {
                        codingTo(true);
                    } catch (Exception e) {
                    }
                    break;
                case 101:
                    // Only when getIsnotifynew is true are the title, backgrounds, list and title
                    // view recoloured with mode 2, and the toolbar installed as the action bar
                    // with an up arrow.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xff3c3c3f);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(),
                                titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),
                                bgLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),
                                listView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),
                                titleView, 2);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMsgfavourActivity.this, getResources()
                                .getColor(R.color.night_title_color),0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setStatusBarMode(MeMsgfavourActivity.this, false);
                    }
                    break;
            }
        };
    };
}
