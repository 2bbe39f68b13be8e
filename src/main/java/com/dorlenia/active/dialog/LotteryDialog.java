/*
 * Shows a newly drawn lottery code in a full-width, centered dialog and routes its confirm button
 * to a callback supplied by the caller. initUI inflates the layout and looks up every view, so it
 * must run before setData, which fills them. initListener wires both buttons to throttled click
 * streams. Confirm decides between login and share from the login state at the moment of the
 * click.
 */
package com.dorlenia.active.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.active.R;
import com.dorlenia.basebean.resp.RespWinLotteryCode;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.common.dialog.base.BaseDialog;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Centered dialog that closes only through its close or confirm button. It shows the lottery code
 * just drawn; confirm shares the lottery, or asks a logged-out user to log in.
 */
public class LotteryDialog extends BaseDialog {

    /**
     * The caller implements this. onLogin runs for a logged-out user and onShare for a logged-in
     * one, and neither call dismisses the dialog.
     */
    public interface LotteryCallback {
        void onLogin();

        void onShare();
    }

    public TextView titleView;
    public ImageView closeButton;
    public TextView confirmButton;
    public TextView descView;
    public TextView lotteryCodeView;
    public LotteryCallback callback;

    public LotteryDialog(Activity activity) {
        super(activity, 0);
    }

    /**
     * Shows the code just drawn; the callback gets the confirm button.
     */
    public void setData(RespWinLotteryCode codeInfo, LotteryCallback callback) {
        this.callback = callback;
        titleView.setText(R.string.lottery_code_got);
        lotteryCodeView.setText(codeInfo.getLottery_code());
        descView.setText(R.string.lottery_code_share_desc);
        // The label follows the login state when setData runs, but the click handler checks it
        // again. If the user logs in meanwhile, the button shares even though it still reads as
        // login.
        confirmButton.setText(UserManager.getInstance().isLogin() ? R.string.lottery_code_share : R.string.lottery_code_login);
    }

    @Override
    public void initListener(Context context) {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // double tap dismisses only once.
        RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        // Same one-second throttle as the close button. Without a callback confirm only dismisses.
        RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (callback == null) {
                    dismiss();
                } else if (UserManager.getInstance().isLogin()) {
                    callback.onShare();
                } else {
                    callback.onLogin();
                }
            }
        });
    }

    @Override
    public void initUI(Context context) {
        setContentView(R.layout.dialog_lottery);

        closeButton = findViewById(R.id.iv_dialog_close);
        titleView = findViewById(R.id.tv_dialog_title);
        descView = findViewById(R.id.tv_dialog_desc);
        confirmButton = findViewById(R.id.tv_dialog_btn);
        lotteryCodeView = findViewById(R.id.tv_lottery_code);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The window width is set to the screen width, so the dialog spans the screen edge to edge
        // and CENTER gravity places it in the vertical middle.
        params.width = DeviceUtils2.getScreenWidth();
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
