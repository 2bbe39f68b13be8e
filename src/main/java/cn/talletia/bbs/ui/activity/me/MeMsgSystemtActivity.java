/*
 * Lists system notifications page by page in an XListView. loadData, onRefresh and onLoadMore set
 * page and call requestMsgList, which posts a form over OkHttp. Its callback parses the JSON with
 * Gson into msgBean and sends a code to messageHandler, which applies the result on the UI thread.
 * The canLoad flag is shared by the three entry points and the handler, and it allows one request
 * at a time. When a later page fails, page is stepped back so that page is asked for again; first
 * pages replace the list and later pages are appended to it.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.SystemMsgAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MsgSystemBean;
import cn.talletia.bbs.ui.view.pulltorefreshwidget.XListView;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MeMsgSystemtActivity extends BaseActivity implements
        XListView.XListViewListener {
    /**
     * Last parsed response, written by the network callback; handler case 4 reads its result to
     * append rows.
     */
    private MsgSystemBean msgBean;
    /**
     * Message code sent after a successful first page; it matches handler case 1.
     */
    private int successMsgWhat = 1;
    /**
     * Page number sent to the server, starting at 1. onRefresh resets it to 1, onLoadMore raises
     * it, and handler case 7 lowers it again after a failed later page.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter: replaced by the first page's result and extended by later pages.
     * Null means no first page has arrived yet, or the first page came back without a result.
     */
    private List<MsgSystemBean.SystemBean> systemMsgList;
    private XListView listView;
    private SystemMsgAdapter adapter;
    /**
     * Used only to post refresh and load-more work onto the UI thread with no delay.
     */
    private Handler uiHandler;
    /**
     * canLoad keeps this screen to one pending request. It is cleared when a request is sent and
     * set again by handler cases 1, 4, 5, 6 and 7. footerAdded keeps the "no more" footer from
     * being added twice.
     */
    private boolean footerAdded = false, canLoad = true;
    private View footerView;
    private Toolbar toolbar;
    private RelativeLayout titleLayout, bgLayout;
    private View titleView;
    private RelativeLayout noDataLayout;
    private TextView noDataText, reloadText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_msgsystem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadData();
        // Code 101 applies night-mode colors; it is queued, so it runs after onCreate returns and
        // the views have been found.
        messageHandler.sendEmptyMessage(101);
    }

    private void initViews() {
        commonTitle(getResources().getText(R.string.msg_sys_msg) + "");
        nodataInit(String.valueOf(getResources().getText(
                R.string.base_no_system_message)));
        codingInit();
        listView = (XListView) findViewById(R.id.msg_system_lv);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        bgLayout = (RelativeLayout) findViewById(R.id.item_system_rl_bg);
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) findViewById(R.id.common_tv_nodata);
        reloadText = (TextView) findViewById(R.id.common_reload);
        titleView = find(View.class,R.id.msgmy_title_view);
        reloadText.setOnClickListener(this);
        uiHandler = new Handler();
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(getCurrentTime());

    }

    /**
     * Formats the current time as month-day and 24-hour hour:minute; the list shows it as the last
     * refresh time.
     */
    private String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
                Locale.CHINA);
        return format.format(new Date());
    }

    /**
     * Sends a request from onCreate or the reload button. Nothing is sent while a request is
     * pending, and without a network only a toast is shown, leaving canLoad as it was.
     */
    private void loadData() {
        if (baseUtil.isNetworkAvailable(MeMsgSystemtActivity.this)) {
            if (canLoad) {
                // codingTo(true) here is paired with codingTo(false) in each handler case that
                // ends a request (1, 4, 5, 6 and 7).
                codingTo(true);
                requestMsgList();
                canLoad = false;
            }
        } else {
            ToastUtil.showToast(MeMsgSystemtActivity.this, String.valueOf(getResources().getText(
                    R.string.no_internet)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.common_reload:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Built in a field initializer on the main thread, so every case runs on the UI thread. Codes:
     * 1 first page, 4 later page, 5 error on a later page, 6 error on page 1, 7 failed call,
     * 101 night-mode styling. Every try block drops its exception.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // First page arrived. Any "no more" footer from an earlier end of list is removed
                // and paging is enabled again, then a new adapter is built over systemMsgList; a
                // null list shows the no-data layout instead.
                case 1:
                    try {
                        canLoad = true;
                        codingTo(false);
                        if (footerAdded) {
                            listView.removeFooterView(footerView);
                            footerAdded = false;
                        }
                        if (systemMsgList != null) {
                            nodataTo(false);
                            listView.setPullLoadEnable(true);
                            adapter = new SystemMsgAdapter(
                                    getApplicationContext(), systemMsgList);
                            listView.setAdapter(adapter);
                        } else {
                            nodataTo(true);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Later page arrived: its rows are added to systemMsgList and the adapter redraws.
                // A null result is taken as the end of the list, so paging is turned off and the
                // footer is shown once.
                case 4:
                    try {
                        canLoad = true;
                        codingTo(false);
                        if (msgBean.result != null) {
                            systemMsgList.addAll(msgBean.result);
                            adapter.notifyDataSetChanged();
                        } else {
                            listView.setPullLoadEnable(false);
                            if (!footerAdded) {
                                footerView = getLayoutInflater()
                                        .inflate(
                                                R.layout.common_listview_footernomore,
                                                null);
                                listView.addFooterView(footerView);
                                footerAdded = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                // A later page returned errCode -1. It is treated as the end of the list, with the
                // same footer as case 4, and page is left unchanged.
                case 5:
                    try {
                        canLoad = true;
                        codingTo(false);
                        listView.setPullLoadEnable(false);
                        if (!footerAdded) {
                            footerView = getLayoutInflater().inflate(
                                    R.layout.common_listview_footernomore, null);
                            listView.addFooterView(footerView);
                            footerAdded = true;
                        }
                    } catch (Exception e) {
                    }
                    break;
                // The first page returned errCode -1, so the no-data layout is shown with the
                // no-system-message text.
                case 6:
                    try {
                        canLoad = true;
                        codingTo(false);
                        noDataLayout.setVisibility(RelativeLayout.VISIBLE);
                        noDataText.setText(String.valueOf(getResources().getText(
                                R.string.base_no_system_message)));
                    } catch (Exception e) {
                    }
                    break;
                // Network failure or unreadable response. For a later page, page is stepped back
                // so that the next load-more asks for it again: a failed page 3 leaves page at 2,
                // and onLoadMore raises it back to 3. On page 1, the no-data layout is shown only
                // if nothing is listed yet.
                case 7:
                    canLoad = true;
                    codingTo(false);
                    if (page > 1) {
                        page--;
                    } else if (systemMsgList == null) {
                        nodataTo(true);
                    }
                    toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
                    break;
                // Runs only when AppUtil.getIsnotifynew returns true. It recolors the title,
                // background and list, and installs the toolbar as the action bar with an up
                // arrow.
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(-12829633);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), listView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), titleView, 2);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMsgSystemtActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setStatusBarDarkFont(MeMsgSystemtActivity.this, false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Requests the current page. OkHttp runs these callbacks on a background thread, so they only
     * store results and send codes, and messageHandler changes the views.
     */
    private void requestMsgList() {
        okCall(
                new FormBody.Builder()
                        .add("mod", "notification")
                        .add("act", "system")
                        .add("uid", getUid())
                        .add("token", getToken())
                        .add("page",
                                String.valueOf(page))
                        .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        messageHandler.sendEmptyMessage(7);
                    }

                    @Override
                    public void onResponse(Call request, Response response) {
                        try {
                            Gson gson = new Gson();
                            msgBean = gson.fromJson(response.body()
                                    .string(), MsgSystemBean.class);
                            // errCode -1 picks the error code by page: 6 for the first page and 5
                            // for a later one.
                            if (msgBean.errCode == -1) {
                                if (page == 1) {
                                    messageHandler.sendEmptyMessage(6);
                                } else {
                                    messageHandler.sendEmptyMessage(5);
                                }
                            } else {
                                if (page == 1) {
                                    if (systemMsgList != null) {
                                        systemMsgList = null;
                                    }
                                    // The first page's result is stored before the message is
                                    // sent, so case 1 sees the new list.
                                    systemMsgList = msgBean.result;
                                    messageHandler.sendEmptyMessage(successMsgWhat);
                                } else {
                                    // Case 4 takes the new rows from msgBean, which was set above.
                                    messageHandler.sendEmptyMessage(4);
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure or a null bean, such as from an empty body, ends
                            // here and is handled like a network failure.
                            messageHandler.sendEmptyMessage(7);
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh restarts from page 1. The pull indicator is stopped at once whether or not a
     * request went out, and a pull made while a request is pending sends nothing.
     */
    @Override
    public void onRefresh() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (canLoad) {
                        page = 1;
                        requestMsgList();
                        canLoad = false;
                    }
                    stopLoading();
                }
            }, 0);
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    /**
     * Load-more asks for the next page under the same canLoad rule as onRefresh. page is raised
     * before the request, and case 7 lowers it again if the call fails.
     */
    @Override
    public void onLoadMore() {
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            uiHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (canLoad) {
                        page++;
                        requestMsgList();
                        canLoad = false;
                    }
                    stopLoading();
                }
            }, 0);
        } else {
            toast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    /**
     * Ends both the pull and the load-more indicators and stamps the refresh time; it does not
     * wait for the response.
     */
    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getCurrentTime());
    }
}
