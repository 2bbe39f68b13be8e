/*
 * Gives typed access to the views of the my_activity_push_setting layout: inflate builds the view
 * tree and hands it to bind, which finds the switch and the text view below the root and wraps
 * them, with the FrameLayout root, in a holder of final references. Callers obtain an instance
 * once, pass getRoot() to their screen and then read the public fields directly.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Switch addBlackCase;

  @NonNull
  public final TextView tvPush;

  private MyActivityPushSettingBinding(@NonNull FrameLayout rootView, @NonNull Switch addBlackCase,
      @NonNull TextView tvPush) {
    this.rootView = rootView;
    this.addBlackCase = addBlackCase;
    this.tvPush = tvPush;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is done separately below, so the same path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.my_activity_push_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPushSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_black_case;
      Switch addBlackCase = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (addBlackCase == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      return new MyActivityPushSettingBinding((FrameLayout) rootView, addBlackCase, tvPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
