/*
 * Shows the user's closed beta page: a profile card, a list of current betas and a list of past
 * betas. Each part comes from its own POST request carrying mod, act, uid and token. Each callback
 * parses its reply with Gson into a field, then posts a numbered message. The handler fills the
 * views from those fields, so response data reaches the views only through handleMessage. Messages
 * 66 and 67 call codingTo(true) and codingTo(false) around the loads, and message 101 restyles the
 * screen when an AppUtil flag is set.
 */
package cn.talletia.bbs.ui.activity.beta;

import android.annotation.SuppressLint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.BetaListAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaIngBean;
import cn.talletia.bbs.bean.BetaUserDataBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ClosedBetaActivity extends BaseActivity {
    private LinearLayout rootLayout;
    //标题栏
    private Toolbar toolbar;
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView titleText;
    //个人信息
    private CircleImageView avatarImage;
    private TextView usernameText;
    private TextView actText;
    //当前内测
    private TextView ingAllText;
    private ListView ingListView;
    //历史内测
    private TextView endAllText;
    private ListView endListView;
    //管理员
    private LinearLayout adminLayout;
    private TextView manageApplyText;
    private TextView manageCoupleText;

    private LinearLayout userInfoLayout;
    private LinearLayout ingLayout;
    private LinearLayout endLayout;
    private View ingBgView;
    private View endBgView;
    private TextView ingTitleText;
    private TextView endTitleText;

    private BetaListAdapter ingAdapter;
    private BetaListAdapter endAdapter;
    /**
     * These beans and lists are written by the network callbacks and read by handleMessage; each
     * list is assigned before the message that uses it is posted.
     */
    private BetaIngBean ingBean;
    private List<BetaIngBean.Result> ingList;
    private BetaIngBean historyBean;
    private List<BetaIngBean.Result> historyList;
    private BetaUserDataBean userData;

    /**
     * Built with the no-argument constructor while the activity is being created, so it runs on
     * that thread's Looper, and every view update in this class goes through it. Message codes: 1
     * is the current list, 2 the history list, 3 the profile card, 66 and 67 call codingTo, and
     * 101 is the styling pass.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    try {
                        // Only when this flag is set does the screen switch to NightModeUtils
                        // style 2 and the night drawables and divider colour; otherwise the layout
                        // keeps its own look.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xFF3C3C3F);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), rootLayout, 2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);

                            NightModeUtils.setViewGroundColor(getApplicationContext(), ingBgView, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), endBgView, 2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), manageApplyText, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), manageCoupleText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), usernameText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), ingAllText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), endAllText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), ingTitleText, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), endTitleText, 2);
                            backImage.setImageResource(R.mipmap.nav_but_back2_default);
                            userInfoLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            ingLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            endLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);

                            ingListView.setDivider(new ColorDrawable(getResources().getColor(R.color.night_title_color)));
                            endListView.setDivider(new ColorDrawable(getResources().getColor(R.color.night_title_color)));

                            // The toolbar is looked up only in this branch, and it becomes the
                            // support action bar with the up arrow after the status bar colour is
                            // set.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(ClosedBetaActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                //显示默认返回键
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setStatusBarDarkFont(ClosedBetaActivity.this, false);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 66:
                    codingTo(true);
                    break;
                case 67:
                    codingTo(false);
                    break;
                case 1:
                    try {
                        // Queued first, so codingTo(false) still runs after this message even if
                        // building the adapter below throws.
                        handler.sendEmptyMessage(67);
                        // Reads ingList, which the progress callback assigned just before posting
                        // message 1; the third argument is true here and false for the history
                        // adapter.
                        ingAdapter = new BetaListAdapter(getApplicationContext(), ingList, true);
                        ingListView.setAdapter(ingAdapter);
                        // Called after setAdapter so it works on the newly set adapter.
                        AppUtil.setListViewHeightBasedOnChildren(ingListView);

                        ingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getApplicationContext(), BetaDetailActivity.class);
                                // The tapped position indexes ingList at tap time. For example,
                                // tapping row 0 whose id is 42 sends the extra "42".
                                intent.putExtra("id", String.valueOf(ingList.get(position).id));
                                // The mobile extra is added only once the profile reply has been
                                // parsed into userData; if that reply has not arrived or failed,
                                // the detail screen opens without it.
                                if (userData != null && userData.result != null) {
                                    intent.putExtra("mobile", userData.result.mobile);
                                }
                                goNextIntentActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    try {
                        handler.sendEmptyMessage(67);
                        // Same steps as message 1, using historyList and the flag false.
                        endAdapter = new BetaListAdapter(getApplicationContext(), historyList, false);
                        endListView.setAdapter(endAdapter);
                        AppUtil.setListViewHeightBasedOnChildren(endListView);

                        endListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    try {
                        handler.sendEmptyMessage(67);
                        // If userData.result or its beta field is null, this throws. The catch
                        // then leaves the rest of the card as laid out, while message 67 is
                        // already queued.
                        Picasso.get().load(userData.result.avatar).into(avatarImage);
                        usernameText.setText(userData.result.nickname);
                        // Appends the applied count to the resource text; for example, a count of
                        // 3 shows that text followed directly by 3.
                        actText.setText(getResources().getText(R.string.beta_me_act) + userData.result.beta.applied);

                        // Only an is_admin value of exactly 1 shows the admin links; any other
                        // value hides them.
                        if (userData.result.is_admin == 1) {
                            adminLayout.setVisibility(View.VISIBLE);
                        } else {
                            adminLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews binds every view field the handler cases use, so it runs before any message is
        // queued.
        initViews();
        loadAll();
        // Queued after the 66 sent from loadAll, so the styling pass is handled after
        // codingTo(true).
        handler.sendEmptyMessage(101);
    }

    private void loadAll() {
        // Posted before the three requests start. Messages 1, 2 and 3 each post 67 back, and so
        // does each onError.
        handler.sendEmptyMessage(66);
        loadUserProfile();
        loadIngBetas();
        loadHistoryBetas();
    }


    private void initViews() {
        codingInit();
        rootLayout = find(LinearLayout.class, R.id.beta_ll_bg);
        titleLayout = find(RelativeLayout.class, R.id.base_rl_title);
        backImage = find(ImageView.class, R.id.beta_title_iv_back);
        titleText = find(TextView.class, R.id.beta_title_tv_center);
        avatarImage = find(CircleImageView.class, R.id.beta_ci_icon);
        usernameText = find(TextView.class, R.id.beta_tv_username);
        actText = find(TextView.class, R.id.beta_tv_act);
        ingAllText = find(TextView.class, R.id.beta_tv_ing_all);
        endAllText = find(TextView.class, R.id.beta_tv_end_all);
        ingListView = find(ListView.class, R.id.beta_lv_ing);
        endListView = find(ListView.class, R.id.beta_lv_end);
        adminLayout = find(LinearLayout.class, R.id.beta_ll_admin);
        manageApplyText = find(TextView.class, R.id.beta_tv_manage_apply);
        manageCoupleText = find(TextView.class, R.id.beta_tv_manage_couple);
        userInfoLayout = find(LinearLayout.class, R.id.beta_ll_user_info);
        ingLayout = find(LinearLayout.class, R.id.beta_ll_ing_bg);
        endLayout = find(LinearLayout.class, R.id.beta_ll_end_bg);
        ingBgView = find(View.class, R.id.beta_view_ing_bg);
        endBgView = find(View.class, R.id.beta_view_end_bg);
        ingTitleText = find(TextView.class, R.id.beta_tv_title_ing);
        endTitleText = find(TextView.class, R.id.beta_tv_title_end);

        // The activity itself is the listener for these six views, and onClick routes each one by
        // its id.
        backImage.setOnClickListener(this);
        manageApplyText.setOnClickListener(this);
        manageCoupleText.setOnClickListener(this);
        actText.setOnClickListener(this);
        ingAllText.setOnClickListener(this);
        endAllText.setOnClickListener(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_close_beta;
    }

    @Override
    public void onClick(View view) {
        // Ids not matched here fall to default and do nothing.
        switch (view.getId()) {
            case R.id.beta_title_iv_back:
                finish();
                break;
            case R.id.beta_tv_ing_all:
                Intent ingAllIntent = new Intent(getApplicationContext(), BetaAllActivity.class);
                // The type value matches the act value that loadIngBetas sends, just as "history"
                // below matches loadHistoryBetas.
                ingAllIntent.putExtra("type", "progress");
                startActivity(ingAllIntent);
                break;
            case R.id.beta_tv_end_all:
                Intent endAllIntent = new Intent(getApplicationContext(), BetaAllActivity.class);
                endAllIntent.putExtra("type", "history");
                startActivity(endAllIntent);
                break;
            case R.id.beta_tv_manage_apply:
                goNextActivity(BetaMApplyActivity.class);
                break;
            case R.id.beta_tv_manage_couple:
                Intent intent = new Intent(getApplicationContext(), BetaCoupleActivity.class);
                intent.putExtra("bid", "");
                goNextIntentActivity(intent);
                break;
            case R.id.beta_tv_act:
                goNextActivity(BetaUserCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the profile with mod profile and act get. On errCode 0 the bean stays in userData
     * and message 3 fills the card. A non-zero errCode or a parse exception posts no message at
     * all, not even 67.
     */
    public void loadUserProfile() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("mod", "profile");
        parmas.put("act", "get");
        parmas.put("uid", getUid());
        parmas.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", parmas).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String msg) {
                try {
                    Gson gson = new Gson();
                    userData = gson.fromJson(msg, BetaUserDataBean.class);
                    if (userData.errCode == 0) {
                        handler.sendEmptyMessage(3);
                    }
                } catch (Exception err) {

                }
            }

            @Override
            public void onError(Exception e) {
                // A transport error still posts 67, so codingTo(false) runs even though no data
                // arrived.
                handler.sendEmptyMessage(67);
            }

        });
    }

    /**
     * Same request shape with act progress. The result list is stored in ingList before message 1
     * is posted, so the handler builds the adapter from the new data. A non-zero errCode posts
     * nothing.
     */
    public void loadIngBetas() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("mod", "beta");
        parmas.put("act", "progress");
        parmas.put("uid", getUid());
        parmas.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", parmas).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String msg) {
                try {
                    Gson gson = new Gson();
                    ingBean = gson.fromJson(msg, BetaIngBean.class);
                    if (ingBean.errCode == 0) {
                        ingList = ingBean.result;
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception err) {
                }
            }

            @Override
            public void onError(Exception e) {
                // Posts only 67, so the current list keeps whatever adapter it had.
                handler.sendEmptyMessage(67);
            }

        });
    }

    /**
     * Mirrors loadIngBetas with act history. The reply is parsed into the same bean type and feeds
     * historyList and message 2.
     */
    public void loadHistoryBetas() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        parmas.put("mod", "beta");
        parmas.put("act", "history");
        parmas.put("uid", getUid());
        parmas.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", parmas).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String msg) {
                try {
                    Gson gson = new Gson();
                    // Reusing BetaIngBean means both lists share one result type and one adapter
                    // class.
                    historyBean = gson.fromJson(msg, BetaIngBean.class);
                    if (historyBean.errCode == 0) {
                        historyList = historyBean.result;
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception err) {
                }
            }

            @Override
            public void onError(Exception e) {
                // As in the other loads, an error posts only 67.
                handler.sendEmptyMessage(67);
            }

        });
    }
}
