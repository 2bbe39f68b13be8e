/*
 * Shows a full-width sheet over the activity with two buttons and a close button. The phone and
 * e-mail buttons open the password-recovery screen through ARouter, passing "phone" or "email"
 * under key_login_find_type. The constructor inflates the binding and registers this popup as the
 * click listener of all three buttons, so onClick tells them apart by comparing the tapped view
 * with the binding's views.
 */
package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorlenia.login.databinding.LoginLayoutFindPasswordBinding;

/**
 * 找回密码底部弹窗: find the password by phone or by e-mail (FindPasswordActivity, with
 * key_login_find_type "phone" or "email"), or close.
 */
public class BottomPopup extends PopupWindow implements View.OnClickListener {

    public final Activity activity;
    public final LoginLayoutFindPasswordBinding binding;

    public BottomPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = LoginLayoutFindPasswordBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable let a tap outside the sheet or the back key close it; a
        // background drawable is set, transparent here, because older Android versions only handle
        // outside touches when the popup has one.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.phoneFindBtn.setOnClickListener(this);
        binding.emailFindBtn.setOnClickListener(this);
        binding.dismiss.setOnClickListener(this);
    }

    /**
     * Shows the popup over the activity's window.
     */
    public void show(int gravity, int x, int y) {
        // The decor view only supplies the window token; gravity, x and y decide the place, e.g.
        // Gravity.BOTTOM with 0, 0 puts the sheet on the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.phoneFindBtn) {
            ARouter.getInstance().build("/login/findPasswordActivity").withString("key_login_find_type", "phone").navigation(activity);
        } else if (v == binding.emailFindBtn) {
            ARouter.getInstance().build("/login/findPasswordActivity").withString("key_login_find_type", "email").navigation(activity);
        }
        // Runs for the close button too, so that button needs no branch of its own; navigation
        // starts before the popup goes away.
        dismiss();
    }
}
