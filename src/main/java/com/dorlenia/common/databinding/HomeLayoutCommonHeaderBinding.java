/*
 * Binds the home_layout_common_header views, six image views and two text views, into typed final
 * fields. Its only inflate requires a parent: the layout's views are inflated straight into that
 * parent, and bind then searches the parent itself. As a result getRoot returns the caller's
 * parent. bind stops at the first missing id and reports it in a NullPointerException.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class HomeLayoutCommonHeaderBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind stores whatever view it is given without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatarLogo;

  @NonNull
  public final ImageView ivBanzhu;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivUserOffice;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserTag;

  private HomeLayoutCommonHeaderBinding(@NonNull View rootView, @NonNull ImageView ivAvatarLogo,
      @NonNull ImageView ivBanzhu, @NonNull ImageView ivMedal, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivUserLabel, @NonNull ImageView ivUserOffice,
      @NonNull TextView tvUserNickname, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivAvatarLogo = ivAvatarLogo;
    this.ivBanzhu = ivBanzhu;
    this.ivMedal = ivMedal;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserLabel = ivUserLabel;
    this.ivUserOffice = ivUserOffice;
    this.tvUserNickname = tvUserNickname;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails with the message "parent" before any inflation starts, since the views have
    // nowhere to go without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload of inflate attaches the inflated views to parent, so
    // they are already in place when bind searches parent on the next line.
    inflater.inflate(R.layout.home_layout_common_header, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeLayoutCommonHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Ids are checked in field order, from iv_avatar_logo to tv_user_tag. A break leaves id naming
    // the first absent view, so with iv_medal missing the later five lookups never run and the
    // message names iv_medal.
    missingId: {
      id = R.id.iv_avatar_logo;
      ImageView ivAvatarLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLogo == null) {
        break missingId;
      }

      id = R.id.iv_banzhu;
      ImageView ivBanzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivBanzhu == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_label;
      ImageView ivUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLabel == null) {
        break missingId;
      }

      id = R.id.iv_user_office;
      ImageView ivUserOffice = ViewBindings.findChildViewById(rootView, id);
      if (ivUserOffice == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      return new HomeLayoutCommonHeaderBinding(rootView, ivAvatarLogo, ivBanzhu, ivMedal,
          ivUserAvatar, ivUserLabel, ivUserOffice, tvUserNickname, tvUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
