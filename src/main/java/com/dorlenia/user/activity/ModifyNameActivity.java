/*
 * Lets the user edit their nickname: initData pre-fills the input with the injected nickName and
 * sets fieldKey to "nickname", and the toolbar save button cleans the input and asks the presenter
 * to update that field. The cleaned name is kept in nameBuilder, which showUploadSuccess later
 * reads to update the stored user data, post an EventBus Holder and close the screen, so a save
 * must happen before the success callback. Text watchers drive a length counter and a touch
 * handler clears the field. A soft-keyboard listener, registered in initView and removed in
 * onDestroy, shows or hides the bottom bar.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.presenter.contracts.StoreSettingContracts;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.UploadUserInfoContract;
import com.dorlenia.user.databinding.MyActivityModifyNameBinding;
import com.dorlenia.user.presenter.UploadUserInfoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description：修改昵称
 */
@Route(path = "/user/ModifyNameActivity")
public class ModifyNameActivity extends BaseBindingActivity<MyActivityModifyNameBinding, UploadUserInfoContract.IView, UploadUserInfoPresenter>
        implements UploadUserInfoContract.IView, View.OnClickListener, StoreSettingContracts.IView {

    /**
     * Rebuilt by each save tap and read by showUploadSuccess. It stays null until the first save.
     */
    public StringBuilder nameBuilder;
    @Autowired(name = "key_nick_name")
    public String nickName;
    @Autowired(name = "key_change_name_type")
    public int changeNameType;
    /**
     * Set to "nickname" in initData and passed to updateUserField as the name of the field to
     * change.
     */
    public String fieldKey;

    @Override
    public UploadUserInfoPresenter getPresenter() {//实例化Presenter
        return new UploadUserInfoPresenter();
    }

    @Override
    public UploadUserInfoContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityModifyNameBinding createContentBinding() {
        return MyActivityModifyNameBinding.inflate(getLayoutInflater());
    }

    /**
     * Picks status bar colour c9 or c9_dark. Each setSystemUiVisibility call replaces the whole
     * flag set, so in the light branch the final flags are only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
     * which gives dark status-bar icons.
     */
    public final void setLightStatusBar(boolean lightStatusBar) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (lightStatusBar) {
            window.setStatusBarColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.c9));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.c9_dark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(resource.ResourceUtils.getString(R.string.change_nickname));//本页标题
        setToolbarRightText(resource.ResourceUtils.getString(R.string.save), resource.ResourceUtils.getColor(R.color.c10_fixed), v -> {//保存按钮
            // The click can arrive when there is no binding; it is then ignored.
            if (binding == null)
                return;
            String nickName = binding.myEditName.getText().toString();//从输入框获取呢称
            // Matches an empty string or one made only of whitespace. For example, "   " shows the
            // empty-name toast and sends no request.
            String regExp = "^[\\s]*$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(nickName);
            if (m.matches()) {
                ToastUtils.showShort(resource.ResourceUtils.getString(R.string.cannot_enter_an_empty_name));
                return;
            }
            // After trim the first and last characters are never spaces, so the loop below only
            // has to handle spaces in the middle.
            String trimmedName = nickName.trim();
            int charCount = trimmedName.length();//获取输入文字长度
            List<String> nickNameList = new ArrayList<>();
            // Drops a space whenever the next character is also a space, so each run of spaces
            // collapses to one. Tracing "a  b": i=0 'a' is kept as the first char, i=1 ' ' is
            // dropped because the next char is ' ', i=2 ' ' is kept because the next char is 'b',
            // and i=3 'b' is kept as the last char, giving "a b". Reading i + 1 is in range
            // because this branch excludes the last index.
            for (int i = 0; i < charCount; i++) {
                String charStr = String.valueOf(trimmedName.charAt(i));
                if (i != 0 && i != charCount - 1) {
                    if (TextUtils.equals(charStr, " ")) {
                        String nextCharStr = String.valueOf(trimmedName.charAt(i + 1));
                        if (!TextUtils.equals(nextCharStr, " ")) {
                            nickNameList.add(charStr);
                        }
                    } else {
                        nickNameList.add(charStr);
                    }
                } else {
                    nickNameList.add(charStr);
                }
            }
            // A new builder on each tap keeps repeated saves from appending to the previous name.
            nameBuilder = new StringBuilder();
            for (int i = 0; i < nickNameList.size(); i++) {
                String charStr = nickNameList.get(i);
                nameBuilder.append(charStr);
            }
            // The result comes back through showUploadSuccess or showUploadError.
            presenter.updateUserField(fieldKey, nameBuilder.toString(), "", null);
        });
    }

    @Override
    public boolean isInjectEnabled() {//is inject enabled
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        binding.myEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String nickName = s.toString();
                // At 12 or more characters the counter turns to colour c29, otherwise c37. Nothing
                // here limits how long the input can be.
                if (nickName.length() >= 12) {
                    binding.myEditNum.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.c29));
                } else {
                    binding.myEditNum.setTextColor(skin.support.content.res.SkinCompatResources.getColor(activity, R.color.c37));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Called with the old text, so the counter briefly shows the previous length until
                // onTextChanged sets the new one.
                binding.myEditNum.setText(String.format("%s/12", s.length()));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.myEditNum.setText(String.format("%s/12", s.length()));
            }
        });

        // Empties the field when a finger lifts over the right-hand compound drawable. With width
        // 600, right padding 20 and a drawable 48 wide, any x above 532 clears the text. It always
        // returns false so the EditText still handles the touch for focus and cursor placement.
        binding.myEditName.setOnTouchListener((v, event) -> {//编辑时清除旧的昵称
            Drawable drawable = binding.myEditName.getCompoundDrawables()[2];
            //如果右边没有图片，不再处理  
            if (drawable == null)
                return false;
            //如果不是抬起事件，不再处理  
            if (event.getAction() != MotionEvent.ACTION_UP)
                return false;
            if (event.getX() > binding.myEditName.getWidth()
                    - binding.myEditName.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                binding.myEditName.setText("");
            }
            return false;
        });
    }

    @Override
    public void initView() {
        super.initView();
        // 输入法不覆盖底部布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Tapping keyboardUp ends in onClick, which toggles the soft keyboard.
        binding.keyboardUp.setOnClickListener(this);
        setLightStatusBar(DeviceUtils2.isLightTheme());
        // setTextCursorDrawable only exists from API 29 (Q), so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.myEditName.setTextCursorDrawable(skin.support.content.res.SkinCompatResources.getDrawable(this, R.drawable.common_cursor_color));
        }
        // Swaps the bottom bar's visibility and the keyboardUp icon whenever the keyboard opens or
        // closes. It is removed again in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // When KeyboardUtils.isSoftInputVisible(activity) is true, the bottom bar shows with
                // the drop-down icon. Otherwise the bar is gone and the icon flips.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    binding.myEditBottom.setVisibility(View.VISIBLE);
                    binding.keyboardUp.setImageDrawable(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.ic_drop_down));

                } else {
                    binding.myEditBottom.setVisibility(View.GONE);
                    binding.keyboardUp.setImageDrawable(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.ic_drop_up_dark));
                }
            }
        });
    }

    @Override
    public void showUploadSuccess() {//上传个人信息成功回调
        // When visitor data exists, the whole object is re-saved with the new nickname. Otherwise
        // only the name string is stored under "user_nike_name".
        RespLoginVisitor respLoginVisitor = UserManager.getInstance().getVisitorData();
        if (respLoginVisitor != null) {
            respLoginVisitor.setNickname(nameBuilder.toString());
            DataSaveUtils.getInstance().putObject("key_preferences_user_info", respLoginVisitor);
        } else {
            DataSaveUtils.getInstance().put("user_nike_name", nameBuilder.toString());
        }

        // Sends the new name with code 24 to EventBus subscribers before the screen closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new holder.Holder<>(24, nameBuilder.toString()));
        finish();
    }

    /**
     * On failure the screen stays open with the input unchanged and no message shown.
     */
    @Override
    public void showUploadError() {

    }

    @Override
    public void initData() {
        super.initData();
        fieldKey = "nickname";
        // Fills the field with the nickName injected from the Intent and focuses it, ready for
        // typing.
        binding.myEditName.setText(nickName);
        binding.myEditName.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.keyboard_up) {
            // Once the keyboard state changes, the listener registered in initView updates the bar
            // and the icon.
            KeyboardUtils.toggleSoftInput();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // Reapplies the status bar colour and icon flags when the theme mode switches.
        setLightStatusBar(lightMode);
    }
}
