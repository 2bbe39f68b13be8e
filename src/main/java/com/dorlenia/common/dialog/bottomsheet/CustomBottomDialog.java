package com.dorlenia.common.dialog.bottomsheet;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * BottomSheetDialog whose sheet uses a CustomBottomSheetBehavior, so that the sheet can follow
 * the list of the page shown (see CustomBottomSheetBehavior.setScrollingChild).
 */
public class CustomBottomDialog extends BottomSheetDialog {

    private boolean behaviorInstalled;

    public CustomBottomDialog(Activity activity, int theme) {
        super(activity, theme);
    }

    /**
     * Full screen transparent window, and the custom behavior on the sheet: hiding the sheet
     * dismisses the dialog. Call once the content is set (from onStart).
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        FrameLayout sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null || behaviorInstalled) {
            return;
        }
        CustomBottomSheetBehavior<FrameLayout> behavior = new CustomBottomSheetBehavior<>();
        behavior.setHideable(true);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        ((CoordinatorLayout.LayoutParams) sheet.getLayoutParams()).setBehavior(behavior);
        behaviorInstalled = true;
    }
}
