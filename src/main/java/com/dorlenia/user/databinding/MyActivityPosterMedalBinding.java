/*
 * Gives typed access to the views of the my_activity_poster_medal layout, whose root is a
 * NestedScrollView. inflate creates the tree and hands its root to bind. bind finds eight required
 * children by ID in a fixed order and passes them to the private constructor. Because only bind
 * builds instances, every field is non-null once a binding exists, and a missing child raises a
 * NullPointerException that names it.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityPosterMedalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as NestedScrollView because bind
   * casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogoName;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivUserCover;

  @NonNull
  public final RecyclerView rvMedalList;

  @NonNull
  public final TextView tvDecs;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MyActivityPosterMedalBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivLogoName, @NonNull ImageView ivTopBg, @NonNull ImageView ivUserCover,
      @NonNull RecyclerView rvMedalList, @NonNull TextView tvDecs, @NonNull TextView tvMsg,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogoName = ivLogoName;
    this.ivTopBg = ivTopBg;
    this.ivUserCover = ivUserCover;
    this.rvMedalList = rvMedalList;
    this.tvDecs = tvDecs;
    this.tvMsg = tvMsg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the layout parameters.
    // addView then attaches by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_poster_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterMedalBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported.
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this block
    // with id left on the failed ID. Example: iv_code and iv_logo_name are found and iv_top_bg is
    // absent, so the message names iv_top_bg.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_logo_name;
      ImageView ivLogoName = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoName == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_user_cover;
      ImageView ivUserCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCover == null) {
        break missingId;
      }

      id = R.id.rv_medal_list;
      RecyclerView rvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalList == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextView tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // even when all eight children exist.
      return new MyActivityPosterMedalBinding((NestedScrollView) rootView, ivCode, ivLogoName,
          ivTopBg, ivUserCover, rvMedalList, tvDecs, tvMsg, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
