/*
 * Shows one beta application's details and lets the reviewer change its status. initData reads the
 * "aid" and "type" extras, labels the two buttons according to type and calls loadDetail, whose
 * reply is stored in auditBean; message 1 then copies nine fields into the text views. Tapping
 * either button maps the type and the button to a status string and calls submitReview, whose
 * reply in baseBean is shown as a toast, and on success message 7 also closes the screen. Both
 * requests open the waiting box with codingTo(true) and close it on every outcome. Message 101
 * applies night colours after onCreate.
 */
package cn.talletia.bbs.ui.activity.beta;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.BetaAuditBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 审核内测申请 页面
 *
 */
public class BetaAuditActivity extends BaseActivity {


    /**
     * Both layouts are used only for night colours in message 101.
     */
    private LinearLayout contentLayout, rootLayout;
    private ImageView backButton;                                                           // 返回按钮
    private TextView titleText;                                                             // 标题

    private TextView usernameView, groupView, modelView,                                    // 详细信息
            typeView, phoneView, nameView, imei1View, imei2View, meidView;
    private TextView passButton, fallButton;                                                // 审核通过和驳回

    /**
     * Read once in initData from the "aid" and "type" extras; auditType chooses both the button
     * labels and the status each button sends.
     */
    private String auditId, auditType;                                                      // 需要传递过来的 id 和 type
    /**
     * Reply of loadDetail; message 1 reads its result fields.
     */
    private BetaAuditBean auditBean;
    /**
     * Reply of submitReview; messages 7 and 8 show its errMsg.
     */
    private BaseBean baseBean;

    // 需要换肤的用户名 title
    private TextView usernameTitle, groupTitle, modelTitle, typeTitle, phoneTitle, nameTitle, imei1Title, imei2Title, meidTitle;
    /**
     * Divider views, recoloured together with the titles in night mode only.
     */
    private View usernameDivider, groupDivider, modelDivider, typeDivider, phoneDivider, nameDivider, imei1Divider, imei2Divider, meidDivider;

    /**
     * Bound to the thread that creates the activity, so handleMessage runs there. Code 1 fills the
     * details, 7 and 8 report the review reply, and 101 applies night colours.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // An exception stops the copy where it happens: earlier fields stay
                        // filled, later ones keep their layout text, and no message is shown.
                        usernameView.setText(auditBean.result.nickname);
                        groupView.setText(auditBean.result.grouptitle);
                        modelView.setText(auditBean.result.model);
                        typeView.setText(auditBean.result.version);
                        phoneView.setText(auditBean.result.mobile);
                        nameView.setText(auditBean.result.realname);
                        imei1View.setText(auditBean.result.imei1);
                        imei2View.setText(auditBean.result.imei2);
                        meidView.setText(auditBean.result.meid);
                    } catch (Exception e) {
                    }
                    break;
                case 7:
                    // Success: toast the server's message and close the screen.
                    toast(baseBean.errMsg);
                    finish();
                    break;
                case 8:
                    // Failure: toast only, leaving the screen open so a button can be tapped
                    // again.
                    toast(baseBean.errMsg);
                    break;
                case 101:
                    try {
                        // When getIsnotifynew is false the layout colours stay and the toolbar is
                        // not installed.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            setNaviColor(0xff3c3c3f);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), rootLayout, 2);    // 根布局背景
                            NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);        // 标题文字
                            NightModeUtils.setText1Color(getApplicationContext(), usernameTitle, 2);    // 测试人标题
                            NightModeUtils.setText1Color(getApplicationContext(), groupTitle, 2);            //  用户组
                            NightModeUtils.setText1Color(getApplicationContext(), modelTitle, 2);            //  型号
                            NightModeUtils.setText1Color(getApplicationContext(), typeTitle, 2);            //  类型
                            NightModeUtils.setText1Color(getApplicationContext(), phoneTitle, 2);        // 手机号
                            NightModeUtils.setText1Color(getApplicationContext(), nameTitle, 2);            // 真实姓名
                            NightModeUtils.setText1Color(getApplicationContext(), imei1Title, 2);        // IMEI1
                            NightModeUtils.setText1Color(getApplicationContext(), imei2Title, 2);        // IMEI2
                            NightModeUtils.setText1Color(getApplicationContext(), meidTitle, 2);            // MEID

                            NightModeUtils.setViewGroundColor(getApplicationContext(), usernameDivider, 2);    // 测试人标题
                            NightModeUtils.setViewGroundColor(getApplicationContext(), groupDivider, 2);            //  用户组
                            NightModeUtils.setViewGroundColor(getApplicationContext(), modelDivider, 2);            //  型号
                            NightModeUtils.setViewGroundColor(getApplicationContext(), typeDivider, 2);            //  类型
                            NightModeUtils.setViewGroundColor(getApplicationContext(), phoneDivider, 2);        // 手机号
                            NightModeUtils.setViewGroundColor(getApplicationContext(), nameDivider, 2);            // 真实姓名
                            NightModeUtils.setViewGroundColor(getApplicationContext(), imei1Divider, 2);        // IMEI1
                            NightModeUtils.setViewGroundColor(getApplicationContext(), imei2Divider, 2);        // IMEI2
                            NightModeUtils.setViewGroundColor(getApplicationContext(), meidDivider, 2);            // MEID
                            // The detail area takes the same night drawable that BetaAllActivity
                            // gives its list.
                            contentLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                            // 夜间模式

                            backButton.setImageResource(R.mipmap.nav_but_back2_default);
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(BetaAuditActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null)
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            StatusBarUtil2.setStatusBarLightMode(BetaAuditActivity.this, false);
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
        // Sent after initData has started loadDetail, so night colours are applied once onCreate
        // returns.
        messageHandler.sendEmptyMessage(101);
    }

    /**
     * 初始化页面相关数据
     */
    private void initData() {
        titleText.setText(getResources().getText(R.string.beta_audit_title));
        auditId = getIntent().getStringExtra("aid");                        // 接收 id

        auditType = getIntent().getStringExtra("type");                     // 接收 type
        // Labels follow the current status: wait shows beta_apply_pass and beta_apply_fall, pass
        // shows beta_apply_for and beta_apply_fall, and fall shows beta_apply_for and
        // beta_apply_pass. Any other value keeps the layout's labels, and onClick then submits
        // nothing.
        switch (auditType) {
            case "wait":
                passButton.setText(getResources().getText(R.string.beta_apply_pass));
                fallButton.setText(getResources().getText(R.string.beta_apply_fall));
                break;
            case "pass":
                passButton.setText(getResources().getText(R.string.beta_apply_for));
                fallButton.setText(getResources().getText(R.string.beta_apply_fall));
                break;
            case "fall":
                passButton.setText(getResources().getText(R.string.beta_apply_for));
                fallButton.setText(getResources().getText(R.string.beta_apply_pass));
                break;
        }

        // Only the id is sent; the type affects the labels and the submitted status, not the
        // detail request.
        loadDetail(auditId);
    }

    private void initView() {
        codingInit();

        rootLayout = find(LinearLayout.class, R.id.audit_all_ll);
        contentLayout = find(LinearLayout.class, R.id.audit_ll_context);
        backButton = find(ImageView.class, R.id.beta_title_iv_back);
        titleText = find(TextView.class, R.id.beta_title_tv_center);

        usernameView = find(TextView.class, R.id.audit_tv_username);                 // 用户名
        groupView = find(TextView.class, R.id.audit_tv_group);                     // 用户组
        modelView = find(TextView.class, R.id.audit_tv_model);                     // 型号
        typeView = find(TextView.class, R.id.audit_tv_type);                      // 类型
        phoneView = find(TextView.class, R.id.audit_tv_phone);                     // 手机号
        nameView = find(TextView.class, R.id.audit_tv_name);                      // 姓名
        imei1View = find(TextView.class, R.id.audit_tv_imei1);                     // IMEI1
        imei2View = find(TextView.class, R.id.audit_tv_imei2);                     // IMEI2
        meidView = find(TextView.class, R.id.audit_tv_meid);                      // MEID

        passButton = find(TextView.class, R.id.audit_tv_pass);                    // 通过
        fallButton = find(TextView.class, R.id.audit_tv_fall);                    // 驳回

        // 换肤
        usernameTitle = find(TextView.class, R.id.audit_tv_username_title);                 // 用户名
        groupTitle = find(TextView.class, R.id.audit_tv_group_title);                     // 用户组
        modelTitle = find(TextView.class, R.id.audit_tv_model_title);                     // 型号
        typeTitle = find(TextView.class, R.id.audit_tv_type_title);                      // 类型
        phoneTitle = find(TextView.class, R.id.audit_tv_phone_title);                     // 手机号
        nameTitle = find(TextView.class, R.id.audit_tv_name_title);                      // 姓名
        imei1Title = find(TextView.class, R.id.audit_tv_imei1_title);                     // IMEI1
        imei2Title = find(TextView.class, R.id.audit_tv_imei2_title);                     // IMEI2
        meidTitle = find(TextView.class, R.id.audit_tv_meid_title);                      // MEID

        usernameDivider = find(View.class, R.id.audit_view_username);
        groupDivider = find(View.class, R.id.audit_view_group);
        modelDivider = find(View.class, R.id.audit_view_model);
        typeDivider = find(View.class, R.id.audit_view_type);
        phoneDivider = find(View.class, R.id.audit_view_phone);
        nameDivider = find(View.class, R.id.audit_view_name);
        imei1Divider = find(View.class, R.id.audit_view_imei1);
        imei2Divider = find(View.class, R.id.audit_view_imei2);
        meidDivider = find(View.class, R.id.audit_view_meid);

        // The activity is the click listener for all three views, and onClick tells them apart by
        // id.
        passButton.setOnClickListener(this);
        fallButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beta_audit;
    }

    @Override
    public void onClick(View v) {
        // Stays -1 when auditType is none of wait, pass or fall, so neither inner switch matches
        // and no request is sent.
        int auditOption = -1;
        switch (v.getId()) {
            case R.id.audit_tv_pass:
                // Maps wait, pass and fall to options 0, 1 and 2; the same mapping is repeated for
                // fallButton below.
                switch (auditType) {
                    case "wait":
                        auditOption = 0;
                        break;
                    case "pass":
                        auditOption = 1;
                        break;
                    case "fall":
                        auditOption = 2;
                        break;
                }
                // Each label always sends one fixed status: a button labelled beta_apply_pass
                // sends "1", beta_apply_for sends "0" and beta_apply_fall sends "2". For
                // passButton, wait therefore gives "1", and pass or fall give "0".
                switch (auditOption) {
                    case 0:
                        submitReview(auditId, "1");
                        break;
                    case 1:
                        submitReview(auditId, "0");
                        break;
                    case 2:
                        submitReview(auditId, "0");
                        break;
                }
                break;
            case R.id.audit_tv_fall:
                switch (auditType) {
                    case "wait":
                        auditOption = 0;
                        break;
                    case "pass":
                        auditOption = 1;
                        break;
                    case "fall":
                        auditOption = 2;
                        break;
                }
                // fallButton sends status "2" for wait and pass, and "1" for fall, where its label
                // is beta_apply_pass.
                switch (auditOption) {
                    case 0:
                        submitReview(auditId, "2");
                        break;
                    case 1:
                        submitReview(auditId, "2");
                        break;
                    case 2:
                        submitReview(auditId, "1");
                        break;
                }
                break;
            case R.id.beta_title_iv_back:
                finish();
                break;
        }
    }


    /**
     * 加载内测申请数据
     */
    public void loadDetail(String id) {
        // The waiting box is closed when the request ends, whether it succeeds or fails.
        codingTo(true);
        // Builds the applyDetail request from the inherited uid and token and the "aid" extra.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "beta");
        map.put("act", "applyDetail");
        map.put("uid", getUid());
        map.put("token", getToken());
        map.put("id", id);

        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                codingTo(false);
            }

            @Override
            public void onResponse(String jsonData) {
                try {
                    Gson gson = new Gson();
                    auditBean = gson.fromJson(jsonData, BetaAuditBean.class);

                    // A non-zero errCode only closes the waiting box; the fields keep their layout
                    // text and no message is shown.
                    if (auditBean.errCode == 0) {
                        messageHandler.sendEmptyMessage(1);
                    }
                    codingTo(false);
                } catch (Exception e) {
                    // A reply Gson cannot parse, or an empty reply that gives a null bean, lands
                    // here and only closes the box.
                    codingTo(false);
                }
            }
        });
    }


    /**
     * 审核提交
     */
    private void submitReview(String id, String state) {
        // Opened here and closed in every branch of the callback below.
        codingTo(true);
        HashMap map = new HashMap<String, String>();
        map.put("mod", "beta");
        map.put("act", "check");


        // The id is wrapped in brackets, so id "15" is sent as "[15]".
        map.put("id", "[" + id + "]");
        // Always "0", "1" or "2", since onClick is the only caller and chooses only those.
        map.put("status", state);
        map.put("uid", getUid());
        map.put("token", getToken());

        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                codingTo(false);
            }

            @Override
            public void onResponse(String jsonData) {
                try {
                    Gson gson = new Gson();
                    baseBean = gson.fromJson(jsonData, BaseBean.class);
                    // Success goes to message 7 and anything else to message 8; both toast errMsg.
                    if (baseBean.errCode == 0) {
                        messageHandler.sendEmptyMessage(7);
                    } else {
                        messageHandler.sendEmptyMessage(8);
                    }
                    codingTo(false);
                } catch (Exception e) {
                    // Parse failures, or a null bean from an empty reply, only close the box, and
                    // no toast is shown.
                    codingTo(false);
                }
            }
        });
    }
}
