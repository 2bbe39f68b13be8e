/*
 * Runs a verification screen with three stages, shown one at a time: a phone code stage, an email
 * bind stage with an image code, and an email check stage. The intent's "phone" and "email" extras
 * choose the first stage: a non-empty phone starts at stage 1 and shows the number, otherwise
 * stage 3 shows the email. A stage is applied by posting message 88 to the handler, which toggles
 * the three layouts and the commit button. Messages 1 to 3 run a one-second countdown on one of
 * three buttons, all sharing the countdown field, where 60 means idle. Clicks check that the
 * needed inputs are filled in before going further.
 */
package cn.talletia.bbs.ui.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity2;

public class MeBindEmailActivity extends BaseActivity2 {

	private TextView phoneText;
	private EditText codeInput;
	private TextView sendCodeButton;
	private TextView commitButton;
	private EditText emailInput;
	private TextView sendEmailButton;
	private EditText imageCodeInput;
	private ImageView captchaImage;

	private TextView checkEmailButton;
	private TextView emailTitleText;
	private TextView sendOutEmailButton;

	private LinearLayout typeOneLayout;
	private LinearLayout typeTwoLayout;
	private LinearLayout typeThreeLayout;

	/**
	 * Selects the layout that message 88 shows; values other than 1, 2 or 3 leave the layouts as
	 * they are.
	 */
	private int step = 1;
	private String phone = "";
	private String email = "";
	/**
	 * Shared by all three countdowns; click handlers treat 60 as idle, and a countdown that
	 * reaches 0 resets it to 60.
	 */
	int countdown = 60;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_me_bind_email;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initToolbar();
		initData();
	}

	/**
	 * Besides the title, this binds every view and registers this activity as click listener on
	 * six of them; it must run before initData, which writes phoneText or emailTitleText.
	 */
	private void initToolbar() {

		initTitleBar("安全验证");

		phoneText = (TextView) findViewById(R.id.bind_email_tv_phone);
		codeInput = (EditText) findViewById(R.id.bind_email_et_code);
		sendCodeButton = (TextView) findViewById(R.id.bind_email_tv_send_code);
		commitButton = (TextView) findViewById(R.id.bind_email_tv_commit);
		emailInput = (EditText) findViewById(R.id.bind_email_et_bind_email);
		imageCodeInput = (EditText) findViewById(R.id.bind_email_et_iv_code);
		sendEmailButton = (TextView) findViewById(R.id.bind_email_tv_send_email);
		captchaImage = (ImageView) findViewById(R.id.bind_email_iv_code);
		checkEmailButton = (TextView) findViewById(R.id.bind_email_tv_check_email);
		emailTitleText = (TextView) findViewById(R.id.bind_email_tv_title_email);
		sendOutEmailButton = (TextView) findViewById(R.id.bind_email_tv_send_out_email);

		typeOneLayout = (LinearLayout) findViewById(R.id.bind_email_ll_type_one);
		typeTwoLayout = (LinearLayout) findViewById(R.id.bind_email_ll_type_two);
		typeThreeLayout = (LinearLayout) findViewById(R.id.bind_email_ll_type_three);

		sendCodeButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		sendEmailButton.setOnClickListener(this);
		captchaImage.setOnClickListener(this);
		checkEmailButton.setOnClickListener(this);
		sendOutEmailButton.setOnClickListener(this);

	}

	private void initData() {
		phone = getIntent().getStringExtra("phone");
		email = getIntent().getStringExtra("email");
		// An empty phone means only the email is known, so the flow skips to stage 3.
		if (!phone.equals("")) {
			step = 1;
			phoneText.setText(phone);
		} else {
			step = 3;
			emailTitleText.setText(email);
		}
		// The handler applies the stage on a later pass of the main loop, after onCreate has
		// returned.
		handler.sendEmptyMessage(88);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.title_iv_back:
			finishWithAnim();
			break;

		case R.id.bind_email_tv_send_code:
			// Sending a phone code is only allowed while no countdown is running.
			if (countdown == 60) {
			}
			break;

		case R.id.bind_email_tv_commit:
			switch (step) {
			case 1:
				if ((codeInput.getText().toString() == null)
						|| codeInput.getText().toString().equals("")) {
					showToast("请填写验证码");
					return;
				}
				break;

			default:
				break;
			}

			break;

		case R.id.bind_email_tv_send_email:
			// Gated on an idle countdown and on the button not showing the label a finished
			// countdown leaves; each empty input shows a toast and stops there.
			if (countdown == 60
					&& !sendEmailButton.getText().toString().equals("重新发送")) {

				if ((emailInput.getText().toString() == null)
						|| emailInput.getText().toString().equals("")) {
					showToast("请填写需要绑定的邮箱");
					break;
				}

				if ((imageCodeInput.getText().toString() == null)
						|| imageCodeInput.getText().toString().equals("")) {
					showToast("请输入验证码");
					break;
				}

			}
			break;

		case R.id.bind_email_tv_send_out_email:
			// Gated on an idle countdown and on checkEmailButton showing the label a finished
			// countdown sets.
			if (countdown == 60
					&& checkEmailButton.getText().toString().equals("重新发送")) {
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The activity is built on the main thread, so this handler uses the main Looper and may touch
	 * views in handleMessage.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Starting from 60, the first tick shows "59s" and schedules the next; the tick
				// that finds 0 resets to 60 and shows the end label, about 60 seconds after the
				// first tick.
				if (countdown > 0) {
					countdown--;
					sendEmptyMessageDelayed(1, 1000);
					sendCodeButton.setText(countdown + "s");
				} else {
					countdown = 60;
					sendCodeButton.setText("重新发送");
				}
				break;
			case 2:
				if (countdown > 0) {
					countdown--;
					sendEmptyMessageDelayed(2, 1000);
					sendEmailButton.setText(countdown + "s");
				} else {
					countdown = 60;
					sendEmailButton.setText("重新发送");
				}
				break;
			case 3:
				if (countdown > 0) {
					countdown--;
					sendEmptyMessageDelayed(3, 1000);
					sendOutEmailButton.setText(countdown + "s");
				} else {
					countdown = 60;
					sendOutEmailButton.setText("重新发送");
				}
				break;
			case 88:
				// Stage 2 also renames the title and hides the commit button, stage 3 shows it
				// again, and stage 1 leaves it as it is.
				switch (step) {
				case 1:
					typeOneLayout.setVisibility(View.VISIBLE);
					typeTwoLayout.setVisibility(View.GONE);
					typeThreeLayout.setVisibility(View.GONE);
					break;
				case 2:
					initTitleBar("绑定邮箱");
					commitButton.setVisibility(View.GONE);
					typeOneLayout.setVisibility(View.GONE);
					typeTwoLayout.setVisibility(View.VISIBLE);
					typeThreeLayout.setVisibility(View.GONE);
					break;
				case 3:
					typeOneLayout.setVisibility(View.GONE);
					typeTwoLayout.setVisibility(View.GONE);
					typeThreeLayout.setVisibility(View.VISIBLE);
					commitButton.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}
		}
	};

}
