/*
 * Binds the home_loved_ta_list_item layout to final typed fields, so callers reach its views
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, and bind
 * can also take a root that was already inflated. bind checks the required children in a fixed
 * order, then either builds an instance or throws with the first ID it could not find.
 */
package cn.talletia.home.databinding;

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

import cn.talletia.home.R;

public final class HomeLovedTaListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView label;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * searching for a child. Changes made through this field and through getRoot therefore reach one
   * layout.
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
  public final ImageView sign;

  private HomeLovedTaListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView label,
      @NonNull ConstraintLayout mFollowUserInfo, @NonNull ImageView mUserAvatar,
      @NonNull TextView mUserFollowed, @NonNull TextView mUserName,
      @NonNull ImageView mUserNameGrade, @NonNull TextView mUserPraiseFans,
      @NonNull ImageView sign) {
    this.rootView = rootView;
    this.label = label;
    this.mFollowUserInfo = mFollowUserInfo;
    this.mUserAvatar = mUserAvatar;
    this.mUserFollowed = mUserFollowed;
    this.mUserName = mUserName;
    this.mUserNameGrade = mUserNameGrade;
    this.mUserPraiseFans = mUserPraiseFans;
    this.sign = sign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLovedTaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the result is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLovedTaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater still uses parent for layout params but adds
    // nothing; the add below happens only on request.
    View root = inflater.inflate(R.layout.home_loved_ta_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLovedTaListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // failed. If label and sign are both absent, only label is reported.
    missingId: {
      id = R.id.label;
      // findChildViewById is generic, so a view under this ID that is not an ImageView throws
      // ClassCastException here; it is not reported as missing.
      ImageView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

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

      id = R.id.sign;
      ImageView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeLovedTaListItemBinding((ConstraintLayout) rootView, label, mFollowUserInfo,
          mUserAvatar, mUserFollowed, mUserName, mUserNameGrade, mUserPraiseFans, sign);
    }
    // getResourceName turns the int ID into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
