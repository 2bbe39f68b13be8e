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

/**
 * Shows the list of "liked" notifications, with pull-to-refresh and paging. Replies arrive on an
 * OkHttp worker thread. There they only store fields and post message ids to messageHandler, which
 * does all view work on the main thread.
 */
public class MeMsgfavourActivity extends BaseActivity implements
        XListView.XListViewListener {
    private XListView listView;
    private MsgFavourBean favourBean;
    private List<MsgFavourBean.Result> results;
    private FavourMsgAdapter adapter;
    private Handler handler;
    private Toolbar toolbar;
    private RelativeLayout titleLayout, bgLayout, noDataLayout;
    private TextView noDataText;
    private View titleView;
    private int successWhat = 1;
    private int requestTag = -1;// 请求的标签，用来辨别返回的数据针对哪次请求
    private int page = 1;// 请求的页码，因为加载更多需要写上，所以先声明一个页面
    private boolean footerAdded = false;// “没有更多”的底部视图是否已被添加
    @Override
	protected int getContentViewId() {
		return R.layout.activity_me_msgfavour;
	}
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		startLoad();
		// Message 88 shows the loading view and 101 applies the night colours. Both are queued, so
		// they run after onCreate returns, while the request from startLoad is already sent.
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
                    // List positions are offset by one: position 1 opens results index 0. Position
                    // results.size() + 2 is ignored. A tap while results is still null throws, and
                    // the catch swallows it.
                    if (position != (results.size() + 2)) {
                        Intent intent = new Intent(MeMsgfavourActivity.this,
                                NewsForumDetailActivity.class);
                        intent.putExtra("tid",
                                results.get((int) position - 1).tid);
                        goNextIntentActivity(intent);
                    }
                } catch (Exception e) {
                }
            }

        });
    }
    private String getRefreshTime() {
        // Gives a zero-padded month-day and 24-hour time, so 9:05 in the evening shows as 21:05.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return df.format(new Date());
    }

    /**
     * Without a network only a toast is shown. No request is made, and the loading view from
     * message 88 stays.
     */
    private void startLoad() {
        // 判断是否有网络
        if (baseUtil.isNetworkAvailable(this)) {
            requestMessages();
        } else {
            ToastUtil.showToast(MeMsgfavourActivity.this, getResources()
                    .getText(R.string.no_internet) + "");
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                back();
                break;

            // Reload repeats the request with the current page and requestTag; neither is reset
            // here.
            case R.id.common_reload:
                startLoad();
                break;
            default:
                break;
        }
    }
    private void requestMessages() {

        // act=app selects this list. The page and requestTag go out as strings, and the reply's
        // dTag is later compared with requestTag.
        okCall(
                new FormBody.Builder().add("mod", "notification")
                        .add("act", "app").add("uid", getUserId_2())
                        .add("token", getToken())
                        .add("page", String.valueOf(page))
                        .add("dTag", requestTag + "").build())
                .enqueue(new Callback() {

                    // A failed call posts no message, so the list and loading state are left as
                    // they are.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {

                            Gson gson = new Gson();
                            favourBean = gson.fromJson(
                                    response.body()
                                            .string(),
                                    MsgFavourBean.class);
                            // errCode -1 is handled before the dTag check, so it applies to any
                            // reply. On page 1 it shows the empty view (6); on later pages it ends
                            // paging (5).
                            if (favourBean.errCode == -1) {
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
                                        // page is read when the reply arrives, not when the
                                        // request was sent, so it reflects the latest onRefresh or
                                        // onLoadMore. On page 1 the list is replaced by the new
                                        // result, which may be null; message 1 then shows the
                                        // empty view.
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
                                        if (favourBean.result != null) {
                                            // Only a non-null result posts 4. A null result on a
                                            // later page posts nothing.
                                            messageHandler.sendEmptyMessage(4);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
    /**
     * Restarts at page 1 with a new tag, so replies to earlier requests no longer match and are
     * dropped.
     */
    @Override
    public void onRefresh() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Math.random() is in [0, 1), so the tag is 1 to 100; for example, 0.537 gives
                    // 54. Two requests can draw the same tag, and then both replies pass the
                    // check.
                    requestTag = (int) (Math.random() * 100 + 1);

                    // 每次请求之前加载的页面都初始为1
                    page = 1;
                    requestMessages();
                    // Load-more stays off until message 1 calls setPullLoadEnable1(true) after a
                    // page-1 reply.
                    listView.setPullLoadEnable(false);
                    // Runs right after the request is sent, so the refresh indicator stops without
                    // waiting for the reply.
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
                    requestTag = (int) (Math.random() * 100 + 1);
                    // The page advances before the request and is not stepped back if the reply
                    // fails or is dropped.
                    page++;
                    requestMessages();
                    stopLoading();
                }
            }, 0);
        } else {
            toast(getResources().getText(R.string.no_internet) + "");
        }
    }
    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getRefreshTime());
    }
    
    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper
     * and may touch views.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each page-1 reply builds a new adapter around the results list itself, so later
                // addAll calls appear after notifyDataSetChanged.
                case 1:
                    try {
                        codingTo(false);
                        listView.setPullLoadEnable1(true);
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
                        // Appends the latest page to the list the adapter holds. favourBean is
                        // whichever reply the worker thread stored last.
                        results.addAll(favourBean.result);
                        if (favourBean.result != null) {

                            adapter.notifyDataSetChanged();
                        } else {
                            listView.setPullLoadEnable(false);
                            // footerAdded keeps the "no more" footer from being added twice;
                            // messages 4 and 5 share the flag.
                            if (!footerAdded) {
                                listView.addFooterView(getLayoutInflater()
                                        .inflate(R.layout.common_listview_footernomore, null));
                                footerAdded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                // errCode -1 on a later page: paging stops and the footer is shown once.
                case 5:
                    try {
                        codingTo(false);
                        listView.setPullLoadEnable(false);
                        if (!footerAdded) {
                            listView.addFooterView(getLayoutInflater()
                                    .inflate(R.layout.common_listview_footernomore, null));
                            footerAdded = true;
                        }
                    } catch (Exception e) {
                    }
                    break;

                // errCode -1 on page 1: the empty view is shown, and the list keeps any earlier
                // contents.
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

                case 88:
                    try {
                        codingTo(true);
                    } catch (Exception e) {
                    }
                    break;
                // Runs only when AppUtil.getIsnotifynew returns true. Then the title, background,
                // list and title view take NightModeUtils scheme 2, and the toolbar becomes the
                // action bar with an up arrow.
                case 101:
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
