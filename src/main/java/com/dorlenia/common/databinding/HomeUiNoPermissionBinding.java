/*
 * Gives typed access to home_ui_no_permission: inflate builds the tree, and bind wraps the
 * ConstraintLayout root with two image views and a tip text view found beneath it. A missing child
 * stops bind with a NullPointerException that names its id.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class HomeUiNoPermissionBinding implements ViewBinding {
  /**
   * The root is stored as rootLayout because the name rootView is used by the public field. Both
   * fields hold the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private HomeUiNoPermissionBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ConstraintLayout rootView, @NonNull TextView tvTips) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeUiNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUiNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_ui_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUiNoPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order is iv_back, iv_bg, tv_tips. If iv_bg is absent, id still holds R.id.iv_bg when
    // the block breaks, and the message names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is taken by cast, not found by id, so it needs no null check. It becomes the
      // public rootView field, and the constructor's first argument casts the same object again.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new HomeUiNoPermissionBinding((ConstraintLayout) rootView, ivBack, ivBg, rootView_,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
