/*
 * Binds the my_item_invite_user layout: a RelativeLayout root with the TextViews addEx, mUserName
 * and mUserPraiseFans, the ImageView mUserAvatar, and mFollowUserInfo, which is the root itself.
 * inflate inflates the tree and delegates to bind. bind looks up the four children by id, reuses
 * the root for mFollowUserInfo, and throws a NullPointerException with the first missing id's name
 * instead of returning a partial binding.
 */
package com.dorlenia.user.databinding;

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

import com.dorlenia.user.R;

public final class MyItemInviteUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addEx;

  /**
   * Holds the same object as rootView and getRoot, so changes made through it act on the whole
   * item.
   */
  @NonNull
  public final RelativeLayout mFollowUserInfo;

  @NonNull
  public final ImageView mUserAvatar;

  @NonNull
  public final TextView mUserName;

  @NonNull
  public final TextView mUserPraiseFans;

  private MyItemInviteUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView addEx,
      @NonNull RelativeLayout mFollowUserInfo, @NonNull ImageView mUserAvatar,
      @NonNull TextView mUserName, @NonNull TextView mUserPraiseFans) {
    this.rootView = rootView;
    this.addEx = addEx;
    this.mFollowUserInfo = mFollowUserInfo;
    this.mUserAvatar = mUserAvatar;
    this.mUserName = mUserName;
    this.mUserPraiseFans = mUserPraiseFans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemInviteUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add_ex;
      TextView addEx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addEx == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so this field can never trigger the
      // missing-id exception; id still holds add_ex's value at this point.
      RelativeLayout mFollowUserInfo = (RelativeLayout) rootView;

      id = R.id.m_user_avatar;
      ImageView mUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mUserAvatar == null) {
        break missingId;
      }

      id = R.id.m_user_name;
      TextView mUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.m_user_praise_fans;
      TextView mUserPraiseFans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mUserPraiseFans == null) {
        break missingId;
      }

      return new MyItemInviteUserBinding((RelativeLayout) rootView, addEx, mFollowUserInfo,
          mUserAvatar, mUserName, mUserPraiseFans);
    }
    // Only add_ex, m_user_avatar, m_user_name or m_user_praise_fans can appear in this message,
    // since those are the only ids assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
