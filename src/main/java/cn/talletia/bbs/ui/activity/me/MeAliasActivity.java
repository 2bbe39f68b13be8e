/*
 * Loads and edits a per-user name that the server keeps under the mobile_tail module. When the
 * load reports errCode -1, it shows this device's Bluetooth name or model instead. onCreate finds
 * the views, starts the load request and queues message 101 for night-mode styling. Both network
 * calls parse their JSON into the shared aliasData field on an OkHttp thread and signal the
 * handler with a code: 1 after a load, 2 after a save, 3 for the fallback and 4 for a save error.
 * The handler then applies the result to the views on the main thread.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MeAliasBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import java.io.IOException;

public class MeAliasActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleText;
    private EditText nameEdit;
    private Button commitButton;
    /**
     * Written by both request callbacks and read by the handler, so each message case reads
     * whichever response was parsed last.
     */
    private MeAliasBean aliasData;
    private TextView nameText;
    private LinearLayout aliasLayout,extraLayout;
    private RelativeLayout titleLayout;
    private Toolbar toolbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_alias;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        // Queued after initViews so the case 101 styling runs on the main looper with the views
        // already found; the load started by initData reports back separately.
        handler.sendEmptyMessage(101);
    }

    private void initViews() {
        titleText =findViewById(R.id.title_tv_center);
        backButton = findViewById(R.id.title_iv_back);
        commitButton = findViewById(R.id.alias_btn_commit);
        nameText = findViewById(R.id.alias_tv_name1);
        nameEdit = findViewById(R.id.alias_et_name1);
        extraLayout = findViewById(R.id.alias_ll2);
        aliasLayout = findViewById(R.id.alias_ll);
        titleLayout = findViewById(R.id.base_rl_title);
        commitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initData() {
        // The request is only enqueued here; nameText is filled later by handler case 1 or 3.
        loadAlias();
        titleText.setText(getResources().getText(R.string.me_xwb) + "");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                finish();
                break;
            case R.id.alias_btn_commit:
                // An empty field is rejected locally with a toast; whitespace-only text passes and
                // is sent as typed.
                if (!nameEdit.getText().toString().equals("")) {
                    saveAlias();
                } else {
                    toast(getResources().getText(R.string.base_no_null) + "");
                }
                break;
        }
    }

    /**
     * Bound to the main thread at construction, so every view update from the callbacks and from
     * code 101 runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    nameText.setText(aliasData.mobilTail);
                    break;
                case 2:
                    nameText.setText(aliasData.mobilTail);
                    // After a save the field is cleared, and nameText shows the mobilTail value
                    // from the save response rather than the typed text.
                    nameEdit.setText("");
                    toast(getResources().getText(R.string.base_save_suc) + "");
                    break;
                case 3:
                    /**获取设备名**/
                    BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
                    String name = null;
                    try {
                        if (myDevice != null) name = myDevice.getName();
                    } catch (SecurityException e) {
                    }
                    nameText.setText(name != null ? name : Build.MODEL);
                    break;
                case 4:
                    // Shows the server's errMsg; the edit field keeps its text, so it can be
                    // submitted again.
                    toast(aliasData.errMsg);
                    break;
                case 101:
                    // Besides recoloring the views, this installs the toolbar as the support
                    // action bar and swaps the back icon.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        /**夜间模式相关**/
                        toolbar = findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeAliasActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar()!= null){
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),extraLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),aliasLayout,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),nameEdit,2);
                        NightModeUtils.setText1Color(getApplicationContext(),nameEdit,2);
                        NightModeUtils.setText1Color(getApplicationContext(),nameText,2);
                        NightModeUtils.setText1Color(getApplicationContext(),titleText,2);
                        StatusBarUtil2.setStatusBarMode(MeAliasActivity.this,false);
                        backButton.setImageResource(R.mipmap.nav_but_back2_default);
                    }
                    break;
            }
        }
    };


    /**
     * 保存手机尾巴名称
     */
    private void saveAlias() {
        // Sends the field text untrimmed as name with act=edit, under the same module the load
        // uses.
        FormBody request = new FormBody.Builder().add("mod", "mobile_tail").add("act", "edit")
                .add("name", nameEdit.getText().toString())
                .add("uid", getUid()).add("token", getToken()).build();
        okCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    aliasData = gson.fromJson(response.body().string(), MeAliasBean.class);
                    // errCode 0 posts message 2 and any other code posts message 4; a read or
                    // parse exception posts nothing.
                    if (aliasData.errCode == 0) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(4);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    private void loadAlias() {
        // Unlike saveAlias, no act field is sent; the errCode of the reply chooses between message
        // 1 and message 3.
        FormBody request = new FormBody.Builder().add("mod", "mobile_tail")
                .add("uid", getUid()).add("token", getToken()).build();
        okCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    aliasData = gson.fromJson(response.body().string(), MeAliasBean.class);
                    // Any errCode other than 0 or -1 leaves nameText unchanged.
                    if (aliasData.errCode == 0) {
                        handler.sendEmptyMessage(1);
                    }
                    if (aliasData.errCode == -1) {
                        handler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
