/*
 * Edits the user's profile description. The injected changeDescType and userDesc drive the setup:
 * initData sets the heading and a maxLength of 50 only for type 1, then loads userDesc into the
 * editor. A watcher keeps a length/maxLength counter and warns at the limit. The toolbar Save
 * button sends the new text to the presenter under the description key. On success the text is
 * posted on EventBus and the screen closes. A soft-keyboard listener shows a bottom bar and a
 * toggle icon while the keyboard is up.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.presenter.contracts.ChangeEquipInfoContracts;
import com.dorlenia.common.presenter.contracts.StoreSettingContracts;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.UploadUserInfoContract;
import com.dorlenia.user.databinding.MyActivityIntroductionBinding;
import com.dorlenia.user.presenter.UploadUserInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import skin.support.content.res.SkinCompatResources;
import holder.Holder;
import resource.ResourceUtils;

@Route(path = "/user/MyIntroductionActivity")
public class MyIntroductionActivity extends BaseBindingActivity<MyActivityIntroductionBinding, UploadUserInfoContract.IView, UploadUserInfoPresenter> implements UploadUserInfoContract.IView, View.OnClickListener, StoreSettingContracts.IView, ChangeEquipInfoContracts.IView {
    @Autowired(name = "key_change_desc_type")
    public int changeDescType;
    @Autowired(name = "key_user_desc")
    public String userDesc = "";
    public String description;
    public final String descriptionKey = "description";
    /**
     * Stays 0 unless initData sees changeDescType 1 and sets it to 50.
     */
    public int maxLength;//Maximum number of characters


    @Override
    public UploadUserInfoPresenter getPresenter() {
        return new UploadUserInfoPresenter();
    }

    @Override
    public UploadUserInfoContract.IView getMvpView() {
        return this;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public MyActivityIntroductionBinding createContentBinding() {
        return MyActivityIntroductionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleSubject(ResourceUtils.getString(R.string.modified_profile));
        setToolbarRightText(ResourceUtils.getString(R.string.save), ResourceUtils.getColor(R.color.c10_fixed), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save sends only when the text fits within maxLength, differs from userDesc, and
                // changeDescType is 1. Unchanged text shows a toast, and changed text that is too
                // long does nothing.
                if (binding != null) {
                    description = String.valueOf(binding.myIntroductionEdit.getText());
                    if (description.length() <= maxLength && !TextUtils.equals(description, userDesc)) {
                        if (changeDescType == 1) {
                            // description is kept in a field so that showUploadSuccess can post
                            // the same text.
                            presenter.updateUserField(descriptionKey, description, "", null);
                        }
                    } else if (TextUtils.equals(description, userDesc)) {
                        ToastUtils.showShort(ResourceUtils.getString(R.string.content_is_not_modified));
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.myIntroductionEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void afterTextChanged(Editable s) {
                // The warning fires on every change while the length is at or above maxLength; at
                // 50 of 50, each further edit shows the toast again.
                if (s.length() >= maxLength) {
                    binding.myEditNum.setTextColor(SkinCompatResources.getColor(activity, R.color.c29));
                    ToastUtils.showShort(ResourceUtils.getString(R.string.word_count_has_reached_the_limit));
                } else {
                    binding.myEditNum.setTextColor(SkinCompatResources.getColor(activity, R.color.c37));
                }
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged shows the length before the edit and onTextChanged the length
                // after it, so the counter is current once the change lands.
                binding.myEditNum.setText(String.format("%s/%s", s.length(), maxLength));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.myEditNum.setText(String.format("%s/%s", s.length(), maxLength));
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        // ADJUST_RESIZE resizes the layout to sit above the soft keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setStatusBarStyle(DeviceUtils2.isLightTheme());
        binding.keyboardManage.setOnClickListener(this);
        // setTextCursorDrawable exists only from API 29 (Q), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.myIntroductionEdit.setTextCursorDrawable(SkinCompatResources.getDrawable(this, R.drawable.common_cursor_color));
        }

        // Registered against this activity and removed again in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(activity,
                new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        // The bottom bar's visibility and the toggle icon follow whether the
                        // keyboard is visible, not the reported height.
                        if (KeyboardUtils.isSoftInputVisible(activity)) {
                            binding.myEditBottom.setVisibility(View.VISIBLE);
                            //Show dark mode pull -down keyboard small button logo
                            binding.keyboardManage.setImageResource(R.drawable.ic_drop_down_dark);
                        } else {
                            binding.myEditBottom.setVisibility(View.GONE);
                            //Show dark mode pull -up keyboard small button logo
                            binding.keyboardManage.setImageResource(R.drawable.ic_drop_up_dark);
                        }

                    }
                });
    }

    // Status bar color and text color for the current mode
    public final void setStatusBarStyle(boolean islightMode) {
        Window window = this.getWindow();
        // setSystemUiVisibility replaces the whole flag set, so in light mode the later call
        // leaves only LIGHT_STATUS_BAR, which draws dark status bar icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (islightMode) {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.setStatusBarColor(SkinCompatResources.getColor(activity, R.color.c9_dark));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    @Override
    public void onClick(View v) {
        // keyboard_manage is the only view that initView gives this listener.
        if (v.getId() == R.id.keyboard_manage) {
            KeyboardUtils.toggleSoftInput();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the soft-input listener added in initView, keyed by this activity's window.
        KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
    }

    @Override
    public void onDarkModeChanged(boolean islightMode) {
        setStatusBarStyle(islightMode);
    }

    @Override
    public void showUploadSuccess() {
        // The event carries code 25 and the saved description for subscribers; finish then closes
        // the editor.
        EventBus.getDefault().post(new Holder<>(25, description));
        finish();
    }

    @Override
    public void showUploadError() {
    }

    @Override
    public void initData() {
        super.initData();
        // Other values keep maxLength at 0 and leave the heading as the layout sets it.
        if (changeDescType == 1) {
            binding.myIntroduction.setText(ResourceUtils.getString(R.string.person_profile));
            maxLength = 50;
        }
        binding.myIntroductionEdit.setText(userDesc);
        // Focus goes to the editor so typing can start at once.
        binding.myIntroductionEdit.requestFocus();


    }


}
