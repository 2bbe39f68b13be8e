/*
 * Gives typed access to the views of the news_item_user layout, whose root is a RelativeLayout.
 * The inflate methods build that tree and delegate to bind. bind looks up six child views by ID,
 * reuses the root as mFollowUserInfo, and builds the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.news.R;

/**
 * Instances come only from bind, directly or through inflate; every public field is non-null once
 * constructed.
 */
public final class NewsItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOfficeLabel;

  /**
   * The root view itself cast to RelativeLayout, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout mFollowUserInfo;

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

  /**
   * Several parameters share ImageView or TextView types, so bind must pass its arguments in
   * exactly this order.
   */
  private NewsItemUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgOfficeLabel,
      @NonNull RelativeLayout mFollowUserInfo, @NonNull ImageView mUserAvatar,
      @NonNull TextView mUserFollowed, @NonNull TextView mUserName,
      @NonNull ImageView mUserNameGrade, @NonNull TextView mUserPraiseFans,
      @NonNull ImageView userLabel) {
    this.rootView = rootView;
    this.imgOfficeLabel = imgOfficeLabel;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false. Attaching
    // happens separately below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the same cast feeds both rootView and
   * mFollowUserInfo.
   */
  @NonNull
  public static NewsItemUserBinding bind(@NonNull View rootView) {
    // Keeps the last requested ID, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.img_office_label;
      ImageView imgOfficeLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOfficeLabel == null) {
        break missingId;
      }

      // The root is not searched for by ID, because a child search would not match the root
      // itself.
      RelativeLayout mFollowUserInfo = (RelativeLayout) rootView;

      id = R.id.m_user_avatar;
      ImageView mUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mUserAvatar == null) {
        break missingId;
      }

      id = R.id.m_user_followed;
      TextView mUserFollowed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mUserFollowed == null) {
        break missingId;
      }

      id = R.id.m_user_name;
      TextView mUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.m_user_name_grade;
      ImageView mUserNameGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mUserNameGrade == null) {
        break missingId;
      }

      id = R.id.m_user_praise_fans;
      TextView mUserPraiseFans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mUserPraiseFans == null) {
        break missingId;
      }

      id = R.id.user_label;
      ImageView userLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new NewsItemUserBinding((RelativeLayout) rootView, imgOfficeLabel, mFollowUserInfo,
          mUserAvatar, mUserFollowed, mUserName, mUserNameGrade, mUserPraiseFans, userLabel);
    }
    // For example, if m_user_name is missing, id still holds R.id.m_user_name, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
