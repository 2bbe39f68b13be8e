/*
 * Routed two-button dialog for an unsaved draft. The message includes the number of drafts
 * DraftManager already holds. The left button closes without saving, and the right button adds
 * editDraftData to DraftManager before closing. editDraftData is filled from the intent by the
 * companion ISyringe class, so it is only set if that injection has run before a button is tapped.
 */
package com.norberex.reuse.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.norberex.reuse.R;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.databinding.DialogTwoOptionBinding;

import draft.DraftManager;
import draft.WorkDraft;
import io.reactivex.functions.Consumer;
import resource.ResourceUtils;
import skin.support.content.res.SkinCompatResources;

import java.util.concurrent.TimeUnit;

@Route(path = "/reuse/DraftDoubleDialogActivity")
public class DraftDoubleDialogActivity extends BaseUIActivity<DialogTwoOptionBinding> {
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    /**
     * Stays null if no SerializationService was found, and the right button then passes that null
     * to addDraft as is.
     */
    @Autowired(name = "key_edit_draft_data")
    public WorkDraft editDraftData;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public DialogTwoOptionBinding createContentBinding() {
        return DialogTwoOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both buttons keep only the first tap per second, so finish, and on the right also
        // addDraft, runs once per burst of taps.
        RxView.clicks(binding.btnTwoOptionLeft)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(binding.btnTwoOptionRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //将草稿存入草箱
                        DraftManager.getInstance().addDraft(editDraftData);
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation reset applies on API 26 and 27 only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnTwoOptionLeft.setTextColor(SkinCompatResources.getColor(activity, R.color.c1));
        binding.btnTwoOptionLeft.setText(ResourceUtils.getString(R.string.common_delete));
        binding.btnTwoOptionRight.setText(ResourceUtils.getString(R.string.common_save));
        // The count is read once when the dialog opens, before the right button can add
        // editDraftData, so it does not include that draft.
        binding.tvTwoOptionContent.setText(String.format(ResourceUtils.getString(R.string.draft_have_not_publish), DraftManager.getInstance().getDrafts().size()));
    }
}
