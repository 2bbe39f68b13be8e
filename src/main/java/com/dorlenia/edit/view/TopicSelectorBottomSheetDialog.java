/*
 * Opens a bottom sheet that hosts a topic list fragment, looked up through ARouter, and sizes that
 * sheet to fill the screen below the status bar. onCreateView inflates the layout, adds the child
 * fragment and subscribes the close button. That subscription is held in a CompositeDisposable
 * until onDestroyView disposes it. onStart then sets the sheet height and peek height to the same
 * maximum and expands it, so it opens fully. Cancel and dismiss both notify an optional
 * Dismissible given to the constructor.
 */
package com.dorlenia.edit.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.edit.R;
import com.dorlenia.common.dialog.bottomsheet.CustomBottomDialog;
import com.dorlenia.common.dialog.bottomsheet.CustomBottomSheetBehavior;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import app.edit.listener.Dismissible;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.EventBus;

public class TopicSelectorBottomSheetDialog extends BottomSheetDialogFragment {

    public View rootView;
    public ImageView closeButton;
    public final String tag = TopicSelectorBottomSheetDialog.class.getSimpleName();
    public CompositeDisposable eventHolder;
    public CustomBottomSheetBehavior<FrameLayout> behavior;
    public int statusBarHeight = 0;
    public Context context;
    public Dismissible dismissCallback;

    public TopicSelectorBottomSheetDialog() {
    }

    public TopicSelectorBottomSheetDialog(Dismissible dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Returns false here, so EventBus registration in onCreateView and unregistration in
     * onDestroyView are skipped unless a subclass overrides this.
     */
    public boolean needsEventBus() {
        return false;
    }

    public void addEventListener(Disposable listener) {
        // The holder is created on demand, so listeners can be added even before onCreateView
        // creates its own.
        if (eventHolder == null) {
            eventHolder = new CompositeDisposable();
        }

        eventHolder.add(listener);
    }

    /**
     * Gives the display height minus the status bar, for example 2340 minus 80 is 2260. It falls
     * back to 1920 when there is no context or no WindowManager.
     */
    public int getMaxSheetHeight() {
        Context activity = getContext();
        if (null != activity) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Point pt = new Point();
            if (null != wm) {
                wm.getDefaultDisplay().getSize(pt);
                return pt.y - getStatusBarHeight();
            }
        }
        return 1920;
    }

    public void expand() {
        // behavior is only assigned in onStart when the sheet view is found, so expand and
        // collapse must not be called before that.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapse() {
        // Moves the sheet to the hidden state rather than a collapsed peek.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public int getStatusBarHeight() {
        if (null != getContext()) {
            return StatusBarUtils.getStatusBarHeight(getContext());
        }

        // Without a context this returns the field, which stays 0 unless something sets it.
        return statusBarHeight;
    }

    @SuppressLint("AutoDispose")
    public void bindCloseButton() {
        // Close clicks are throttled to one per second; the subscription goes into eventHolder so
        // onDestroyView disposes it.
        addEventListener(com.jakewharton.rxbinding2.view.RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(us -> onCloseClicked(us)));
    }

    private void onCloseClicked(Object us) throws Exception {
        collapse();
    }

    public final void initViews(View rootView) {
        closeButton = rootView.findViewById(R.id.iv_topic_selector_close);
        // commitNowAllowingStateLoss adds the child fragment at once, before onCreateView returns,
        // and does not throw if state was already saved. The extra key_topic_list_from_type is
        // passed as 1.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_bottom_sheet_layout, (Fragment) ARouter.getInstance().build("/topic/CircleAllFragment")
                        .withInt("key_topic_list_from_type", 1).navigation()).commitNowAllowingStateLoss();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs when the dialog is cancelled, for example by the outside touch that onStart
        // enables, so the callback also hears about that path.
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Explicit dismiss calls notify the callback as well, after the fragment is dismissed.
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity ac = getActivity();
        if (null != ac) {
            // The custom dialog with the sheet style is used only while attached to an activity;
            // otherwise the default dialog is built.
            return new CustomBottomDialog(getActivity(), R.style.style_bottom_sheet_dialog);
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (needsEventBus()) {
            EventBus.getDefault().register(this);
        }

        // A fresh holder is made for each view, since the one from an earlier view was disposed in
        // onDestroyView.
        eventHolder = new CompositeDisposable();

        rootView = inflater.inflate(R.layout.edit_dialog_topic_selector, container, false);
        setCancelable(true);
        // initViews must come before bindCloseButton, which subscribes to the closeButton that
        // initViews looks up.
        initViews(rootView);
        bindCloseButton();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventHolder != null) {
            eventHolder.dispose();
        }
        if (needsEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomBottomDialog dialog = (CustomBottomDialog) getDialog();
        if (null != dialog) {
            //dialog全屏
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setWindowAnimations(R.style.anim_bottom_to_top);
            FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            View dialogView = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            // Makes the standard bottom sheet container transparent, so only the inflated layout's
            // own background shows.
            dialogView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setupWindow();
            if (null != bottomSheet) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
                // Height and peek height both use the maximum, so the first expanded state already
                // covers the screen below the status bar.
                params.height = getMaxSheetHeight();
                bottomSheet.setLayoutParams(params);

                behavior = CustomBottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(getMaxSheetHeight());
                expand();
            }
        }
    }
}
