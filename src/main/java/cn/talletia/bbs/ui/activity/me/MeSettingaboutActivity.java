/*
 * Shows the about screen. It binds the contact rows and agreement links, shows a toast when no
 * network is available, and restyles the page for night mode through a main-thread Handler.
 * Tapping the social or email row copies fixed text to the clipboard, then posts message 2 so the
 * confirmation toast shows. The phone row opens the dialer, the forum row opens a link viewer, and
 * the agreement rows open their protocol screens. initViews must run before message 101 is
 * handled, because the night-mode branch styles the fields that initViews fills in.
 */
package cn.talletia.bbs.ui.activity.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import cn.talletia.bbs.ui.activity.login.LoginProtocolPrivateActivity;
import cn.talletia.bbs.ui.activity.login.LoginProtocolUserActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;

/**
 * 我的-设置-关于我们
 * 
 */
public class MeSettingaboutActivity extends BaseActivity {
	private RelativeLayout aboutBgLayout;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_me_settingabout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be bound before message 101 is posted below, because its handler dereferences
		// these fields. sendEmptyMessage only queues the message, so the restyle runs after
		// onCreate returns.
		initViews();

		// This check only shows a toast; nothing on the screen is disabled when no network is
		// available.
		checkNetwork();

		handler.sendEmptyMessage(101);
	}

	private void initViews() {
		commonTitle(getResources().getText(R.string.me_setting_about) + "");

		aboutBgLayout = (RelativeLayout) findViewById(R.id.about_rl_bg);
		titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);

		aboutRootLayout = (LinearLayout) findViewById(R.id.about_ll_bg);
		bgImage = (ImageView) findViewById(R.id.welcome_iv_ad);
		contentLayout = (LinearLayout) findViewById(R.id.about_content_bg);

		divider1 = findViewById(R.id.about_view_1);
		divider2 = findViewById(R.id.about_view_2);
		divider3 = findViewById(R.id.about_view_3);
		divider4 = findViewById(R.id.about_view_4);
		divider5 = findViewById(R.id.about_view_5);
		divider6 = findViewById(R.id.about_view_6);

		wxText = (TextView) findViewById(R.id.about_tv_wx);
		wbText = (TextView) findViewById(R.id.about_tv_wb);
		serviceText = (TextView) findViewById(R.id.about_tv_service);
		emailText = (TextView) findViewById(R.id.about_tv_em);
		bbsText = (TextView) findViewById(R.id.about_tv_bbs);

		wxInText = (TextView) findViewById(R.id.about_tv_in_wx);
		wbInText = (TextView) findViewById(R.id.about_tv_in_wb);
		serviceInText = (TextView) findViewById(R.id.about_tv_in_service);
		emailInText = (TextView) findViewById(R.id.about_tv_in_em);
		bbsInText = (TextView) findViewById(R.id.about_tv_in_bbs);

		privateText = (TextView) findViewById(R.id.about_tv_private);
		userText = (TextView) findViewById(R.id.about_tv_user);
		privateImage = (ImageView) findViewById(R.id.about_iv_private);
		userImage = (ImageView) findViewById(R.id.about_iv_user);

		// The privacy and user agreements each respond to both their label and their icon; onClick
		// maps both ids of a pair to the same case.
		privateText.setOnClickListener(this);
		userText.setOnClickListener(this);
		privateImage.setOnClickListener(this);
		userImage.setOnClickListener(this);

		// Only the value views on the right are clickable; labels such as wxText are only
		// recolored in night mode.
		wxInText.setOnClickListener(this);
		wbInText.setOnClickListener(this);
		serviceInText.setOnClickListener(this);
		emailInText.setOnClickListener(this);
		bbsInText.setOnClickListener(this);
	}

	private void checkNetwork() {
		if (!baseUtil.isNetworkAvailable(this)) {// 没有网络时提示
			ToastUtil.show(this, String.valueOf(getResources().getText(R.string.no_internet)));
		}
	}

	/**
	 * Created during field initialization on the main thread, so it is bound to the main looper
	 * and every message it handles runs on the UI thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 2:
					// Message 2 is posted by every clipboard case in onClick, so this confirmation
					// appears after the copy has already been made.
					toast(String.valueOf(getResources().getText(R.string.base_copy)));
					break;

				case 101:// 更新夜间模式视图
					// Restyling happens only when AppUtil.getIsnotifynew returns true; otherwise
					// the layout keeps its default colors and this case does nothing.
					if (AppUtil.getIsnotifynew(MeSettingaboutActivity.this.getApplicationContext())) {

						setNaviColor(0xff3c3c3f);
						// 标题栏
						NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
						NightModeUtils.setBackGroundColor(getApplicationContext(), aboutBgLayout, 2);
						NightModeUtils.setBackGroundColor(getApplicationContext(), contentLayout, 2);

						NightModeUtils.setViewGroundColor(getApplicationContext(), divider1, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), divider2, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), divider3, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), divider4, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), divider5, 2);
						NightModeUtils.setViewGroundColor(getApplicationContext(), divider6, 2);

						NightModeUtils.setText1Color(getApplicationContext(), wxText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), wbText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), serviceText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), emailText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), bbsText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), privateText, 2);
						NightModeUtils.setText1Color(getApplicationContext(), userText, 2);

						// Replaces the header artwork with the night variant; the day image comes
						// from the layout itself.
						bgImage.setImageResource(R.mipmap.about_night_bg);
						// 状态栏
						toolbar = (Toolbar) findViewById(R.id.toolbar);
						StatusBarUtil.setColor(MeSettingaboutActivity.this, getResources().getColor(R.color.night_title_color), 0);
						setSupportActionBar(toolbar);
						// getSupportActionBar can return null, so it is checked before the up
						// arrow is enabled.
						if (getSupportActionBar() != null) {
							getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 显示返回键
						}
						StatusBarUtil2.setStatusBarMode(MeSettingaboutActivity.this, false);
					}
					break;

				default:
					break;
			}
		}
	};

	/**
	 * 视图点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_iv_back:
				back();
				break;

			case R.id.about_tv_in_wx:// 点击微信公众号
				// Both social rows copy the same handle, and each shows its toast by posting to
				// the handler instead of calling toast directly.
				copyToClipboard("@ExampleMobile", getApplicationContext());
				handler.sendEmptyMessage(2);
				break;

			case R.id.about_tv_in_wb:// 点击微博公众号
				copyToClipboard("@ExampleMobile", getApplicationContext());
				handler.sendEmptyMessage(2);
				break;

			case R.id.about_tv_in_service:// 点击客服电话
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call, so no call permission is involved.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				break;

			case R.id.about_tv_in_em:// 点击邮箱
				copyToClipboard("feedback@mail.example", getApplicationContext());
				handler.sendEmptyMessage(2);
				break;

			case R.id.about_tv_in_bbs:// 点击论坛
				// If no installed app handles this view intent, startActivity throws
				// ActivityNotFoundException.
				Uri uri = Uri.parse("https://www.forum.example");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
				break;
			case R.id.about_tv_private:
			case R.id.about_iv_private: // 隐私协议
				goNextActivity(LoginProtocolPrivateActivity.class);
				break;
			case R.id.about_tv_user:
			case R.id.about_iv_user: // 用户协议
				goNextActivity(LoginProtocolUserActivity.class);
				break;
			default:
				break;
		}
	}

	/**
	 * 拷贝到剪切板中
	 */
	public static void copyToClipboard(String str, Context context) {

		// Static, so any caller with a Context can use it. The text is trimmed before it is
		// stored, so " abc " lands on the clipboard as "abc". The older
		// android.content.ClipboardManager setText call stores it as plain text.
		ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		c.setText(str.trim());
	}

	/**
	 * Assigned only in the night-mode branch of message 101.
	 */
	private Toolbar toolbar;

	// 标题栏
	private RelativeLayout titleLayout;
	private LinearLayout aboutRootLayout;
	/**
	 * Switched to the night artwork by message 101; otherwise it keeps the image from the layout.
	 */
	private ImageView bgImage;
	private LinearLayout contentLayout;

	// 背景分割线
	private View divider1;
	private View divider2;
	private View divider3;
	private View divider4;
	private View divider5;
	private View divider6;

	// 微信公众号
	private TextView wxText;
	private TextView wxInText;
	// 微博
	private TextView wbText;
	private TextView wbInText;
	// 客服电话
	private TextView serviceText;
	private TextView serviceInText;
	// 意见反馈邮箱
	private TextView emailText;
	private TextView emailInText;
	// 论坛地址
	private TextView bbsText;
	private TextView bbsInText;
	private TextView privateText;
	private TextView userText;
	private ImageView privateImage;
	private ImageView userImage;

}
