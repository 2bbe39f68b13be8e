/*
 * Lists the user's tasks under three tabs (newcomer, daily, achievement) and opens a detail screen
 * for a tapped task. Each onResume posts a form through OkHttp. On a background thread, the
 * callback parses the JSON with Gson, stores the three lists and posts message 1. The main-thread
 * Handler then builds a MeTaskAdapter from all three lists and the current taskType. Tab taps set
 * taskType to 1, 2 or 3 and post 6, 7 or 8, which move the highlight and rebuild the adapter if
 * one already exists. taskType and the three lists are shared state, read and written by the
 * network callback, the Handler and the item-click listener.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.MeTaskAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MeTaskBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import java.io.IOException;
import java.util.List;

public class MeTaskActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the views are bound here; the task data is first requested in onResume, which
        // follows onCreate.
        initViews();
    }

    private void initViews() {
        // backImage and backIcon below are both looked up by task_iv_back, so they refer to the
        // same view. One receives the night icon, the other the click listener.
        backImage = (ImageView) findViewById(R.id.task_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        bgLayout = (RelativeLayout) findViewById(R.id.task_rl_bg);

        xsLayout = (RelativeLayout) findViewById(R.id.me_task_rl_xs);
        jrLayout = (RelativeLayout) findViewById(R.id.me_task_rl_jr);
        cjLayout = (RelativeLayout) findViewById(R.id.me_task_rl_cj);

        xsText = (TextView) findViewById(R.id.me_task_tv_xs);
        jrText = (TextView) findViewById(R.id.me_task_tv_jr);
        cjText = (TextView) findViewById(R.id.me_task_tv_cj);

        xsView = findViewById(R.id.me_task_view_xs);
        jrView = findViewById(R.id.me_task_view_jr);
        cjView = findViewById(R.id.me_task_view_cj);

        taskList = (ListView) findViewById(R.id.me_task_lv);

        backIcon = (ImageView) findViewById(R.id.task_iv_back);

        loadProgress = (ProgressBar) findViewById(R.id.load_task_pb);

        titleBgLayout = (RelativeLayout) findViewById(R.id.task_rl_title_bg);

        xsLayout.setOnClickListener(this);
        jrLayout.setOnClickListener(this);
        cjLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // Posted before the default tab coloring below, but sendEmptyMessage only queues it, so
        // the night-mode restyle runs after initViews finishes.
        handler.sendEmptyMessage(101);

        // 默认显示新手任务
        xsText.setTextColor(getResources().getColor(R.color.base_0094));
        // Matches the initial taskType of 1; message 6 is not sent for the first display, so this
        // coloring is done directly.
        xsView.setBackgroundResource(R.color.base_0094);

        // 任务列表点击事件
        taskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position is used directly as the index into the list chosen by taskType. Clicks
                // can only happen once message 1 has set an adapter, and that happens after the
                // lists are assigned. Example: on the daily tab (taskType 2), tapping row 3 sends
                // dailyTasks.get(3).taskid as the "taskid" extra.
                Intent intent = new Intent(
                        getApplicationContext(),
                        TaskDetailsActivity.class);
                switch (taskType) {
                    // 新手任务
                    case 1:
                        intent.putExtra("taskid", newerTasks.get(position).taskid);
                        break;
                    // 日常任务
                    case 2:
                        intent.putExtra("taskid", dailyTasks.get(position).taskid);
                        break;
                    // 成就任务
                    case 3:
                        intent.putExtra("taskid", achievementTasks.get(position).taskid);
                        break;

                    // Any other taskType opens the detail screen without a taskid extra.
                    default:
                        break;
                }
                startActivity(intent);
                // Must follow startActivity to replace the default transition with these two
                // animations.
                overridePendingTransition(R.anim.activity_right_in,
                        R.anim.activity_left_out);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_iv_back:
                back();
                break;
            // 新手任务
            case R.id.me_task_rl_xs:
                // taskType is set before the message is posted, so when message 1 rebuilds the
                // adapter it picks up the new tab.
                taskType = 1;
                handler.sendEmptyMessage(6);
                break;
            // 日常任务
            case R.id.me_task_rl_jr:
                taskType = 2;
                handler.sendEmptyMessage(7);
                break;
            // 成就任务
            case R.id.me_task_rl_cj:
                taskType = 3;
                handler.sendEmptyMessage(8);
                break;
            default:
                break;
        }
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A new adapter is built on every successful load and every tab switch, always
                // from all three lists plus the current taskType. Only loadTasks replaces the
                // lists themselves.
                case 1: // 任务加载成功
                    loadProgress.setVisibility(View.GONE);
                    taskAdapter = new MeTaskAdapter(getApplicationContext(),
                            newerTasks, dailyTasks, achievementTasks, taskType);
                    taskList.setAdapter(taskAdapter);
                    break;
                // On failure only the spinner is hidden; an adapter that is already set keeps its
                // previous data.
                case 4: // 任务加载失败
                    loadProgress.setVisibility(View.GONE);
                    break;
                case 6:// 显示新手任务
                    xsText.setTextColor(getResources().getColor(R.color.base_0094));
                    xsView.setVisibility(View.VISIBLE);
                    xsView.setBackgroundResource(R.color.base_0094);

                    jrText.setTextColor(getResources().getColor(R.color.base_88));
                    jrView.setVisibility(View.GONE);

                    cjText.setTextColor(getResources().getColor(R.color.base_88));
                    cjView.setVisibility(View.GONE);
                    // With no adapter yet, because the first load is still pending or failed,
                    // there is nothing to rebuild. The next message 1 from loadTasks then uses the
                    // taskType set in onClick.
                    if (taskAdapter != null) {
                        taskAdapter = null;
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 7:// 显示日常任务
                    xsText.setTextColor(getResources().getColor(R.color.base_88));
                    xsView.setVisibility(View.GONE);
                    xsView.setBackgroundResource(R.color.white);

                    jrText.setTextColor(getResources().getColor(R.color.base_0094));
                    jrView.setVisibility(View.VISIBLE);
                    jrView.setBackgroundResource(R.color.base_0094);

                    cjText.setTextColor(getResources().getColor(R.color.base_88));
                    cjView.setVisibility(View.GONE);

                    if (taskAdapter != null) {
                        taskAdapter = null;
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 8:// 显示成就任务
                    xsText.setTextColor(getResources().getColor(R.color.base_88));
                    xsView.setVisibility(View.GONE);
                    xsView.setBackgroundResource(R.color.white);

                    jrText.setTextColor(getResources().getColor(R.color.base_88));
                    jrView.setVisibility(View.GONE);

                    cjText.setTextColor(getResources().getColor(R.color.base_0094));
                    cjView.setVisibility(View.VISIBLE);
                    cjView.setBackgroundResource(R.color.base_0094);

                    if (taskAdapter != null) {
                        taskAdapter = null;
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case 101:// 更新夜间模式视图
                    // Night styling applies only when AppUtil.getIsnotifynew returns true. The tab
                    // highlight colors set in cases 6 to 8 are left as they are.
                    if (AppUtil.getIsnotifynew(MeTaskActivity.this.getApplicationContext())) {

                        setNaviColor(0xff3c3c3f);
                        // title背景
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBgLayout, 2);

                        NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);

                        // 新手、日常、成就框
                        NightModeUtils.setBackGroundTaskColor(getApplicationContext(), xsLayout, 2);
                        NightModeUtils.setBackGroundTaskColor(getApplicationContext(), jrLayout, 2);
                        NightModeUtils.setBackGroundTaskColor(getApplicationContext(), cjLayout, 2);

                        // 背景
                        NightModeUtils.setBackGroundColor(getApplicationContext(), taskList, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);

                        // backImage is the same view as backIcon, so the clickable back button
                        // shows the night icon.
                        backImage.setImageResource(R.mipmap.nav_but_back_night_hig);// 返回图片
                        // 状态栏
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        // The toolbar field is assigned only in this branch.
                        StatusBarUtil.setColor(MeTaskActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回键
                        }
                        StatusBarUtil2.setStatusBarMode(MeTaskActivity.this, false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 加载任务
     */
    private void loadTasks() {
        // Message 1 hides the progress bar once a response with errCode 0 arrives, and message 4
        // when the request fails.
        loadProgress.setVisibility(View.VISIBLE);
        // The form carries mod=task, act=list and the values returned by the inherited getUid()
        // and getToken().
        FormBody request = new FormBody.Builder()
                .add("mod", "task")
                .add("act", "list")
                .add("uid", getUid())
                .add("token", getToken()).build();
        // Despite the variable name, the request is sent with POST.
        Request requestGet = new Request.Builder()
                .url("https://bbs.forum.example/webapp.php").post(request).build();

        // enqueue returns at once and calls back on an OkHttp worker thread, so both callbacks
        // reach the UI only by posting to the handler.
        MainApplication.getHttpClient()
                .newCall(requestGet)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException exception) {
                        // Any IO failure, including having no network, hides the spinner through
                        // message 4.
                        handler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Any exception thrown while reading or parsing, such as a null result, is
                        // caught and dropped without sending a message, so the spinner stays
                        // visible.
                        try {

                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            // string() reads the whole body into memory and can be called only
                            // once per response.
                            taskBean = gson.fromJson(response.body().string(),
                                    MeTaskBean.class);
                            // A non-zero errCode sends no message, so the spinner stays visible
                            // and the previous lists stay in place.
                            if (taskBean.errCode == 0) {

                                // These fields are written on the OkHttp thread and read on the
                                // main thread by message 1 and the item-click listener.
                                achievementTasks = taskBean.result.achievement_task;
                                dailyTasks = taskBean.result.daily_task;
                                newerTasks = taskBean.result.newer_task;
                                handler.sendEmptyMessage(1);
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Holds the last parsed response; only its result lists are used.
     */
    private MeTaskBean taskBean;
    private List<MeTaskBean.Newer_task> newerTasks;
    private List<MeTaskBean.Daily_task> dailyTasks;
    private List<MeTaskBean.Achievement_task> achievementTasks;
    /**
     * Stays null until the first successful load; cases 6 to 8 check it to decide whether to
     * rebuild.
     */
    private MeTaskAdapter taskAdapter;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs every time the screen comes back to the front, for example after a task detail is
        // closed, so the lists are refreshed. taskType is a field of this instance, so the rebuilt
        // adapter shows the same tab.
        loadTasks();// 获取任务列表
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Only delegates to the superclass; no views are rebuilt here.
        super.onConfigurationChanged(configuration);
    }

    // 标题
    private TextView titleText;
    // 返回
    private ImageView backImage;
    // 背景
    private RelativeLayout bgLayout;
    private RelativeLayout xsLayout;
    private RelativeLayout jrLayout;
    private RelativeLayout cjLayout;
    private TextView xsText;
    private TextView jrText;
    private TextView cjText;
    private View xsView;
    private View jrView;
    private View cjView;
    private ListView taskList;
    /**
     * 1 is newcomer, 2 is daily and 3 is achievement. These values match the tab cases in onClick
     * and the item listener. It starts at 1 to match the default highlight set in initViews.
     */
    private int taskType = 1;
    private ImageView backIcon;
    /**
     * Shown at the start of every loadTasks call and hidden only by messages 1 and 4.
     */
    private ProgressBar loadProgress;
    private RelativeLayout titleBgLayout;

    private Toolbar toolbar;

}
