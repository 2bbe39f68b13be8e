package cn.talletia.bbs.ui.activity.me;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.MedalAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MeMedalBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;
import java.util.List;

/**
 * 我的勋章
 */
public class MeMedalActivity extends BaseActivity {

    private GridView medalGrid;
    private TextView totalTextView;
    private ListView messageList;
    private MeMedalBean medalBean;
    private List<MeMedalBean.Medals> medals;
    private String deviceModel;
    private MedalAdapter medalAdapter;
    private int loadedWhat = 1;
    private RelativeLayout titleLayout, backgroundLayout;
    private Toolbar toolbar;

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        codingTo(false);
                        if (medals != null) {
                            nodataTo(false);
                            medalAdapter = new MedalAdapter(getApplicationContext(), medals);
                            medalGrid.setAdapter(medalAdapter);
                            totalTextView.setText(getResources().getText(R.string.base_get_me_xz) + "" + medals.size()
                                    + getResources().getText(R.string.base_get_me_xz_number));
                            medalGrid.setVisibility(View.VISIBLE);
                            totalTextView.setVisibility(View.VISIBLE);
                        } else {
                            nodataTo(true);
                            medalGrid.setVisibility(View.GONE);
                            totalTextView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                    break;
                case 2:
                    loadMedals();
                    break;
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), medalGrid, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), backgroundLayout, 2);
                        totalTextView.setBackgroundResource(R.color.night_view_night_color);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMedalActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                         }
                        StatusBarUtil2.setLightMode(MeMedalActivity.this, false);

                    }
                    break;

            }

        }

    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_medal;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        addDeviceMedal();
        handler.sendEmptyMessage(101);
    }

    private void initViews() {
        commonTitle(getResources().getText(R.string.me_medal)+"");
        nodataLoading(String.valueOf(getResources().getText(R.string.base_no_xz_number)));
        codingInit();
        messageList = (ListView) findViewById(R.id.msg_lv);
        totalTextView = (TextView) findViewById(R.id.medal_tv_total);
        medalGrid = (GridView) findViewById(R.id.medal_gv_1);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        backgroundLayout = (RelativeLayout) findViewById(R.id.medal_rl_bg);
    }

    private void addDeviceMedal() {
        if (baseUtil.isNetworkAvailable(this)) {
            deviceModel = Build.MODEL;
            addMedal(deviceModel, "");
        } else {
            ToastUtil.show(this, getResources().getText(R.string.no_internet)+"");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
        }
    }


    private void loadMedals() {
        codingTo(true);
        okCall(new FormBody.Builder().add("mod", "user_medal").add("uid", getUid()).add("token", getToken()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(loadedWhat);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            medalBean = gson.fromJson(response.body().string(), MeMedalBean.class);
                            medals = medalBean.result;
                            handler.sendEmptyMessage(loadedWhat);
                        } catch (Exception e) {
                            handler.sendEmptyMessage(loadedWhat);
                        }
                    }
                });

    }

    private void addMedal(String name, String id) {

        okCall(new FormBody.Builder().add("mod", "user_medal").add("act", "add").add("name", name).add("serial_number", id).add("uid", getUid()).add("token", getToken()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                        handler.sendEmptyMessage(2);
                    }
                });

    }
}
