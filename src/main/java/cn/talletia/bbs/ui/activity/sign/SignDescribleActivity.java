/*
 * Shows the sign-in description page. initToolbar binds the title bar and background views and
 * wires the back button, then onCreate queues message 101 on the handler. When
 * AppUtil.getIsnotifynew returns true, that message installs the toolbar as the action bar and
 * applies the night colors to those views. The back arrow closes the page through finishWithAnim.
 */
package cn.talletia.bbs.ui.activity.sign;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity2;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;

/**
 * 签到说明
 */
public class SignDescribleActivity extends BaseActivity2 {

    private LinearLayout bgLayout;
    private ImageView backButton2;
    private TextView titleText2;
    private RelativeLayout titleLayout;
    private LinearLayout describleLayout;
    private TextView smText;
    private Toolbar toolbar2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_describle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound here before message 101 is handled, since the handler's night branch
        // dereferences backButton2 and passes the other views to NightModeUtils.
        initToolbar();

        // Posted rather than run inline, so the styling happens on a later pass of the main
        // looper, after onCreate has returned.
        handler.sendEmptyMessage(101);
    }

    /**
     * Built during construction on the main thread, so the no-argument constructor binds it to
     * that thread's looper and every message runs on the UI thread; only what == 101 is acted on,
     * and any other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        toolbar2 = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(SignDescribleActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar2);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        setDefaultNavBarColor(0xff3c3c3f);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), describleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), titleText2, 2);
                        StatusBarUtil2.setLightMode(SignDescribleActivity.this, false);
                        backButton2.setImageResource(R.mipmap.nav_but_back2_default);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the title back arrow is handled; other clicks fall through the switch.
            case R.id.title_iv_back: {
                finishWithAnim();
            }
            break;
        }
    }

    private void initToolbar() {
        bgLayout = (LinearLayout) findViewById(R.id.descrble_ll_bg);
        backButton2 = (ImageView) findViewById(R.id.title_iv_back);
        titleText2 = (TextView) findViewById(R.id.title_tv_center);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        describleLayout = (LinearLayout) findViewById(R.id.describle_ll_bg);
        smText = (TextView) findViewById(R.id.describle_tv_sm);

        titleText2.setText(R.string.sign_sm_title);
        backButton2.setOnClickListener(this);
    }
}
