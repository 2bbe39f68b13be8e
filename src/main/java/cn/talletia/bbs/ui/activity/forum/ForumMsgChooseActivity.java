/*
 * Lets the user pick friends to mention and returns them to the caller as a single " @name" string
 * under the result extra "user". On creation a "friend" POST loads recent contacts and followers,
 * and the search button sends the same request with type "search" and the entered keywords. Each
 * OkHttp callback stores its parsed bean in a field and posts a message code to the handler, which
 * builds the list adapters on the main thread. Picked names collect in selectedUsers through the
 * public updateSelectedUser. The isSearching flag switches between the contact scroll and the
 * search list, and both the title back button and the back key check it.
 */
package cn.talletia.bbs.ui.activity.forum;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.FollowAdapter;
import cn.talletia.bbs.adapter.RecentContactAdapter;
import cn.talletia.bbs.adapter.SearchResultAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.FriendAllBean;
import cn.talletia.bbs.bean.FriendChooseBean;
import cn.talletia.bbs.ui.view.myListview;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ForumMsgChooseActivity extends BaseActivity {

    // 标题栏
    private RelativeLayout titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView commitButton;

    private RelativeLayout contentBg;
    private RelativeLayout searchEditBg;

    // 搜索栏
    private EditText searchEdit;
    private ImageView searchButton;

    // 好友列表
    private myListview recentList;
    private myListview followList;
    private ListView searchResultList;

    private TextView loadingText;
    private ScrollView contactsScroll;

    private FriendAllBean friendAll;
    private List<FriendAllBean.AllBean1> recentContacts;
    private List<FriendAllBean.AllBean2> followMine;

    private FriendChooseBean friendChoose;
    private List<FriendChooseBean.ChooseBean> searchResults;

    private RecentContactAdapter recentAdapter;
    private FollowAdapter followAdapter;
    private SearchResultAdapter searchAdapter;

    private RelativeLayout noDataLayout;

    private LinearLayout contentLayout;
    private RelativeLayout titleLayout;
    private Toolbar toolbar;

    private int pageIndex = 1;
    /**
     * True while the search result list is shown in place of the contact scroll view; onClick sets
     * it on a non-empty search, and both back paths clear it and restore the scroll view.
     */
    private boolean isSearching = false;
    private int currentPage = 1;

    //已选@的朋友
    private ArrayList<String> selectedUsers = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forum_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up before loadData, because loadFriends calls codingTo and the handler
        // later touches these fields. Message 101 is only queued here and runs after onCreate
        // returns, once every view field is assigned.
        initViews();
        loadData();
        handler.sendEmptyMessage(101);

    }

    private void initViews() {

        codingInit();
        nodataInit(String.valueOf(getResources().getText(R.string.base_no_concerned)));

        contentBg = (RelativeLayout) findViewById(R.id.msgchoose_rl_bg);
        searchEdit = (EditText) findViewById(R.id.search_edit_name);
        searchButton = (ImageView) findViewById(R.id.search_iv_1);
        contactsScroll = (ScrollView) findViewById(R.id.choose_ll_1);
        recentList = (myListview) findViewById(R.id.choose_lv_1);
        followList = (myListview) findViewById(R.id.choose_lv_2);
        searchResultList = (ListView) findViewById(R.id.choose_lv_3);
        loadingText = (TextView) findViewById(R.id.choose_tv_loading);
        contentLayout = (LinearLayout) findViewById(R.id.msgchoose_ll_bg);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        searchEditBg = (RelativeLayout) findViewById(R.id.msgchoose_rl_et_bg);
        noDataLayout = (RelativeLayout) findViewById(R.id.msgchoose_rl_nodata);

        titleBar = (RelativeLayout) findViewById(R.id.title_rl_bg);
        backButton = (ImageView) findViewById(R.id.title_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        commitButton = (ImageView) findViewById(R.id.forum_title_iv_commit);

        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        titleText.setText(String.valueOf(getResources().getText(R.string.base_select_fir)));

        followList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 滑动停止
                        // Reached when scrolling settles with the last row of the follow list
                        // visible; the branch body is empty.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {

                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visiblecount, int totalcount) {

            }
        });


    }

    private void loadData(){

        // When offline, only a toast is shown: no request is sent and codingTo(true) is never
        // called, so no loading state starts.
        if (baseUtil.isNetworkAvailable(this)) {
            loadFriends(currentPage);
        } else {
            ToastUtil.show(this, String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                // While search results are showing, the back button returns to the contact lists
                // instead of finishing, matching onKeyDown.
                if (isSearching) {
                    contactsScroll.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.GONE);
                    isSearching = false;
                } else {
                    finish();
                }
                break;
            case R.id.forum_title_iv_commit:
                titleText.setText(String.valueOf(getResources().getText(R.string.base_select_fir)));
                // With nothing selected the activity stays open and only shows a toast, so the
                // caller never receives an empty result.
                if(selectedUsers.size()>0){
                    String user = "";
                    for(int i=0;i<selectedUsers.size();i++){
                        // Each name is prepended, so the result lists names in reverse order of
                        // selection: selecting "a" then "b" gives " @b @a". Every entry starts
                        // with a space.
                        user=" @"+selectedUsers.get(i)+user;
                    }
                    System.out.println("user:"+user);
                    Intent data=new Intent();
                    // The caller reads the joined mention string from the "user" extra of the
                    // RESULT_OK intent.
                    data.putExtra("user",user);
                     setResult(RESULT_OK,data);
                        finish();

                }else{
                    toast(String.valueOf(getResources().getText(R.string.base_select_fir)));
                }
                break;
            case R.id.search_iv_1:
                // Only the exact empty string is rejected; a keyword of spaces passes and is sent
                // to the server as typed.
                if (!searchEdit.getText().toString().equals("")) {
                    isSearching = true;
                    titleText.setText(String.valueOf(getResources().getText(R.string.base_select_fir)));
                    contactsScroll.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.VISIBLE);
                    searchFriends(searchEdit.getText().toString());
                } else {
                    toast(String.valueOf(getResources().getText(R.string.base_input_fir)));
                }
                break;
            // The reload control retries the whole friend load through loadData, including the
            // network check.
            case R.id.common_reload:

                loadData();
                break;
        }

    }
    /**
     * Called with added=true to record a picked name and false to drop it. Adding does not check
     * for an existing entry, so the same name can be stored twice. Removal compares with
     * userName.equals, so a null userName throws when the list is not empty.
     */
    public void updateSelectedUser(boolean added,String userName){
        System.out.println(added+"1:"+selectedUsers.size()+"  "+userName);
        if(added){
            selectedUsers.add(userName);
        }else{
            if(selectedUsers.size()>0){
                for(int i=0;i<selectedUsers.size();i++){
                    if(userName.equals(selectedUsers.get(i))){
                        selectedUsers.remove(i);
                    }
                }
            }


        }
        System.out.println("2:"+selectedUsers.size());
    }
    /**
     * Created on the main thread, so it runs on the main looper. The OkHttp callbacks below run on
     * a background thread and hand their parsed results here by message code: 101 is the night
     * theme, 2 the friend lists, 3 the search results, 4 a failed request.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    try {
                        // The night colours apply only when AppUtil.getIsnotifynew returns true;
                        // otherwise the default theme from the layout stays. Any exception while
                        // restyling is swallowed, so a failure leaves the theme partly applied.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xff3C3C3F);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleBar,2);

                            NightModeUtils.setBackGroundColor(getApplicationContext(),contentBg,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),contentLayout,2);

                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleLayout,2);
                            NightModeUtils.setText1Color(getApplicationContext(),searchEdit,2);

                            searchEditBg.setBackgroundResource(R.drawable.rectangle_whitesolid_night);


                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(ForumMsgChooseActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }

                            StatusBarUtil2.setStatusBarLightMode(ForumMsgChooseActivity.this, false);

                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {


                        // The loading state started in loadFriends is cleared before the beans are
                        // read, so it ends even when the response carries no lists.
                        codingTo(false);

                        if(friendAll!=null){
                            recentContacts = friendAll.recentContact;
                            followMine = friendAll.followMine;

                            // An adapter is attached only when a list has entries; an empty or
                            // missing list leaves that ListView without an adapter.
                            if (recentContacts != null && recentContacts.size() > 0) {
                                recentAdapter = new RecentContactAdapter(ForumMsgChooseActivity.this,recentContacts);
                                recentList.setAdapter(recentAdapter);
                            }

                            if (followMine != null && followMine.size() > 0) {
                                followAdapter = new FollowAdapter(ForumMsgChooseActivity.this, followMine);
                                followList.setAdapter(followAdapter);
                            }

                        }

                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    try {


                        codingTo(false);

                        // A null bean or an empty data list both show the no-data layout with the
                        // "no user" text; a non-empty result hides it and replaces the search
                        // adapter.
                        if(friendChoose !=null){
                            searchResults = friendChoose.data;

                            if (searchResults != null && searchResults.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                searchAdapter = new SearchResultAdapter(ForumMsgChooseActivity.this, searchResults);
                                searchResultList.setAdapter(searchAdapter);
                            } else {
                                nodataInit(String.valueOf(getResources().getText(R.string.base_no_fir_user)));

                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }else{
                            nodataInit(String.valueOf(getResources().getText(R.string.base_no_fir_user)));

                            noDataLayout.setVisibility(View.VISIBLE);
                        }



                    } catch (Exception e) {
                    }
                    break;
                case 4:// 请求失败
                    // A network failure only clears the loading state; no error message is shown
                    // and the lists keep their previous content.
                    codingTo(false);
                    break;

            }
        };
    };

    /**
     * The page argument is not added to the request body; the POST carries only mod, uid and
     * token.
     */
    private void loadFriends(int page) {

        codingTo(true);

        FormBody request = new FormBody.Builder()
                .add("mod", "friend")
                .add("uid", getUid())
                .add("token", getToken())
                .build();
        okCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs off the main thread, so UI work is handed to the handler by
                // message code.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    Gson gson = new Gson();
                    // friendAll is written on the OkHttp thread and read on the main thread in
                    // case 2. If reading or parsing the body throws, no message is sent and the
                    // loading state stays on.
                    friendAll = gson.fromJson(response.body().string(), FriendAllBean.class);

                    handler.sendEmptyMessage(2);

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Sends the same "friend" request as loadFriends, with type=search and the raw keywords.
     * Results arrive through message 3, and a parse failure posts nothing.
     */
    private void searchFriends(String word) {
        codingTo(true);

        FormBody request = new FormBody.Builder()
                .add("mod", "friend")
                .add("type","search")
                .add("keywords",word)
                .add("uid", getUid())
                .add("token", getToken())
                .build();
        okCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    Gson gson = new Gson();
                    friendChoose = gson.fromJson(response.body().string(), FriendChooseBean.class);

                    handler.sendEmptyMessage(3);

                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Mirrors the title back button: while searching, back returns to the contact list instead
        // of finishing. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isSearching) {
            contactsScroll.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
            isSearching = false;
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
