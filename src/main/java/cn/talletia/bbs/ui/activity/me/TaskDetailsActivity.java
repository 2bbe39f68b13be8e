/*
 * Shows one task's details, lets the user apply for the task or collect its reward, and restyles
 * the screen for night mode. onCreate binds the views, reads the task id from the launching intent
 * and sends a detail request. Each request is a form POST through the shared OkHttp client; its
 * callback parses the JSON with Gson into a field and then posts a numbered message to the
 * handler. The handler alone changes the views, so results that arrive on network threads reach
 * the screen on the main thread. The button's action and look both follow the detail's viewStatus
 * string, which the handler also moves forward after a successful apply or draw.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.TaskDetailBean;
import cn.talletia.bbs.bean.TaskDetailOtherBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import java.io.IOException;

public class TaskDetailsActivity extends BaseActivity {

	private TextView titleCenterText;
	private TextView titleText;
	private TextView descriptionText;
	private TextView periodText;
	private TextView rewardText;
	private TextView applyPermText;
	private TextView getButton;
	private TextView goBackButton;
	private ImageView backImage;

	private Toolbar toolbar;
	private RelativeLayout titleLayout;
	private LinearLayout detailLayout;

	private TextView descriptionLabelText;
	private TextView rewardLabelText;
	private TextView periodLabelText;
	private TextView submitLabelText;
	private View separatorView;
	private View separatorViewReward;

	private ProgressBar loadProgressBar;

	private LinearLayout contentLayout;

	/**
	 * Read from the "taskid" intent extra and sent as task_id in every request, so it must be set
	 * before any request is built.
	 */
	private String taskId;

	/**
	 * Written by the detail callback on a network thread and read by the handler and by onClick on
	 * the main thread; it stays null until the first detail response parses.
	 */
	private TaskDetailBean taskDetail;
	/**
	 * Shared by the apply and draw callbacks, so message 4 shows the error text of whichever of
	 * them answered last.
	 */
	private TaskDetailOtherBean actionResult;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_me_task_detail;
	}

	@Override
	public void onClick(View v) {
		// The toolbar arrow and the go-back text both leave the screen the same way.
		switch (v.getId()) {
			case R.id.detail_iv_back:
				back();
				break;
			case R.id.detail_tv_goback:
				back();
				break;

			case R.id.detail_tv_get:
				// Only status "1" (apply) and "3" (draw) send a request. Every other status,
				// including those the handler sets after a success, makes a tap do nothing.
				switch (taskDetail.result.viewStatus) {
					case "1":
						applyTask();
						break;

					case "3":
						drawReward();
						break;
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views are bound first because the handler messages that follow write into them.
		initViews();
		// This also starts the detail request. Its response is still handled later on the main
		// thread, after onCreate has returned and the spinner is showing.
		readTaskId();

		contentLayout.setVisibility(View.GONE);
		loadProgressBar.setVisibility(View.VISIBLE);

		// Night-mode styling runs as a queued message rather than inline, so it is applied after
		// onCreate finishes.
		handler.sendEmptyMessage(101);
	}

	/**
	 * Reads the id and at once fetches the detail for it, so the fetch always uses the id from
	 * this intent.
	 */
	private void readTaskId() {
		this.taskId = this.getIntent().getStringExtra("taskid");
		fetchDetail();
	}

	private void initViews() {
		this.backImage = (ImageView) findViewById(R.id.detail_iv_back);

		this.titleCenterText = (TextView) findViewById(R.id.title_tv_center);

		this.titleText = (TextView) findViewById(R.id.detail_tv_title);
		this.descriptionText = (TextView) findViewById(R.id.detail_tv_ms);
		this.rewardText = (TextView) findViewById(R.id.detail_tv_jl);
		this.periodText = (TextView) findViewById(R.id.detail_tv_time);
		this.applyPermText = (TextView) findViewById(R.id.detail_tv_sq);
		this.getButton = (TextView) findViewById(R.id.detail_tv_get);
		this.goBackButton = (TextView) findViewById(R.id.detail_tv_goback);

		this.detailLayout = (LinearLayout) findViewById(R.id.detail_ll);
		this.titleLayout = (RelativeLayout) findViewById(R.id.detail_rl_title);

		this.separatorView = findViewById(R.id.me_task_view_xs);
		this.separatorViewReward = findViewById(R.id.me_task_view_jl);

		this.descriptionLabelText = (TextView) findViewById(R.id.detail_tv_bms);
		this.rewardLabelText = (TextView) findViewById(R.id.detail_tv_bjl);
		this.periodLabelText = (TextView) findViewById(R.id.detail_tv_bzq);
		this.submitLabelText = (TextView) findViewById(R.id.detail_tv_btj);

		this.loadProgressBar = (ProgressBar) findViewById(R.id.load_taskd_pb);

		this.contentLayout = (LinearLayout) findViewById(R.id.detail_ll_rw);

		// All three clickable views go to this activity's onClick, which tells them apart by view
		// id.
		this.getButton.setOnClickListener(this);
		this.goBackButton.setOnClickListener(this);
		this.backImage.setOnClickListener(this);
	}

	/**
	 * Requests the task detail. On success it stores the parsed bean and sends message 1. On
	 * failure it sends message 5, which hides the spinner and shows the error.
	 */
	private void fetchDetail() {
		FormBody httpRequest = new FormBody.Builder().
				add("mod", "task").
						add("act", "detail").
						add("task_id", taskId).
						add("uid", this.getUid()).
						add("token", this.getToken()).
				build();

		Request request = new Request.Builder()
				.url("https://forum.example/webapp.php").post(httpRequest).build();

		// enqueue runs these callbacks on OkHttp worker threads, which is why results are passed
		// on as handler messages instead of changing views here.
		MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					taskDetail = gson.fromJson(response.body().string(), TaskDetailBean.class);
					// Gson returns null for an empty body. Throwing here lets the catch send
					// message 5, as for any other failure.
					if (taskDetail == null) {
						throw new IOException("empty response");
					}
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
					handler.sendEmptyMessage(5);
				}
			}
		});
	}

	/**
	 * Applies for the task. Server success (errCode 0) sends message 2, a server error sends 4,
	 * and a network or parse failure sends 5.
	 */
	private void applyTask() {
		System.out.println("::");
		FormBody httpRequest = new FormBody.Builder().
				add("mod", "task").
						add("act", "apply").
						add("task_id", taskId).
						add("uid", this.getUid()).
						add("token", this.getToken()).
				build();

		Request request = new Request.Builder()
				.url("https://forum.example/webapp.php").post(httpRequest).build();

		MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					actionResult = gson.fromJson(response.body().string(), TaskDetailOtherBean.class);
					// A non-zero errCode means the server refused. Message 4 then reads errMsg
					// from the field just set.
					if (actionResult.errCode == 0) {
						handler.sendEmptyMessage(2);
					} else {
						handler.sendEmptyMessage(4);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(5);
				}
			}
		});
	}

	/**
	 * Collects the task's reward with the same request shape as applyTask, but with act "draw".
	 * Server success (errCode 0) sends message 3, a non-zero errCode sends 4, and a network or
	 * parse failure sends 5.
	 */
	private void drawReward() {
		FormBody httpRequest = new FormBody.Builder().
				add("mod", "task").
						add("act", "draw").
						add("task_id", taskId).
						add("uid", this.getUid()).
						add("token", this.getToken()).
				build();

		Request request = new Request.Builder()
				.url("https://forum.example/webapp.php").post(httpRequest).build();

		MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onResponse(Call call, Response response) {
				try {
					com.google.gson.Gson gson = new com.google.gson.Gson();
					actionResult = gson.fromJson(response.body().string(), TaskDetailOtherBean.class);
					if (actionResult.errCode == 0) {
						handler.sendEmptyMessage(3);
					} else {
						handler.sendEmptyMessage(4);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(5);
				}
			}
		});
	}

	/**
	 * The handler is built without a looper argument while the activity is constructed, so it
	 * handles messages on the main thread. All view changes go through it. Message 1 means the
	 * detail loaded, 2 means apply succeeded, 3 means the draw succeeded, 4 means a server error,
	 * 5 means a failed request, and 101 applies night mode.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Swaps the spinner for the content and fills the text views from the parsed
				// result.
				case 1:
					try {
						loadProgressBar.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);

						titleText.setText(taskDetail.result.name);
						descriptionText.setText(taskDetail.result.description);
						rewardText.setText(taskDetail.result.reward);
						periodText.setText(taskDetail.result.period);
						periodText.setText(taskDetail.result.period);
						applyPermText.setText(taskDetail.result.applyperm);

						// Turns the status string into an index for the styling switch. For
						// example, "3" gives 2, which shows the rewards label in white on the
						// base_0094 background. A status outside "1" to "6" leaves res at -1, so
						// no case matches and the button keeps its layout defaults.
						int res = -1;
						switch (taskDetail.result.viewStatus) {
							case "1":
								res = 0;
								break;
							case "2":
								res = 1;
								break;
							case "3":
								res = 2;
								break;
							case "4":
								res = 3;
								break;
							case "5":
								res = 4;
								break;
							case "6":
								res = 5;
								break;
						}
						// Cases 1, 4 and 5 set only text and color, so the button keeps whatever
						// background the layout gave it.
						switch (res) {
							case 0:
								getButton.setText(String.valueOf(getResources().getText(R.string.base_task_draw)));
								getButton.setTextColor(Color.WHITE);
								getButton.setBackgroundResource(R.color.base_0094);
								break;
							case 1:
								getButton.setText(String.valueOf(getResources().getText(R.string.base_task_fail)));
								getButton.setTextColor(Color.GRAY);
								break;
							case 2:
								getButton.setText(String.valueOf(getResources().getText(R.string.base_task_rewards)));
								getButton.setTextColor(Color.WHITE);
								getButton.setBackgroundResource(R.color.base_0094);
								break;
							case 3:
								getButton.setText(String.valueOf(getResources().getText(R.string.base_task_ing)));
								getButton.setTextColor(Color.GRAY);
								getButton.setBackgroundResource(R.color.base_dd);
								break;
							case 4:
								getButton.setText(String.valueOf(getResources().getText(R.string.base_task_finish)));
								getButton.setTextColor(Color.GRAY);
								break;
							case 5:
								getButton.setText(String.valueOf(getResources().getText(R.string.base_task_fails)));
								getButton.setTextColor(Color.GRAY);
								break;
						}
					} catch (Exception e) {
					}
					break;
				case 2:
					// Moving the status to "4" matches the in-progress styling below and stops
					// onClick from applying again.
					taskDetail.result.viewStatus = "4";
					getButton.setText(String.valueOf(getResources().getText(R.string.base_task_ing)));
					getButton.setTextColor(Color.GRAY);
					getButton.setBackgroundResource(R.color.base_dd);
					break;
				case 3:
					// Status "5" matches the finished styling, and onClick ignores any further
					// taps.
					taskDetail.result.viewStatus = "5";
					getButton.setText(String.valueOf(getResources().getText(R.string.base_task_finish)));
					getButton.setTextColor(Color.GRAY);
					getButton.setBackgroundResource(R.color.base_dd);
					break;
				case 4:
					// Shows the server's own message, taken from the last apply or draw response.
					toast(actionResult.errMsg);
					break;
				case 5:
					// Only the spinner is hidden. If the detail load failed, the content layout
					// stays hidden and the toast is the only feedback. After a failed apply or
					// draw the spinner is already gone and the content stays as it was.
					loadProgressBar.setVisibility(View.GONE);
					toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
					break;
				case 101:// 设置日间、夜间模式
					// Nothing happens in day mode, so the layout's own colors remain. The toolbar
					// is bound here because this is the first place it is used.
					if (AppUtil.getIsnotifynew(getApplicationContext())) {// 为true时，(夜间模式)
						toolbar = (Toolbar) findViewById(R.id.toolbar);
						StatusBarUtil.setColor(TaskDetailsActivity.this,
								getResources().getColor(R.color.night_title_color), 0);// 修改状态栏颜色
						setSupportActionBar(toolbar);
						if (getSupportActionBar() != null) {
							getSupportActionBar().setDisplayHomeAsUpEnabled(true);
						}
						setNaviColor(0xff3c3c3f);// 底部导航栏

						// 修改标题栏的背景颜色
						NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
						NightModeUtils.setBackGroundColor(getApplicationContext(), detailLayout, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), separatorView, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), separatorViewReward, 2);
						NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), descriptionLabelText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), periodLabelText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), rewardLabelText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), submitLabelText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), titleCenterText, 2);

						StatusBarUtil2.setLightStatusBar(TaskDetailsActivity.this, false);
						backImage.setImageResource(R.mipmap.nav_but_back2_default);
					}
					break;
			}
		}
	};

}
