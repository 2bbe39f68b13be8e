/*
 * Gives typed access to the views of the my_activity_poster_one_medal layout, whose root is a
 * FrameLayout. Either inflate overload builds the tree and ends in bind. bind checks eleven
 * required children by ID, one after another, and constructs the binding only when all are
 * present. All fields are final and assigned once in the private constructor. Absence of any child
 * is reported as a NullPointerException carrying that child's resource name.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyActivityPosterOneMedalBinding implements ViewBinding {
  /**
   * The layout's root. getRoot returns it, and bind casts it to FrameLayout before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogoName;

  @NonNull
  public final ImageView ivMedalIcon;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivUserCover;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDecs;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalLevel;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only caller and no instance can exist with a missing view.
   */
  private MyActivityPosterOneMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivLogoName, @NonNull ImageView ivMedalIcon, @NonNull ImageView ivTopBg,
      @NonNull ImageView ivUserCover, @NonNull TextView tvCreateTime, @NonNull TextView tvDecs,
      @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalLevel, @NonNull TextView tvMedalName,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogoName = ivLogoName;
    this.ivMedalIcon = ivMedalIcon;
    this.ivTopBg = ivTopBg;
    this.ivUserCover = ivUserCover;
    this.tvCreateTime = tvCreateTime;
    this.tvDecs = tvDecs;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalLevel = tvMedalLevel;
    this.tvMedalName = tvMedalName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterOneMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterOneMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which lets a parent lend layout parameters without adding the
    // view. Attaching happens in the explicit addView, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.my_activity_poster_one_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterOneMedalBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported.
    int id;
    // id is overwritten before every lookup, so after a break it names the child that was missing.
    // Example: the five image views are found and tv_create_time is absent, so the sixth lookup
    // breaks and the message names tv_create_time; the other five text views are never checked.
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

      id = R.id.iv_medal_icon;
      ImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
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

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_decs;
      TextView tvDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDecs == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_level;
      TextView tvMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast assumes the root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new MyActivityPosterOneMedalBinding((FrameLayout) rootView, ivCode, ivLogoName,
          ivMedalIcon, ivTopBg, ivUserCover, tvCreateTime, tvDecs, tvMedalDesc, tvMedalLevel,
          tvMedalName, tvUserName);
    }
    // Only a break reaches this point. getResourceName converts the numeric ID into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
