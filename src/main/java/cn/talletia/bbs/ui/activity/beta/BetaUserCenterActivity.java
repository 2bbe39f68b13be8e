/*
 * Shows the user's beta tests in two lists, running and closed, each filled by its own POST
 * request. initData opens a progress indicator with message 66 and starts both requests. Their
 * callbacks store the parsed results in fields and post 1 or 2, and the handler builds a
 * BetaListAdapter2, sizes the ListView through AppUtil and wires item clicks to open
 * BetaCoupleActivity with that row's bid. Message 67 closes the indicator, and message 101 applies
 * night colours when AppUtil.getIsnotifynew is true.
 */
package cn.talletia.bbs.ui.activity.beta;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.BetaListAdapter2;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaIngBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class BetaUserCenterActivity extends BaseActivity{
    private LinearLayout myContainer;
    private ImageView backButton;
    private TextView centerTitle;
    private TextView moreText;
    private ListView ingListView;
    private ListView endListView;
    private View ingDivider;
    private View endDivider;
    private LinearLayout ingContainer;
    private LinearLayout endContainer;
    private TextView ingTitle;
    private TextView endTitle;
    //json bean
    private BetaIngBean ingBean;
    private List<BetaIngBean.Result> ingResults;
    private BetaIngBean endBean;
    private List<BetaIngBean.Result> endResults;
    //custom adapter
    private BetaListAdapter2 ingAdapter;
    private BetaListAdapter2 endAdapter;
    private Toolbar toolbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beta_user_center;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, because initData writes to centerTitle and the handler cases
        // touch the looked-up views.
        initViews();
        initData();
        handler.sendEmptyMessage(101);
    }
    private void initViews(){
        codingInit();
        myContainer = find(LinearLayout.class,R.id.beta_my_ll);
        backButton = find(ImageView.class,R.id.beta_title_iv_back);
        centerTitle = find(TextView.class,R.id.beta_title_tv_center);
        moreText = find(TextView.class,R.id.beta_title_tv_more);
        ingListView = find(ListView.class,R.id.beta_my_lv_ing);
        endListView = find(ListView.class,R.id.beta_my_lv_end);
        ingDivider = find(View.class,R.id.beta_my_view_ing);
        endDivider = find(View.class,R.id.beta_my_view_end);
        ingContainer = find(LinearLayout.class,R.id.beta_ll_ing_bg);
        endContainer = find(LinearLayout.class,R.id.beta_ll_end_bg);
        ingTitle = find(TextView.class,R.id.beta_my_tv_ing_title);
        endTitle = find(TextView.class,R.id.beta_my_tv_end_title);
        // Only the back button is wired here; onClick handles no other id.
        backButton.setOnClickListener(this);
    }
    private void initData(){
        centerTitle.setText(getResources().getText(R.string.beta_me_title));
        // The progress indicator opens before both requests start. Messages 1 and 2 each send 67,
        // so it closes when the first list arrives. A failed request also sends 67.
        handler.sendEmptyMessage(66);
        loadIngList();
        loadEndList();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.beta_title_iv_back:
                finish();
                break;
        }
    }
    //handler
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    try{
                        // The indicator is closed before the list is built, so it goes away even
                        // if a later step throws. The third BetaListAdapter2 argument is true for
                        // the running list and false for the closed one.
                        handler.sendEmptyMessage(67);
                        ingAdapter = new BetaListAdapter2(getApplicationContext(),ingResults,true);
                        ingListView.setAdapter(ingAdapter);
                        AppUtil.setListViewHeightBasedOnChildren(ingListView);
                        ingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getApplicationContext(),BetaCoupleActivity.class);
                                // ingResults is read at click time by the tapped position, and the
                                // row's bid is sent as the string extra "bid".
                                intent.putExtra("bid",String.valueOf(ingResults.get(position).bid));
                                goNextIntentActivity(intent);
                            }
                        });
                    }catch (Exception e){}
                    break;
                    case 2:
                        try{
                            handler.sendEmptyMessage(67);
                            // Same steps as message 1, but for endResults with the flag false; a
                            // click sends that row's bid.
                            endAdapter = new BetaListAdapter2(getApplicationContext(),endResults,false);
                            endListView.setAdapter(endAdapter);

                            AppUtil.setListViewHeightBasedOnChildren(endListView);
                            endListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getApplicationContext(),BetaCoupleActivity.class);
                                    intent.putExtra("bid",String.valueOf(endResults.get(position).bid));
                                    goNextIntentActivity(intent);
                                }
                            });
                        }catch (Exception e){}
                        break;
                // 66 is posted once, while 67 can arrive once from each request, so
                // codingTo(false) may be called twice.
                case 66:
                    codingTo(true);// open coding progress
                    break;
                case 67:
                    codingTo(false);// close coding progress
                    break;
                case 101:
                    try {
                        // Night colours are applied only when getIsnotifynew is true, and any
                        // exception silently skips the remaining steps, including the toolbar
                        // setup.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xFF3C3C3F);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),myContainer,2);
                            NightModeUtils.setText1Color(getApplicationContext(),centerTitle,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),ingDivider,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),endDivider,2);
                            NightModeUtils.setText1Color(getApplicationContext(),ingTitle,2);
                            NightModeUtils.setText1Color(getApplicationContext(),endTitle,2);
                            backButton.setImageResource(R.mipmap.nav_but_back2_default);
                            ingContainer.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            endContainer.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            ingListView.setDivider(new ColorDrawable(getResources().getColor(R.color.night_title_color)));
                            endListView.setDivider(new ColorDrawable(getResources().getColor(R.color.night_title_color)));

                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(BetaUserCenterActivity.this,
                                    getResources().getColor(R.color.night_title_color),0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null){
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setLightMode(BetaUserCenterActivity.this,false);
                        }
                    }catch (Exception e){}
                    break;
            }
        }
    };
    //load process list
    public void loadIngList(){
        // mod=beta, act=my with status=progress selects the running list; loadEndList differs only
        // by status=closed and message 2. Every failure path here (error callback, non-zero
        // errCode, parse exception) posts 67.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "beta");
        map.put("act", "my");
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("status","progress");
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(67);
            }
            @Override
            public void onResponse(String result) {
                try{
                    Gson gson = new Gson();
                    ingBean = gson.fromJson(result, BetaIngBean.class);
                    if (ingBean.errCode==0){
                        ingResults = ingBean.result;
                        handler.sendEmptyMessage(1);
                    }else{
                        handler.sendEmptyMessage(67);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(67);
                }
            }
        });
    }
    //load end list
    public void loadEndList(){
        // status=closed selects finished tests. Success posts 2, and an error callback posts 67; a
        // non-zero errCode or a parse exception posts nothing, which leaves closing the indicator
        // to the running-list request.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "beta");
        map.put("act", "my");
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("status","closed");
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(67);
            }
            @Override
            public void onResponse(String result) {
                try{
                    Gson gson = new Gson();
                    endBean = gson.fromJson(result, BetaIngBean.class);
                    if (endBean.errCode==0){
                        endResults = endBean.result;
                        handler.sendEmptyMessage(2);
                    }
                }catch (Exception e){}
            }
        });
    }
}
