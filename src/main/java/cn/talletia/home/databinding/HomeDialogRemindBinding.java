/*
 * Wraps the home_dialog_remind layout, whose root is itself the one bound view, so no child lookup
 * takes place. bind rejects a null root, casts it to FrameLayout and stores the same object twice,
 * as rootView and as flRemindLayout.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

public final class HomeDialogRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRemindLayout;

  private HomeDialogRemindBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRemindLayout) {
    this.rootView = rootView;
    this.flRemindLayout = flRemindLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dialog_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogRemindBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no id lookup runs that would fail first. A null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the fl_remind_layout element itself, so flRemindLayout and getRoot() return the
    // same object. A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flRemindLayout = (FrameLayout) rootView;

    return new HomeDialogRemindBinding((FrameLayout) rootView, flRemindLayout);
  }
}
