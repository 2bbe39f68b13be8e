/*
 * Gives typed access to the avatar, label and text views of the my_item_user_info layout. Both
 * inflate overloads create the tree and pass its root to bind, which callers may also use on a
 * tree they inflated themselves. bind checks eight child ids in a fixed order and uses the root
 * itself as mFollowUserInfo. It either returns a holder with every field set or throws, naming the
 * first id it could not find. The constructor is private, so bind is the only way an instance is
 * made.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBgAvatar;

  @NonNull
  public final ImageView imgCreationLabel;

  /**
   * This is the root view, the same object that getRoot returns, and not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout mFollowUserInfo;

  @NonNull
  public final ImageView mUserAvatar;

  @NonNull
  public final TextView mUserFollowed;

  @NonNull
  public final TextView mUserName;

  @NonNull
  public final ImageView mUserNameGrade;

  @NonNull
  public final TextView mUserPraiseFans;

  @NonNull
  public final ImageView userLabel;

  private MyItemUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBgAvatar,
      @NonNull ImageView imgCreationLabel, @NonNull ConstraintLayout mFollowUserInfo,
      @NonNull ImageView mUserAvatar, @NonNull TextView mUserFollowed,
      @NonNull TextView mUserName, @NonNull ImageView mUserNameGrade,
      @NonNull TextView mUserPraiseFans, @NonNull ImageView userLabel) {
    this.rootView = rootView;
    this.imgBgAvatar = imgBgAvatar;
    this.imgCreationLabel = imgCreationLabel;
    this.mFollowUserInfo = mFollowUserInfo;
    this.mUserAvatar = mUserAvatar;
    this.mUserFollowed = mUserFollowed;
    this.mUserName = mUserName;
    this.mUserNameGrade = mUserNameGrade;
    this.mUserPraiseFans = mUserPraiseFans;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent set to true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first failed lookup ends the block. If m_user_avatar is missing, both image lookups
    // before it have succeeded, and id holds m_user_avatar's id for the message.
    missingId: {
      id = R.id.img_bg_avatar;
      ImageView imgBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgBgAvatar == null) {
        break missingId;
      }

      id = R.id.img_creation_label;
      ImageView imgCreationLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationLabel == null) {
        break missingId;
      }

      // The cast runs after the first two lookups. A root of another type throws
      // ClassCastException here, and the remaining ids are not checked.
      ConstraintLayout mFollowUserInfo = (ConstraintLayout) rootView;

      id = R.id.m_user_avatar;
      ImageView mUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mUserAvatar == null) {
        break missingId;
      }

      id = R.id.m_user_followed;
      TextView mUserFollowed = ViewBindings.findChildViewById(rootView, id);
      if (mUserFollowed == null) {
        break missingId;
      }

      id = R.id.m_user_name;
      TextView mUserName = ViewBindings.findChildViewById(rootView, id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.m_user_name_grade;
      ImageView mUserNameGrade = ViewBindings.findChildViewById(rootView, id);
      if (mUserNameGrade == null) {
        break missingId;
      }

      id = R.id.m_user_praise_fans;
      TextView mUserPraiseFans = ViewBindings.findChildViewById(rootView, id);
      if (mUserPraiseFans == null) {
        break missingId;
      }

      id = R.id.user_label;
      ImageView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      // The root appears twice in this call: as rootView and as mFollowUserInfo.
      return new MyItemUserInfoBinding((ConstraintLayout) rootView, imgBgAvatar, imgCreationLabel,
          mFollowUserInfo, mUserAvatar, mUserFollowed, mUserName, mUserNameGrade, mUserPraiseFans,
          userLabel);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
