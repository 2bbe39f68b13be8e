/*
 * Shows the sub-forums of one forum as a grid and opens a tapped entry in ForumSecondActivity. The
 * forum title and id come from the launching intent's "fName" and "fid" extras. loadSubForums
 * posts a section_list/sub_section request through the shared MainApplication client. A reply with
 * errCode "0" stores its result list and sends message 1, and the handler then builds the
 * SubForumAdapter on the main thread. Message 101 applies the night theme.
 */
package cn.talletia.bbs.ui.activity.forum;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.SubForumAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.SeedForumBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import java.io.IOException;
import java.util.List;

public class SeedForumActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleText;
    private GridView forumGrid;
    private RelativeLayout titleBar;
    private Toolbar toolbar;
    private LinearLayout contentLayout;
    private View titleDivider;

    private String forumName;
    private String forumId;

    private SeedForumBean seedForum;
    private List<SeedForumBean.Result> forumList;

    private SubForumAdapter forumAdapter;




    @Override
    protected int getContentViewId() {
        return R.layout.activity_forum_seed;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forum_seed_back:
                back();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sent before initViews, but the message is only queued and runs after onCreate returns,
        // so the view fields used by case 101 are assigned by then.
        handler.sendEmptyMessage(101);
        initViews();
        setListeners();
        showTitleAndLoad();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try{
                        // forumList was set on the OkHttp thread just before this message was
                        // sent; a new adapter replaces any previous one on each load.
                        forumAdapter = new SubForumAdapter(getApplicationContext(), forumList);
                        forumGrid.setAdapter(forumAdapter);
                    }catch (Exception e){}

                    break;
                case 101:

                    // The night colours apply only when AppUtil.getIsnotifynew returns true;
                    // otherwise the layout's default theme remains.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xff3C3C3F);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleBar,2);
                        NightModeUtils.setText1Color(getApplicationContext(),titleText,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),titleDivider,2);

                        NightModeUtils.setBackGroundColor(getApplicationContext(),contentLayout,2);

                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(SeedForumActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }

                        StatusBarUtil2.setStatusBarLightMode(SeedForumActivity.this,false);

                    }

                    break;
            }
        }
    };

    private void initViews() {
        // Both extras come from the launching intent; fName becomes the title and fid selects
        // which forum's sub-sections are requested.
        forumName = getIntent().getStringExtra("fName");
        forumId = getIntent().getStringExtra("fid");

        backButton = (ImageView) findViewById(R.id.forum_seed_back);
        titleText = (TextView) findViewById(R.id.forum_seed_title);
        forumGrid = (GridView) findViewById(R.id.forum_seed_gv);
        titleBar = (RelativeLayout) findViewById(R.id.seed_rl_title_bg);
        contentLayout = (LinearLayout) findViewById(R.id.seed_ll_bg);
        titleDivider = findViewById(R.id.forum_seed_title_view);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        try{
            forumGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(getApplicationContext(),ForumSecondActivity.class);
                    // Grid positions match forumList indexes because the adapter is built from
                    // that same list, so position i opens the fid of the tapped entry.
                    intent.putExtra("fid",forumList.get(i).fid);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                }
            });
        }catch (Exception e){}

    }

    /**
     * The title is set from the intent before the request starts, so it shows while the grid is
     * still empty.
     */
    private void showTitleAndLoad() {
        titleText.setText(forumName);

        loadSubForums();
    }

    private void loadSubForums(){
        FormBody formBody = new FormBody.Builder()
                .add("mod", "section_list")
                .add("act", "sub_section")
                .add("fid", forumId)
                .add("uid", getUid())
                .add("token", getToken())
                .build();

        // Unlike ForumMsgChooseActivity, this builds the Request itself with a fixed endpoint and
        // sends it through MainApplication's shared client.
        Request request = new Request.Builder()
                .url("https://forum.example/webapp.php")
                .post(formBody)
                .build();

        MainApplication.getHttpClient()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Gson gson = new Gson();
                        try{
                            seedForum = gson.fromJson(response.body().string(), SeedForumBean.class);

                            // Any errCode other than "0" posts no message and leaves the grid
                            // empty. A null bean or null errCode throws here, and the catch
                            // swallows it with the same result.
                            if(seedForum.errCode.equals("0")){
                                forumList = seedForum.result;

                                handler.sendEmptyMessage(1);
                            }
                        }catch (Exception e){}
                    }
                });
    }
}
