/*
 * Shows a static text page titled from R.string.login_user_protocol. When AppUtil.getIsnotifynew
 * returns true, the page is restyled with night colours through a handler message posted from
 * onCreate. The title back icon calls back(); this screen does not override the back key, and
 * onDestroy also calls back() after the base teardown.
 */
package cn.talletia.bbs.ui.activity.login;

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
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

public class LoginProtocolUserActivity extends BaseActivity {

    private ImageView backIcon;
    private RelativeLayout titleBar;
    private TextView titleView;
    private TextView contentView;
    private LinearLayout backgroundLayout;
    private Toolbar toolbar;

    /**
     * Only message 101 is handled. When the flag is set, the title bar, background and both text
     * views get mode-2 colours, the back icon is swapped, the toolbar becomes the action bar with
     * an up arrow, and the status bar is set to the night title colour.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(-12829633);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBar,
                                2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), backgroundLayout,
                                2);
                        NightModeUtils.setText1Color(getApplicationContext(), contentView,
                                2);
                        NightModeUtils.setText1Color(getApplicationContext(), titleView,
                                2);
                        backIcon.setImageResource(R.mipmap.nav_but_back2_default);
                        // The toolbar is only looked up in night mode, so the field stays null
                        // otherwise.
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(LoginProtocolUserActivity.this,
                                getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }

                        StatusBarUtil2.setStatusBarMode(LoginProtocolUserActivity.this, false);
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Posting, rather than calling directly, defers the styling until onCreate has returned
        // and the views above are bound.
        handler.sendEmptyMessage(101);
    }

    private void initViews() {
        titleBar = (RelativeLayout) findViewById(R.id.base_rl_title);
        backgroundLayout = (LinearLayout) findViewById(R.id.protocol_ll_bg);
        backIcon = (ImageView) findViewById(R.id.title_iv_back);
        titleView = (TextView) findViewById(R.id.title_tv_center);
        contentView = (TextView) findViewById(R.id.login_tv_1);
        backIcon.setOnClickListener(this);
        titleView.setText(getResources().getText(R.string.login_user_protocol)+"");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_protocoluser;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        back();
    }
}
