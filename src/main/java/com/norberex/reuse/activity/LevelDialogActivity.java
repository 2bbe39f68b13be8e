/*
 * Routed full-screen dialog showing the user's level. initView fills the text from
 * common_level_info with userLevel, colours one character of it, picks a badge image by level
 * range, and makes the window fill the screen and centre. Tapping levelKnow closes it. userLevel
 * arrives through the companion ISyringe class and stays 1 when the intent carries no level.
 */
package com.norberex.reuse.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norberex.reuse.R;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.databinding.CommonDialogLevelBinding;

import resource.ResourceUtils;

/**
 * 用户等级Dialog
 */
@Route(path = "/reuse/levelDialogActivity")
public class LevelDialogActivity extends BaseUIActivity<CommonDialogLevelBinding> implements View.OnClickListener {

    @Autowired(name = "/common/userLevel")
    public int userLevel = 1;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public CommonDialogLevelBinding createContentBinding() {
        return CommonDialogLevelBinding.inflate(getLayoutInflater());
    }

    /**
     * Works on the view's current text, so it must run after setText. The end index is exclusive,
     * so the span covers only the character at index 5, and text shorter than 6 characters makes
     * setSpan throw IndexOutOfBoundsException.
     */
    public final void highlightLevel(TextView view) {
        SpannableStringBuilder builder = new SpannableStringBuilder(view.getText().toString());
        ForegroundColorSpan notificationSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.c12));
        // 第 5~6 位字符
        builder.setSpan(notificationSpan, 5, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
        binding.levelInfo.setText(ResourceUtils.getString(R.string.common_level_info, userLevel));
        binding.levelKnow.setOnClickListener(this);
        highlightLevel(binding.levelInfo);
        // Ranges: 14 and up get badge 4, 9 to 13 badge 3, 5 to 8 badge 2, and 1 to 4 badge 1. Zero
        // or negative levels keep the layout's own image.
        if (userLevel >= 14) {
            binding.levelIcon.setImageResource(R.drawable.bg_user_logo4);
        } else if (userLevel >= 9) {
            binding.levelIcon.setImageResource(R.drawable.bg_user_logo3);
        } else if (userLevel >= 5) {
            binding.levelIcon.setImageResource(R.drawable.bg_user_logo2);
        } else if (userLevel >= 1) {
            binding.levelIcon.setImageResource(R.drawable.bg_user_logo1);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置填充满屏幕
        getWindow().setGravity(Gravity.CENTER);//居中显示
    }

    @Override
    public void onClick(View v) {
        // levelKnow is the only view this class registers for clicks.
        if (v == binding.levelKnow) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
