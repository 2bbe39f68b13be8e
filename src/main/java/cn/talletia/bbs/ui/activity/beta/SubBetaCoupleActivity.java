/*
 * Lets the user pick a section and one of its sub-sections from two spinners and choose between a
 * bug report and a feature request, then opens the matching follow-up screen with those choices.
 * onCreate finds the views, reads the "bid" extra and sends an asynchronous OkHttp form request. A
 * parsed reply fills sectionList, and handler message 1 builds both spinners from it. Picking a
 * section posts message 2, which rebuilds the type spinner from that section's sub list. Failures
 * post message 3. A local broadcast finishes the screen, and onDestroy unregisters that receiver.
 */
package cn.talletia.bbs.ui.activity.beta;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.CoupleBackSelectBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 提交反馈
 */
public class SubBetaCoupleActivity extends BaseActivity {

    /**
     * Kept as fields so onDestroy can unregister the exact receiver instance that
     * registerFinishReceiver registered.
     */
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    private Toolbar toolbar;
    private RelativeLayout titleLayout;
    private LinearLayout allLayout;
    private Spinner modelSpinner;
    private Spinner typeSpinner;
    private TextView bugButton;
    private TextView needButton;
    private TextView submitButton;
    private ArrayAdapter<String> modelAdapter;
    private ArrayAdapter<String> typeAdapter;
    /**
     * Assigned on the OkHttp callback thread; only errCode and result.section_list are read
     * afterwards.
     */
    private CoupleBackSelectBean backSelectBean;
    /**
     * The four selected name/id values are set only by the spinner listeners, so they stay null
     * until a spinner reports a selection and are then forwarded unchanged as intent extras.
     */
    private String selectedModelName;
    private String selectedModelId;
    private String selectedTypeName;
    private String selectedTypeId;
    private View modelView;
    private View typeView;
    private TextView modelTitleView;
    private TextView modelTypeView;
    /**
     * Read from the launching intent under key "bid" but forwarded to the next screen under key
     * "bId".
     */
    private String bid;
    /**
     * Decides which screen the submit button opens; only the bug and need buttons change it.
     */
    private int submitMode = 0; // 0  bug 1  需求

    /**
     * Parallel lists: position i in a names list matches position i in its ids list, and spinner
     * positions index straight into them; the adapters are built on these same list objects.
     */
    private ArrayList<String> modelNames = new ArrayList<>();
    private ArrayList<String> modelIds = new ArrayList<>();
    private ArrayList<String> typeNames = new ArrayList<>();
    private ArrayList<String> typeIds = new ArrayList<>();
    /**
     * Stays null until a reply with errCode "0" arrives, which is what the submit guard checks.
     */
    private ArrayList<CoupleBackSelectBean.SectionList> sectionList;

    // 首先记录选中model的index
    private int selectedModelIndex = 0; // 默认第0个


    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_couple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, because the reply handling writes to the spinners it
        // finds, and message 101 styles views that initViews assigns.
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        registerFinishReceiver();
        // Queued rather than run inline, so the night-mode styling happens after onCreate returns.
        handler.sendEmptyMessage(101);
    }

    private void initData() {
        codingTo(true);
        // May be null when the extra is absent; it is only logged and forwarded.
        bid = getIntent().getStringExtra("bid");
        System.out.println("bId======1:" + bid);
        requestSectionList();
    }

    private void initViews() {
        commonTitle(getResources().getString(R.string.submit_couple_title));
        codingInit();
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        allLayout = (LinearLayout) findViewById(R.id.submit_couple_ll_all);
        modelSpinner = (Spinner) findViewById(R.id.submit_couple_tv_model);
        typeSpinner = (Spinner) findViewById(R.id.submit_couple_tv_type);
        bugButton = (TextView) findViewById(R.id.submit_couple_tv_bug);
        needButton = (TextView) findViewById(R.id.submit_couple_tv_need);
        submitButton = (TextView) findViewById(R.id.submit_couple_tv_sub);
        modelView = findViewById(R.id.submit_couple_view_model);
        typeView = findViewById(R.id.submit_couple_view_type);
        modelTitleView = (TextView) findViewById(R.id.submit_couple_tv_model_title);
        modelTypeView = (TextView) findViewById(R.id.submit_couple_tv_model_type);
        bugButton.setOnClickListener(this);
        needButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // A section pick records the position and posts message 2 so the type list is rebuilt on
        // the handler's thread.
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                System.out.println("====:" + arg2);
                selectedModelName = modelNames.get(arg2);
                selectedModelId = modelIds.get(arg2);
                selectedModelIndex = arg2;
                handler.sendEmptyMessage(2);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // A type pick only records the current type; it posts no message.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                System.out.println("分类" + "====:" + arg2);
                selectedTypeName = typeNames.get(arg2);
                selectedTypeId = typeIds.get(arg2);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.submit_couple_tv_sub:
                // Blocks navigation when the section list never loaded, showing the same failure
                // toast as handler message 3.
                if (sectionList == null) { // 版块列表未加载
                    Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Both branches send identical extras; only the target activity class differs.
                if (submitMode == 0) { // 跳转提交bug
                    Intent intent = new Intent(getApplicationContext(), SubBetaCoupBugActivity.class);
                    intent.putExtra("DataModeName", selectedModelName);
                    intent.putExtra("DataModeId", selectedModelId);
                    intent.putExtra("DataTypeName", selectedTypeName);
                    intent.putExtra("DataTypeId", selectedTypeId);
                    intent.putExtra("bId", bid);
                    startActivity(intent);
                } else { // 跳转提交需求
                    Intent intent = new Intent(getApplicationContext(), SubBetaCoupleNeedsActivity.class);
                    intent.putExtra("DataModeName", selectedModelName);
                    intent.putExtra("DataModeId", selectedModelId);
                    intent.putExtra("DataTypeName", selectedTypeName);
                    intent.putExtra("DataTypeId", selectedTypeId);
                    intent.putExtra("bId", bid);
                    startActivity(intent);
                }
                break;
            case R.id.submit_couple_tv_bug:
                // The two buttons act as a toggle: the chosen one gets the highlighted drawable
                // and colour, and the other is reset.
                bugButton.setBackground(getResources().getDrawable(R.drawable.rectangle_redee_1));
                bugButton.setTextColor(getResources().getColor(R.color.base_4c8d));
                needButton.setBackground(getResources().getDrawable(R.drawable.couple_et_bg));
                needButton.setTextColor(getResources().getColor(R.color.base_a4));
                submitMode = 0;
                break;
            case R.id.submit_couple_tv_need:
                needButton.setBackground(getResources().getDrawable(R.drawable.rectangle_redee_1));
                needButton.setTextColor(getResources().getColor(R.color.base_4c8d));
                bugButton.setBackground(getResources().getDrawable(R.drawable.couple_et_bg));
                bugButton.setTextColor(getResources().getColor(R.color.base_a4));
                submitMode = 1;
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so every
     * case below runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Appends without clearing; for example three sections, the first with two subs,
                // give three model entries and two type entries. Any exception, such as a null sub
                // list, is swallowed, and the spinners are then left as they were.
                case 1:
                    try {
                        codingTo(false);
                        if (sectionList.size() > 0) {
                            for (int i = 0; i < sectionList.size(); i++) {
                                modelNames.add(sectionList.get(i).name);
                                modelIds.add(sectionList.get(i).fid);
                            }
                            for (int a = 0; a < sectionList.get(0).sub.size(); a++) {
                                typeNames.add(sectionList.get(0).sub.get(a).name);
                                typeIds.add(sectionList.get(0).sub.get(a).fid);
                            }
                        }
                        // Uses the same flag as message 101 to choose the night or normal spinner
                        // item layout.
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            modelAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_night_item, modelNames);
                        } else {
                            modelAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, modelNames);
                        }
                        modelSpinner.setAdapter(modelAdapter);

                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            typeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_night_item, typeNames);
                        } else {
                            typeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, typeNames);
                        }
                        typeSpinner.setAdapter(typeAdapter);

                    } catch (Exception e) {
                    }
                    break;
                // Clears and refills the type lists in place, then sets a fresh adapter; picking
                // section 2 with four subs leaves typeNames with four entries. The stored type
                // name and id are not reset here and change only when the type spinner reports a
                // selection.
                case 2:
                    try {
                        typeNames.clear();
                        typeIds.clear();
                        for (int a = 0; a < sectionList.get(selectedModelIndex).sub.size(); a++) {
                            typeNames.add(sectionList.get(selectedModelIndex).sub.get(a).name);
                            typeIds.add(sectionList.get(selectedModelIndex).sub.get(a).fid);
                        }
                        System.out.println("dataType:" + typeNames.toString());
                        if (AppUtil.getIsnotifynew(getApplicationContext())) {
                            typeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_night_item, typeNames);
                        } else {
                            typeAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, typeNames);
                        }
                        typeSpinner.setAdapter(typeAdapter);
                    } catch (Exception e) {
                    }
                    break;
                // sectionList is left untouched on this path, so it stays null after a first
                // failed request and submit stays blocked.
                case 3:
                    codingTo(false);
                    Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    break;
                // Applies the night-mode colours only when the flag is true; otherwise the
                // layout's own colours stay. Exceptions are swallowed so styling can never crash
                // the screen.
                case 101:
                    try {
                        if (AppUtil.getIsnotifynew(getApplicationContext())) { // 夜间模式
                            setNaviColor(0xff3c3c3f);
                            // 后台
                            NightModeUtils.setBackGroundColor(getApplicationContext(), allLayout, 2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                            // 横线背景
                            NightModeUtils.setViewGroundColor(getApplicationContext(), modelView, 2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(), typeView, 2);
                            // 标题
                            NightModeUtils.setText1Color(getApplicationContext(), modelTitleView, 2);
                            NightModeUtils.setText1Color(getApplicationContext(), modelTypeView, 2);
                            // The toolbar is looked up here only, so it stays null when the flag
                            // is false.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(SubBetaCoupleActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setStatusBarMode(SubBetaCoupleActivity.this, false);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    //向服务器发送请求，获取版块列表
    private void requestSectionList() {
        // Posts form fields mod=forum_section and act=product_model_base; enqueue returns at once,
        // and one of the two callbacks below runs later.
        okCall(new FormBody.Builder().add("mod", "forum_section").add("act", "product_model_base").build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                System.out.println("请求失败----");
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson gson = new Gson();
                    // The body is read as a whole string once and mapped onto CoupleBackSelectBean
                    // by Gson.
                    backSelectBean = gson.fromJson(response.body().string(), CoupleBackSelectBean.class);
                    System.out.println(backSelectBean.toString());
                    // errCode is compared as the string "0"; any other value, including a
                    // numeric-looking "00", counts as failure.
                    if (backSelectBean.errCode.equals("0")) {
                        sectionList = backSelectBean.result.section_list;
                        // The response arrives outside the main thread, so the list is handed to
                        // the handler and all spinner work runs on the thread that created it.
                        // Message 3 is posted when errCode is not "0", or when parsing or a null
                        // errCode throws; it ends the loading state and reports the failure.
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(3);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Any local broadcast with this action finishes the screen; it is registered through
     * LocalBroadcastManager, so it only hears broadcasts sent within this app.
     */
    private void registerFinishReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_FINISH_CUOPLE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("-------关闭 submitCoupleActivity");
                // finish() closes only this screen; activities it already started stay open.
                finish();
            }
        };
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks skip unregistering if registerFinishReceiver never completed.
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }
}
