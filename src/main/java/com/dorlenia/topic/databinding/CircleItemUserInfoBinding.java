/*
 * Binds the circle_item_user_info layout, a ConstraintLayout root holding avatar, name, grade,
 * label, follow and praise/fans views. bind looks up seven required children by id in a fixed
 * order and returns a binding only when all are found, reusing the root itself as mFollowUserInfo.
 * inflate creates the tree from the layout resource and then delegates to bind, so both entry
 * points apply the same checks.
 */
package com.dorlenia.topic.databinding;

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

import com.dorlenia.topic.R;

public final class CircleItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreationLabel;

  /**
   * Same object as the root; bind assigns the cast root here instead of looking up a child.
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

  private CircleItemUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreationLabel, @NonNull ConstraintLayout mFollowUserInfo,
      @NonNull ImageView mUserAvatar, @NonNull TextView mUserFollowed, @NonNull TextView mUserName,
      @NonNull ImageView mUserNameGrade, @NonNull TextView mUserPraiseFans,
      @NonNull ImageView userLabel) {
    this.rootView = rootView;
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
  public static CircleItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, since attachToRoot is false; the view is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.circle_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemUserInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that just failed;
    // with both m_user_avatar and m_user_name missing, the avatar id is reported because it is
    // checked first.
    missingId: {
      id = R.id.img_creation_label;
      ImageView imgCreationLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationLabel == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a missing img_creation_label is reported before a
      // root of the wrong type raises ClassCastException.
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

      // Reached only when every lookup succeeded; the root is cast again and passed both as
      // rootView and as mFollowUserInfo.
      return new CircleItemUserInfoBinding((ConstraintLayout) rootView, imgCreationLabel,
          mFollowUserInfo, mUserAvatar, mUserFollowed, mUserName, mUserNameGrade, mUserPraiseFans,
          userLabel);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
