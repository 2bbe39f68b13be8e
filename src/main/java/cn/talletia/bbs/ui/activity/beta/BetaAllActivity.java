/*
 * Lists beta entries from the server one page at a time and opens a detail screen for a tapped
 * entry. initData reads the "type" extra and calls loadData, whose callback parses the reply into
 * betaBean and sends numbered messages to messageHandler. The handler builds the adapter on the
 * first non-empty page, refreshes it on later pages and adds a no-more footer when a later page
 * comes back empty. onLoadMore raises the shared page counter before each request, and a failed
 * request lowers it again so the same page is asked for next time. Night colours are applied
 * through message 101 after onCreate.
 */
package cn.talletia.bbs.ui.activity.beta;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.BetaListAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaIngBean;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 所有内测页面
 *
 */

public class BetaAllActivity extends BaseActivity implements XListView.XListViewListener {

    private ImageView backButton;                                                           // 返回按钮
    private TextView titleText;                                                             // 标题
    private XListView listView;                                                             // XListView对象
    private RelativeLayout titleBar;                                                        // 标题BAR
    private RelativeLayout contentLayout;                                                   // BAR下的整个页面，主要为换肤用


    /**
     * Runs the delayed header stop in onRefresh and the load-more work in onLoadMore; the numbered
     * messages go through messageHandler instead.
     */
    private Handler handler;                                                                // Handler 延迟

    /**
     * Page number sent to the server, starting at 1. loadData treats page 1, or any page before a
     * list is shown, as a fresh list and any later page as an append.
     */
    private int page = 1;

    // 内测类型
    private String type;

    /**
     * Created once, in message 1, around results; later pages reach it only through that same
     * list.
     */
    private BetaListAdapter adapter;                                                        // 适配
    /**
     * Last parsed reply; every response overwrites it.
     */
    private BetaIngBean betaBean;
    /**
     * Rows behind the list. It stays null until the first non-empty page arrives, and loadData
     * checks that to treat a reply as a fresh list rather than an append.
     */
    private List<BetaIngBean.Result> results;
    /**
     * Created with no Looper, so it is bound to the thread that builds the activity and
     * handleMessage runs there. Codes 1 to 4 come from loadData's reply, 66 and 67 open and close
     * the waiting box, and 101 applies night colours.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:                                                                     // 第一次加载的数据
                    try {
                        // Closes the waiting box that initData opened before the first request.
                        messageHandler.sendEmptyMessage(67);
                        adapter = new BetaListAdapter(getApplicationContext(), results, true);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {
                                    Intent detailIntent = new Intent(getApplicationContext(), BetaDetailActivity.class);
                                    // Position is reduced by one before indexing results, so the
                                    // row at position 1 opens results[0]. Position 0 gives index
                                    // -1, which throws, and like any other failure here it is
                                    // swallowed and nothing opens.
                                    detailIntent.putExtra("id", String.valueOf(results.get(position - 1).id));
                                    goNextIntentActivity(detailIntent);
                                } catch (Exception e) {
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                case 2:                                                                     // 加载更多
                    // Only notifies, so this relies on the adapter holding the same results list
                    // that loadData grew with addAll.
                    adapter.notifyDataSetChanged();
                    break;
                case 3:                                                                     // 已加载全部
                    // Reached when a later page is empty: turning off pull-to-load and adding the
                    // no-more footer marks the end of the data.
                    listView.setPullLoadEnable(false);
                    listView.addFooterView(getLayoutInflater().inflate(R.layout.common_listview_footernomore, null));
                    break;
                case 4:                                                                     // 没有数据
                    messageHandler.sendEmptyMessage(67);
                    toast(String.valueOf(getResources().getText(R.string.base_no_database)));
                    break;
                case 66:                                                                    // 显示等待中的消息框
                    codingTo(true);
                    break;
                case 67:                                                                    // 取消等待中的消息框
                    codingTo(false);
                    break;
                case 101:                                                                   // 判断日间或夜间显示
                    try {
                        // Only the night setting is handled; when getIsnotifynew is false nothing
                        // changes and the layout's own colours stay. An exception part way through
                        // is swallowed and leaves the screen partly recoloured.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xff3c3c3f);
                            NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);// 标题文字
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBar, 2);// 标题背景
                            NightModeUtils.setBackGroundColor(getApplicationContext(), contentLayout, 2);// 内容背景
                            backButton.setImageResource(R.mipmap.nav_but_back2_default);
                            listView.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            // The toolbar is looked up and installed only in night mode.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(BetaAllActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null)
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            StatusBarUtil2.setStatusBarLightMode(BetaAllActivity.this, false);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        // Sent after initData, so it is handled once onCreate returns, when every view has already
        // been found.
        messageHandler.sendEmptyMessage(101);
    }

    private void initView() {
        codingInit();

        titleBar = find(RelativeLayout.class, R.id.base_rl_title);
        backButton = find(ImageView.class, R.id.beta_title_iv_back);

        titleText = find(TextView.class, R.id.beta_title_tv_center);
        contentLayout = find(RelativeLayout.class, R.id.beta_all_rl_bg);

        handler = new Handler();
        listView = (XListView) findViewById(R.id.beta_all_lv);
        listView.setPullRefreshEnable(false);           // 不允许刷新
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // Seeds the header's time label with the current time.
        listView.setRefreshTime(currentTime());

        // The activity itself is the listener; onClick handles only the back button.
        backButton.setOnClickListener(this);
    }

    private void initData() {
        titleText.setText(getResources().getText(R.string.beta_look_all));
        // Any value other than "progress" makes loadData ask for history.
        type = getIntent().getStringExtra("type");
        // Opens the waiting box before the first request; message 67 closes it, sent from cases 1
        // and 4, from onError and on a non-zero errCode.
        messageHandler.sendEmptyMessage(66);
        loadData(type);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beta_all;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beta_title_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {                           // 刷新完成之后通知列表
        // Pull-to-refresh is disabled in initView, so this only stops the header after 350 ms and
        // loads nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, 350);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 通知刷新列表
                page++;
                // page goes from 1 to 2 before the request; if it fails, onError takes it back to
                // 1.
                loadData(type);
                // Runs right after loadData returns, without waiting for the callback, so the
                // loading state ends before the new rows arrive.
                finishRefresh();
            }
        }, 0);
    }

    /**
     * 停止刷新并设置时间
     */

    private void finishRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(currentTime());
    }

    private String currentTime() {
        // Month-day hour:minute text for the refresh-time label, formatted with the CHINA locale.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 加载内测相关数据
     */
    private void loadData(String type) {

        // page is read when the map is built, so onLoadMore must raise it before calling.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "beta");
        // type is the "type" extra from initData: "progress" selects act progress and anything
        // else selects history.
        if (type.equals("progress")) {
            map.put("act", "progress");
        } else {
            map.put("act", "history");
        }
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("page", String.valueOf(page));

        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                // A failed load-more gives back the page that onLoadMore raised, so the next
                // attempt asks for it again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                messageHandler.sendEmptyMessage(67);
            }

            @Override
            public void onResponse(String jsonData) {
                Gson gson = new Gson();
                betaBean = gson.fromJson(jsonData, BetaIngBean.class);

                // Only errCode 0 is acted on. Any other code only hides the waiting box, so the
                // list stays as it was.
                if (betaBean.errCode == 0) {
                    if (page == 1 || results == null) { // 加载的是第一页的索引，或之前还没有数据
                        // An empty first page shows the no-data toast and leaves results null, so
                        // a later reply is still treated as a fresh list.
                        if (betaBean.result.size() == 0) {
                            messageHandler.sendEmptyMessage(4);
                        } else {
                            // results takes the reply's own list; message 1 then builds a new
                            // adapter around it.
                            results = betaBean.result;
                            messageHandler.sendEmptyMessage(1);
                        }
                    } else {                            // 加载更多的操作，==0 时无数据（加载完毕）
                        if (betaBean.result.size() > 0) {
                            // Appending to the list the adapter holds keeps the earlier rows: 20
                            // rows plus a page of 10 gives 30.
                            results.addAll(betaBean.result);
                            messageHandler.sendEmptyMessage(2);
                        } else {
                            // An empty later page means the end of the data has been reached.
                            messageHandler.sendEmptyMessage(3);
                        }
                    }
                } else {
                    messageHandler.sendEmptyMessage(67);
                }
            }
        });
    }
}
