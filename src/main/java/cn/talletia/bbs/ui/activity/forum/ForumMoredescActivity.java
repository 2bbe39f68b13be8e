/*
 * Shows the details of one forum section and lets a logged-in user add it to or remove it from
 * favorites. Section info is requested by fid with an OkHttp POST and parsed with Gson on the
 * callback thread. Callbacks only store beans in fields and post a message code. The handler then
 * updates views on the main thread: 0 for failure, 1 for a loaded section, 2 for a favorite result
 * and 101 for night-mode styling. collectAction holds the next favorite action to send and is kept
 * in step with the button label.
 */
package cn.talletia.bbs.ui.activity.forum;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.Request;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.ForumMoredescBean;
import cn.talletia.bbs.bean.OneCollectBean;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.IOException;
import java.util.List;

public class ForumMoredescActivity extends BaseActivity {

	private ImageView iv_back, iv_avatar;
	private LinearLayout ll_desc, ll_banzhu, ll_banzhu2, ll_bg, ll_bz, ll_xx, ll_01;
	private TextView tv_title, tv_1, tv_2, tv_3, tv_4, tv_collect;
	private RelativeLayout rl_title;
	private Toolbar toolbar;
	private View view_bz, view_js;

	/**
	 * Message code posted after a successful detail load; it matches case 1 of the handler.
	 */
	private int what = 1;

	/**
	 * Stays empty when the intent carries no "fid" extra, and the request is still sent with that
	 * empty value.
	 */
	private String fid = "";
	private ForumMoredescBean forumDescBean;
	private ForumMoredescBean.ForumInfoBean forumInfoBean;
	private List<ForumMoredescBean.ModeratorsBean> moderatorsBean;

	private OneCollectBean onCollectBean;
	/**
	 * Sent as the "act" field; it is always either "collect_section" or "remove_collect_section".
	 * Case 1 sets it from the server's collection flag and case 2 flips it after each successful
	 * toggle.
	 */
	private String collectAction = "collect_section";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views must be bound before any handler message arrives, because every handler case
		// writes to these fields.
		initViews();
		initData();

		// Queues the night-mode styling on the main looper; it runs independently of the detail
		// request started in initData.
		handler.sendEmptyMessage(101);

	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_forum_moredesc;
	}

	private void initViews() {

		codingInit();

		iv_back = (ImageView) findViewById(R.id.title_iv_back);
		tv_title = (TextView) findViewById(R.id.title_tv_center);
		iv_avatar = (ImageView) findViewById(R.id.md_iv_avatar);
		// ll_desc and ll_01 are bound to the same view: one field drives its visibility and the
		// other its night-mode background.
		ll_desc = (LinearLayout) findViewById(R.id.md_ll_4);
		ll_banzhu = (LinearLayout) findViewById(R.id.md_ll_banzhu);
		ll_banzhu2 = (LinearLayout) findViewById(R.id.md_ll_banzhu2);
		tv_1 = (TextView) findViewById(R.id.md_tv_1);
		tv_2 = (TextView) findViewById(R.id.md_tv_2);
		tv_3 = (TextView) findViewById(R.id.md_tv_3);
		tv_4 = (TextView) findViewById(R.id.md_tv_4);
		tv_collect = (TextView) findViewById(R.id.md_tv_collect);
		rl_title = (RelativeLayout) findViewById(R.id.base_rl_title);
		ll_bg = (LinearLayout) findViewById(R.id.more_ll_bg);
		ll_bg = (LinearLayout) findViewById(R.id.more_ll_bg);
		ll_xx = (LinearLayout) findViewById(R.id.more_ll_xx);
		ll_bz = (LinearLayout) findViewById(R.id.more_ll_bz);
		ll_01 = (LinearLayout) findViewById(R.id.md_ll_4);
		view_bz = findViewById(R.id.more_view_bz);
		view_js = findViewById(R.id.more_view_js);

		// The activity itself is the listener; onClick dispatches by view id.
		iv_back.setOnClickListener(this);
		tv_collect.setOnClickListener(this);
	}

	private void initData() {

		if (getIntent().hasExtra("fid")) {
			fid = getIntent().getStringExtra("fid");
		}

		// Without a network no request is made, so no loading state starts and no failure toast
		// appears; the screen keeps its layout defaults.
		if (baseUtil.isNetworkAvailable(ForumMoredescActivity.this)) {
			loadForumDetail();
		}

	}

	/**
	 * Created as a field initializer while the activity is constructed, so it uses the main looper
	 * and handleMessage may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Shared failure path for both requests, covering network errors and responses that
			// cannot be parsed.
			case 0:
				try {
					toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
					codingTo(false);
				} catch (Exception e) {
				}
				break;

			case 1:
				try {
					codingTo(false);

					tv_title.setText(forumInfoBean.name);
					tv_1.setText(forumInfoBean.name);
					tv_2.setText(forumInfoBean.posts);
					tv_3.setText(forumInfoBean.favtimes);

					// Only null hides the description block; an empty string still shows it.
					if (forumDescBean.description != null) {
						tv_4.setText(forumDescBean.description);
						ll_desc.setVisibility(View.VISIBLE);
					} else {
						ll_desc.setVisibility(View.GONE);
					}
					try {
						Glide.with(getApplicationContext()).load("" + forumInfoBean.icon)
								.apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.base_user_ic_rv))
								.into(iv_avatar);
					} catch (Exception e) {
						iv_avatar.setBackgroundResource(R.mipmap.base_new_me_user_icon);

					}

					if (moderatorsBean != null) {
						for (int i = 0; i < moderatorsBean.size(); i++) {
							addModeratorView(moderatorsBean.get(i).avatar, moderatorsBean.get(i).username, i);
						}
					}

					// 收藏图标状态判断&&是否已登录
					if (!"".equals(getUid())) {
						getUid();
						tv_collect.setVisibility(View.VISIBLE);

						// "0" means not yet a favorite. If collection is null, the exception skips
						// the label update, and collectAction keeps its previous value.
						if (forumDescBean.collection.equals("0")) {
							tv_collect.setText(getResources().getText(R.string.base_favorite));
							collectAction = "collect_section";
						} else {
							tv_collect.setText(getResources().getText(R.string.base_close_favorite));
							collectAction = "remove_collect_section";
						}
					} else {
						tv_collect.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}

				break;

			case 2:
				try {
					codingTo(false);

					if (onCollectBean != null) {
						// Success requires both errCode 0 and errMsg "ok"; anything else shows the
						// generic failure toast without changing collectAction.
						if (onCollectBean.errCode == 0 && onCollectBean.errMsg.equals("ok")) {
							// 切换收藏图标
							if (collectAction.equals("collect_section")) {
								tv_collect.setText(getResources().getText(R.string.base_close_favorite));
								collectAction = "remove_collect_section";
								toast(String.valueOf(getResources().getText(R.string.base_favorite_suc)));
							} else {
								tv_collect.setText(getResources().getText(R.string.base_favorite));
								collectAction = "collect_section";
								toast(String.valueOf(getResources().getText(R.string.base_favorite_close)));
							}
						} else {
							toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
						}
					}

					// Broadcast after every favorite response, successful or not, so that
					// listeners of this action can reload forum data.
					Intent intent = new Intent("android.intent.action.GET_FORUM_NEW_DATA");
					LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
				} catch (Exception e) {
				}

				break;

			case 101:
				// Dark colors are applied only when AppUtil.getIsnotifynew returns true; otherwise
				// the layout's own colors stay.
				if (AppUtil.getIsnotifynew(getApplicationContext())) {
					setNaviColor(0xff3c3c3f); // 夜间模式底部颜色
					NightModeUtils.setTitleBackGroundColor(getApplicationContext(), rl_title, 2);
					 NightModeUtils.setBackGroundColor(getApplicationContext(), ll_bg, 2);
					 NightModeUtils.setBackGroundColor(getApplicationContext(), ll_bg, 2);
					 NightModeUtils.setBackGroundColor(getApplicationContext(), ll_xx, 2);
					 NightModeUtils.setBackGroundColor(getApplicationContext(), ll_bz, 2);
					 NightModeUtils.setBackGroundColor(getApplicationContext(), ll_01, 2);
					 NightModeUtils.setViewGroundColor(getApplicationContext(), view_bz, 2);
					 NightModeUtils.setViewGroundColor(getApplicationContext(), view_js, 2);
					 NightModeUtils.setText1Color(getApplicationContext(), tv_1, 2);
					 NightModeUtils.setText1Color(getApplicationContext(), tv_4, 2);
					 NightModeUtils.setText1Color(getApplicationContext(), tv_title, 2);
					
					 iv_back.setImageResource(R.mipmap.nav_but_back2_default);
					
					 // The toolbar is looked up only here, so it stays null outside night mode.
					 toolbar = (Toolbar) findViewById(R.id.toolbar);
					
					 // 沉浸式状态栏设置
					 StatusBarUtil.setColor(ForumMoredescActivity.this,
					 getResources().getColor(R.color.night_title_color), 0);
					 setSupportActionBar(toolbar);
					 if (getSupportActionBar() != null) {
					 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					 }
					 StatusBarUtil2.setStatusBarMode(ForumMoredescActivity.this, false);

				}
				break;

			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The hardware back key is consumed and handled the same way as the title back arrow;
		// other keys get default handling.
		case KeyEvent.KEYCODE_BACK:
			back();

			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_iv_back:
			back();
			break;

		case R.id.md_tv_collect:
			// Without a network the tap is ignored silently.
			if (baseUtil.isNetworkAvailable(ForumMoredescActivity.this)) {
				toggleCollect();
			}

			break;

		}
	}

	/**
	 * Builds two parallel rows for moderator number i: the avatar goes into ll_banzhu and the name
	 * into ll_banzhu2. Both columns are 49dp wide with 13dp right padding, so each name lines up
	 * under its avatar. The click listener captures i and reads moderatorsBean when clicked. An
	 * empty or null uid shows a toast, the user's own uid does nothing, and any other uid opens
	 * that profile with the extra "OtherId".
	 */
	private void addModeratorView(String url, String name, int i) {
		try {
			LinearLayout ll = new LinearLayout(ForumMoredescActivity.this);
			ll.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(49), dpToPx(36)));
			ll.setId(i);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setPadding(0, 0, dpToPx(13), 0);
			ll_banzhu.addView(ll);

			ImageView iv = new ImageView(ForumMoredescActivity.this);
			RelativeLayout.LayoutParams bl = new RelativeLayout.LayoutParams(dpToPx(36), dpToPx(36));
			iv.setLayoutParams(bl);
			iv.setImageResource(R.mipmap.base_ls_m);
			// Prefixing "" turns a null url into the text "null", so Glide gets a string instead
			// of a null model.
			Glide.with(getApplicationContext()).load("" + url)
					.apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.base_user_ic_rv))
					.into(iv);
			ll.addView(iv);

			LinearLayout ll2 = new LinearLayout(ForumMoredescActivity.this);
			ll2.setLayoutParams(
					new LinearLayout.LayoutParams(dpToPx(49), LinearLayout.LayoutParams.WRAP_CONTENT));
			ll2.setOrientation(LinearLayout.VERTICAL);
			ll2.setPadding(0, 0, dpToPx(13), 0);
			ll_banzhu2.addView(ll2);

			TextView t = new TextView(ForumMoredescActivity.this);
			RelativeLayout.LayoutParams tl = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			t.setLayoutParams(tl);
			t.setIncludeFontPadding(false);
			t.setTextSize(12);
			t.setText(name);
			t.setTextColor(getResources().getColor(R.color.base_66));
			t.setSingleLine();
			t.setGravity(Gravity.CENTER);
			ll2.addView(t);

			ll.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						LogUtil.log("moderatorsBean.get(i).uid " + moderatorsBean.get(i).uid);
						LogUtil.log("moderatorsBean.get(i).username " + moderatorsBean.get(i).username);

						if (moderatorsBean.get(i).uid == null || "".equals(moderatorsBean.get(i).uid)) {
							toast(String.valueOf(getResources().getText(R.string.base_no_user)));
						} else if (!moderatorsBean.get(i).uid.equals(getUid())) {
							Intent intent = new Intent(getApplicationContext(),
									MeShowUserInfoActivity.class);
							intent.putExtra("OtherId", moderatorsBean.get(i).uid);
							startActivity(intent);
						}
					} catch (Exception e) {
					}
				}
			});

		} catch (Exception e) {
		}

	}

	/**
	 * applyDimension multiplies by the screen density, and the cast truncates. For example, 13dp
	 * at density 2.625 gives 34.125, which becomes 34 px.
	 */
	private int dpToPx(float dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private void loadForumDetail() {

		codingTo(true);

		// uid is always sent, as an empty string when nobody is logged in; the server's collection
		// flag depends on it.
		FormBody httpRequest = new FormBody.Builder().add("mod", "forum_section")
				.add("act", "section_detail").add("fid", fid).add("uid", getUid()).build();

		Request request = new Request.Builder().url("https://forum.example/webapp.php")
				.post(httpRequest).build();

		// Callbacks run on an OkHttp thread, so they only assign fields and post a message; the
		// view updates happen in the handler.
		MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, final IOException e) {

				handler.sendEmptyMessage(0);
			}

			@Override
			public void onResponse(Call call, Response response) {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				try {
					// A null body, invalid JSON or a missing forumInfo field leads to message 0 or
					// to a swallowed exception in case 1.
					forumDescBean = gson.fromJson(response.body().string(), ForumMoredescBean.class);

					forumInfoBean = forumDescBean.forumInfo;
					moderatorsBean = forumDescBean.moderators;

					handler.sendEmptyMessage(what);

				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}
		});

	}

	private void toggleCollect() {

		codingTo(true);

		FormBody httpRequest = new FormBody.Builder().add("mod", "forum_section")
				.add("act", collectAction).add("uid", "" + getUid()).add("token", "" + getToken())
				.add("fid", fid).build();

		Request request = new Request.Builder()
				.url("https://forum.example/webapp.php").post(httpRequest).build();

		MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {

			@Override
			public void onFailure(Call call, final IOException e) {

				handler.sendEmptyMessage(0);
			}

			@Override
			public void onResponse(Call call, Response response) {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				try {
					// collectAction is not changed here; case 2 flips it only after the server
					// reports success.
					onCollectBean = gson.fromJson(response.body().string(), OneCollectBean.class);

					handler.sendEmptyMessage(2);
				} catch (Exception e) {
					handler.sendEmptyMessage(0);
				}
			}
		});

	}
}
