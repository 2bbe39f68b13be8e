/*
 * Shows the details of one beta-test program fetched from the server and lets the user go on to
 * apply for it. onCreate binds the views, reads the "id" and "mobile" intent extras, starts the
 * request through loadDetail, and queues message 101 so the handler can apply night styling. The
 * request callback parses the JSON into detailBean and, when errCode is 0, posts message 1 so the
 * handler fills the views. onClick reads the same detailBean to decide whether to open
 * SubmitBetaInfoActivity. detailBean stays null until a response parses, so an apply tap before
 * then lands in the empty catch.
 */
package cn.talletia.bbs.ui.activity.beta;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.StepsAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaDetailBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class BetaDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleCenter;
    private ImageView icon;
    private TextView nameView;
    private TextView appliesView;
    private TextView titleView;
    private TextView featuresView;
    private GridView stepsGrid;
    private TextView conditionsView;
    private TextView registrationTimeView;
    private TextView testTimeView;
    private TextView applyButton;
    private LinearLayout userInfoLayout;
    private LinearLayout contextLayout;
    private TextView featuresTitle;
    private TextView stepsTitle;
    private TextView conditionsTitle;
    private TextView registrationTimeTitle;
    private TextView testTimeTitle;

    private View featuresDivider;
    private View conditionsDivider;
    private View registrationTimeDivider;

    private LinearLayout allLayout;

    protected StepsAdapter adapter;

    /**
     * Replaced by every parsed response in loadDetail, even one with a non-zero errCode; read by
     * handler case 1 and by onClick.
     */
    private BetaDetailBean detailBean;
    private String betaId = "";
    /**
     * Both this and betaId start as "" but are overwritten from the intent, and getStringExtra
     * gives null when the extra is absent; mobile is only forwarded to SubmitBetaInfoActivity.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, because initData sets titleCenter's text right
        // away.
        initViews();
        initData();
        // Queued after loadDetail has started, so night styling runs on the next looper pass,
        // usually before the response has filled the views; case 1 only sets text, so those
        // colours stay.
        handler.sendEmptyMessage(101);
    }

    private void initData() {
        titleCenter.setText("内测详情");
        // A missing extra gives null here, and it is put into the request map unchanged.
        betaId = getIntent().getStringExtra("id");

        mobile = getIntent().getStringExtra("mobile");

        loadDetail(betaId);
    }

    private void initViews() {
        codingInit();
        allLayout = find(LinearLayout.class, R.id.beta_detail_all_ll);
        backButton = find(ImageView.class, R.id.beta_title_iv_back);
        titleCenter = find(TextView.class, R.id.beta_title_tv_center);
        icon = find(ImageView.class, R.id.beta_detail_iv_icon);
        nameView = find(TextView.class, R.id.beta_detail_tv_name);
        appliesView = find(TextView.class, R.id.beta_detail_tv_applies);
        titleView = find(TextView.class, R.id.beta_detail_tv_title);
        featuresView = find(TextView.class, R.id.beta_detail_tv_features);
        stepsGrid = find(GridView.class, R.id.beta_detail_gv);
        conditionsView = find(TextView.class, R.id.beta_detail_tv_conditions);
        registrationTimeView = find(TextView.class, R.id.beta_detail_tv_retime);
        testTimeView = find(TextView.class, R.id.beta_detail_tv_testtime);
        applyButton = find(TextView.class, R.id.beta_detail_tv_apply);
        userInfoLayout = find(LinearLayout.class, R.id.beta_detail_ll_user_info);
        contextLayout = find(LinearLayout.class, R.id.beta_detail_ll_context);
        featuresTitle = find(TextView.class, R.id.beta_detail_tv_features_title);
        stepsTitle = find(TextView.class, R.id.beta_detail_gv_title);
        conditionsTitle = find(TextView.class, R.id.beta_detail_tv_conditions_title);
        registrationTimeTitle = find(TextView.class, R.id.beta_detail_tv_retime_title);
        testTimeTitle = find(TextView.class, R.id.beta_detail_tv_testtime_title);
        featuresDivider = find(View.class, R.id.beta_detail_view_features);
        conditionsDivider = find(View.class, R.id.beta_detail_view_conditions);
        registrationTimeDivider = find(View.class, R.id.beta_detail_view_retime);
        // Both listeners point at this activity, so taps reach onClick, which switches on the view
        // id.
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beta_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.beta_title_iv_back:
                finish();
                break;
            case R.id.beta_detail_tv_apply:
                try {
                    // Only status "0" opens the form; "1" and "2" do nothing on tap. A null
                    // detailBean, result or status throws, and the empty catch swallows it, so
                    // early taps are ignored.
                    if (detailBean.result.status.equals("0")) {
                        Intent intent = new Intent(getApplicationContext(), SubmitBetaInfoActivity.class);
                        intent.putExtra("questionnaireLink", detailBean.result.questionnaire_link);
                        // The numeric id goes out as text, for example 42 becomes "42".
                        intent.putExtra("bid", String.valueOf(detailBean.result.id));
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    // 1: detail loaded, fill the views; 101: apply the night theme if enabled
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // Picasso fetches the image in the background and sets it on icon later,
                        // so the text views below are filled first.
                        Picasso.get().load(detailBean.result.icon).into(icon);
                        nameView.setText(detailBean.result.name);
                        appliesView.setText(detailBean.result.applies);
                        titleView.setText(detailBean.result.title);
                        // Each entry is followed by a newline, so ["A", "B"] becomes "A\nB\n" with
                        // a trailing break. A null list throws, and the catch then skips every
                        // later field, leaving them blank.
                        String tempString = "";
                        for (int i = 0; i < detailBean.result.features.size(); i++) {
                            tempString += detailBean.result.features.get(i) + "\n";
                        }
                        featuresView.setText(tempString);

                        // A new adapter is built from the steps list on each message 1, replacing
                        // any earlier one.
                        adapter = new StepsAdapter(getApplicationContext(), detailBean.result.steps);
                        stepsGrid.setAdapter(adapter);

                        tempString = "";
                        for (int i = 0; i < detailBean.result.conditions.size(); i++) {
                            tempString += detailBean.result.conditions.get(i) + "\n";
                        }
                        conditionsView.setText(tempString);

                        // Both ranges are shown as "start - end"; a null registration_time or
                        // test_time object throws into the catch and stops the rest of the
                        // filling.
                        registrationTimeView.setText(detailBean.result.registration_time.start + " - " + detailBean.result.registration_time.end);

                        testTimeView.setText(detailBean.result.test_time.start + " - " + detailBean.result.test_time.end);

                        // Values other than "0", "1" and "2" leave the button with its layout text
                        // and background. Only "1" and "2" switch to the red drawable, matching
                        // onClick, which opens nothing for them.
                        switch (detailBean.result.status) {
                            case "0":
                                applyButton.setText("了解并报名");
                                break;
                            case "1":
                                applyButton.setText("报名人数已达上限");
                                applyButton.setBackgroundResource(R.drawable.rectangle_red_solid_false);
                                break;
                            case "2":
                                applyButton.setText("报名已结束");
                                applyButton.setBackgroundResource(R.drawable.rectangle_red_solid_false);
                                break;
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Runs once from onCreate and does nothing unless the AppUtil.getIsnotifynew flag
                // is true.
                case 101:
                    try {
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(-12829633);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), allLayout, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), titleCenter, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), nameView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), appliesView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), titleView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), featuresView, 2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), stepsGrid, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), conditionsView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), registrationTimeView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), testTimeView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), applyButton, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), featuresTitle, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), stepsTitle, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), conditionsTitle, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), registrationTimeTitle, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), testTimeTitle, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), featuresDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), conditionsDivider, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), registrationTimeDivider, 2);
                            // The two card layouts get a night drawable directly instead of a
                            // NightModeUtils colour.
                            userInfoLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            contextLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);

                            backButton.setImageResource(R.mipmap.nav_but_back2_default);
                            // toolbar is looked up only in this branch, so outside night mode the
                            // field stays null and no support action bar is set.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            // The status bar colour is set before the toolbar becomes the action
                            // bar, then setStatusBarMode(false) is applied last.
                            StatusBarUtil.setColor(BetaDetailActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setStatusBarMode(BetaDetailActivity.this, false);
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    };

    public void loadDetail(final String id) {
        // The loading state turned on here is turned off on every callback path: success, non-zero
        // errCode, parse failure and onError.
        codingTo(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "beta");
        map.put("act", "detail");
        // The form carries the fixed pair mod=beta and act=detail, plus the session uid and token
        // from BaseActivity and the beta id.
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("id", id);
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // A parse failure throws before detailBean is assigned, so the earlier bean,
                    // or null, stays in place.
                    detailBean = gson.fromJson(response, BetaDetailBean.class);
                    if (detailBean.errCode == 0) {
                        // The views are filled through the handler created on the main thread
                        // rather than in this callback, so they are only touched from that thread.
                        handler.sendEmptyMessage(1);
                    }
                    // Runs for every response that parses, including a non-zero errCode; if
                    // parsing throws, the catch below runs it instead.
                    codingTo(false);
                } catch (Exception e) {
                    codingTo(false);
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure only clears the loading state; no message is shown, and the
                // detail views keep their layout defaults.
                codingTo(false);
            }
        });
    }
}
