/*
 * Shows a contact picker that loads the user's recent contacts and followed users, lets the user
 * search for others by keyword, and opens a private-message web page for whichever contact is
 * tapped. Both network requests run through OkHttp callbacks that parse the JSON with Gson into
 * fields (allFriends or searchResult) and then post a numbered message to the handler. The
 * handler, running on the main thread, turns those fields into list adapters and click listeners.
 * The searching flag decides whether the back button leaves the screen or only closes the search
 * results.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.FollowContactAdapter;
import cn.talletia.bbs.adapter.RecentContactAdapter2;
import cn.talletia.bbs.adapter.SearchResultAdapter2;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.FriendAllBean;
import cn.talletia.bbs.bean.FriendChooseBean;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.view.myListview;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.util.List;

/**
 * 选择联系人
 */

public class MeMsgChooseActivity extends BaseActivity {
    private EditText searchEdit;
    private ImageView searchIcon;
    private myListview recentList, followList;
    private ListView searchResultList;
    private TextView loadingText;
    private ScrollView listContainer;
    /**
     * Filled by the friend-list response on the OkHttp thread and read by handler case 2, so it is
     * only valid once message 2 has been posted.
     */
    private FriendAllBean allFriends;
    private List<FriendAllBean.AllBean1> recentContacts;
    private List<FriendAllBean.AllBean2> followMine;
    /**
     * Filled by the search response on the OkHttp thread and read by handler case 3; each new
     * search overwrites it.
     */
    private FriendChooseBean searchResult;
    private List<FriendChooseBean.ChooseBean> searchContacts;
    private RecentContactAdapter2 recentAdapter;
    private FollowContactAdapter followAdapter;
    private SearchResultAdapter2 searchAdapter;
    private RelativeLayout bgLayout, searchBgLayout, noDataLayout, titleLayout;
    private LinearLayout contentLayout;

    private int pageNum = 1;
    /**
     * True while the search results list is showing instead of the scroll view holding the recent
     * and followed lists; set when a search starts and cleared by the back button.
     */
    private boolean searching = false;
    private int page = 1;
    private Toolbar toolbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_msgchoose;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadData();
        handler.sendEmptyMessage(101);
    }

    /**
     * Binds every view the handler and onClick later touch, and registers this activity as click
     * listener for the search icon.
     */
    private void initViews() {
        commonTitle(String.valueOf(getResources().getText(R.string.base_select_fir)));

        codingInit();
        nodataInit(String.valueOf(getResources().getText(R.string.base_no_concerned)));
        bgLayout = (RelativeLayout) findViewById(R.id.msgchoose_rl_bg);
        searchEdit = (EditText) findViewById(R.id.search_edit_name);
        searchIcon = (ImageView) findViewById(R.id.search_iv_1);
        listContainer = (ScrollView) findViewById(R.id.choose_ll_1);
        recentList = (myListview) findViewById(R.id.choose_lv_1);
        followList = (myListview) findViewById(R.id.choose_lv_2);
        searchResultList = (ListView) findViewById(R.id.choose_lv_3);
        loadingText = (TextView) findViewById(R.id.choose_tv_loading);

        contentLayout = (LinearLayout) findViewById(R.id.msgchoose_ll_bg);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        searchBgLayout = (RelativeLayout) findViewById(R.id.msgchoose_rl_et_bg);
        noDataLayout = (RelativeLayout) findViewById(R.id.msgchoose_rl_nodata);
        searchIcon.setOnClickListener(this);
        // Only the follow list gets a scroll listener. Its state codes follow AbsListView: 0 is
        // idle, 1 is touch scroll and 2 is fling.
        followList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case 0:
                        //滚动停止时是否已到最后一个item（目前不做处理）
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Without a network connection only a toast is shown and no request is made, so the lists stay
     * empty until the reload button calls this again.
     */
    private void loadData() {
        if (baseUtil.isNetworkAvailable(this)) {
            loadFriends(page);
        } else {
            ToastUtil.show(this, String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                // While results are showing, the first back press only swaps the results list for
                // the contact lists. A second press leaves the screen.
                if (searching) {
                    listContainer.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.GONE);
                    searching = false;
                } else {
                    commonTitle(String.valueOf(getResources().getText(R.string.base_select_fir)));
                    back();
                }
                break;
            case R.id.search_iv_1:
                // Only an exactly empty string is rejected. Input of spaces, such as "  ", still
                // counts as a keyword and is sent.
                if (!searchEdit.getText().toString().equals("")) {
                    searching = true;
                    commonTitle(String.valueOf(getResources().getText(R.string.base_search_fir)));
                    listContainer.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.VISIBLE);
                    //搜索
                    searchFriends(searchEdit.getText().toString());
                } else {
                    toast(String.valueOf(getResources().getText(R.string.base_input_fir)));
                }
                break;
            // Retries the friend-list load through the same network check as at startup.
            case R.id.common_reload:
                loadData();
                break;
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it. This field is set
     * while the activity is being constructed on the main thread, so every case below can touch
     * views safely. Case 2 is a loaded friend list, 3 a search result, 4 a failed request, and 101
     * a night-mode styling pass.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Each case first calls codingTo(false), pairing it with the codingTo(true) made
                // before each request.
                case 2:
                    try {
                        codingTo(false);
                        if (allFriends != null) {
                            recentContacts = allFriends.recentContact;
                            followMine = allFriends.followMine;
                            // An adapter and click listener are attached only when a list has
                            // entries. An empty or missing list leaves that ListView without an
                            // adapter.
                            if (recentContacts != null && recentContacts.size() > 0) {
                                //最近联系人
                                recentAdapter = new RecentContactAdapter2(getApplicationContext(), recentContacts);
                                recentList.setAdapter(recentAdapter);
                                recentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The listener reads the field when it is tapped, so
                                        // position i indexes whatever list the field holds at that
                                        // moment. Tapping the third row sends the uid of element
                                        // 2.
                                        Intent tmpIntent = new Intent(MeMsgChooseActivity.this, CommonWebActivity.class);
                                        tmpIntent.putExtra("link", "forum.php?mod=app_pm&puid=" + recentContacts.get(i).uid);
                                        goNextIntentActivity(tmpIntent);
                                    }
                                });
                            }
                            // Built like the recent-contact block above, but from the followMine
                            // list.
                            if (followMine != null && followMine.size() > 0) {
                                followAdapter = new FollowContactAdapter(getApplicationContext(), followMine);
                                followList.setAdapter(followAdapter);
                                followList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Intent tmpIntent = new Intent(MeMsgChooseActivity.this, CommonWebActivity.class);
                                        tmpIntent.putExtra("link", "forum.php?mod=app_pm&puid=" + followMine.get(i).uid);
                                        goNextIntentActivity(tmpIntent);
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Search results go only to searchResultList; the recent and follow lists are left
                // untouched.
                case 3:
                    try {
                        codingTo(false);
                        if (searchResult != null) {
                            searchContacts = searchResult.data;
                            if (searchContacts != null && searchContacts.size() > 0) {
                                // Hides the no-data panel in case an earlier empty search had
                                // shown it.
                                noDataLayout.setVisibility(View.GONE);
                                searchAdapter = new SearchResultAdapter2(getApplicationContext(), searchContacts);
                                searchResultList.setAdapter(searchAdapter);
                                searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        Intent tmpIntent = new Intent(MeMsgChooseActivity.this, CommonWebActivity.class);
                                        tmpIntent.putExtra("link", "forum.php?mod=app_pm&puid=" + searchContacts.get(i).uid);
                                        goNextIntentActivity(tmpIntent);
                                    }
                                });
                            } else {
                                // Covers a parsed response whose data list is null or empty. The
                                // branch below covers a missing response object, and both show the
                                // same no-user message.
                                nodataInit(String.valueOf(getResources().getText(R.string.base_no_fir_user)));
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            nodataInit(String.valueOf(getResources().getText(R.string.base_no_fir_user)));
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Reached from either request's onFailure. It only ends the loading state and
                // shows no message.
                case 4:// 请求失败
                    codingTo(false);
                    break;
                // Runs once from onCreate. When the flag is false nothing changes, so the layout's
                // default colours stay in place.
                case 101://夜间模式
                    try {
                        // The boolean returned here is treated as the night-mode switch.
                        boolean isNight = AppUtil.getIsnotifynew(getApplicationContext());
                        if (isNight) {
                                setNaviColor(-12829633);
                                NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);
                                NightModeUtils.setBackGroundColor(getApplicationContext(), contentLayout, 2);
                                NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                                NightModeUtils.setText1Color(getApplicationContext(), searchEdit, 2);
                                searchBgLayout.setBackgroundResource(R.drawable.rectangle_whitesolid_night);
                                // The toolbar is looked up only in night mode. It is installed as
                                // the support action bar with the up arrow enabled after the
                                // status bar colour is set.
                                toolbar = (Toolbar) findViewById(R.id.toolbar);
                                StatusBarUtil.setColor(MeMsgChooseActivity.this, getResources().getColor(R.color.night_title_color), 0);
                                setSupportActionBar(toolbar);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                }
                                StatusBarUtil2.setLightMode(MeMsgChooseActivity.this,false);
                        }
                    }catch (Exception e){
                    }
                    break;
            }
        }
    };


    /**
     * 最近联系人和随手关注
     */
    private void loadFriends(int page) {
        // The page argument is not sent. The request carries only mod=friend plus the user's uid
        // and token.
        codingTo(true);
        okCall(new FormBody.Builder()
                .add("mod", "friend")
                .add("uid",getUid())
                .add("token", getToken())
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            // The body is parsed on the background thread and stored before
                            // message 2 is posted, so the handler always sees the finished object.
                            allFriends = gson.fromJson(response.body().string(), FriendAllBean.class);
                            handler.sendEmptyMessage(2);
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * 搜索
     */
    private void searchFriends(String key) {
        // Uses the same endpoint fields as loadFriends, with type=search and the raw keyword text
        // added.
        codingTo(true);
        okCall(new FormBody.Builder()
                .add("mod", "friend")
                .add("type", "search")
                .add("keywords", key)
                .add("uid", getUid())
                .add("token", getToken())
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            // The parsed result replaces any earlier search before message 3 is
                            // posted. Case 3 then rebuilds the results adapter from scratch.
                            searchResult = gson.fromJson(response.body().string(), FriendChooseBean.class);
                            handler.sendEmptyMessage(3);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
