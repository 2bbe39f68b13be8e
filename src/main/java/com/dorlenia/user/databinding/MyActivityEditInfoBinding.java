/*
 * Wraps the view tree of the my_activity_edit_info layout in one object whose public final fields
 * hold the child views callers need, so no further lookups are required after binding. Both
 * inflate overloads create the tree from the layout resource and pass its root to bind. bind
 * resolves twelve child ids in a fixed order and builds the instance through the private
 * constructor. bind can also be used on a tree inflated elsewhere, as long as its root is a
 * LinearLayout. If any id is absent, no object is made and a NullPointerException naming the first
 * missing resource is thrown instead.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.common.widget.TextIconLayout;
import com.dorlenia.user.R;

public final class MyActivityEditInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, with the narrower LinearLayout type that bind
   * casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mEditInfoAvatar;

  @NonNull
  public final ImageView mEditInfoBackground;

  @NonNull
  public final TextIconLayout mEditInfoBirthday;

  @NonNull
  public final TextView mEditInfoChangeAvatar;

  @NonNull
  public final TextIconLayout mEditInfoGender;

  @NonNull
  public final TextIconLayout mEditInfoIntroduction;

  @NonNull
  public final TextIconLayout mEditInfoLocation;

  @NonNull
  public final TextIconLayout mEditInfoName;

  @NonNull
  public final TextIconLayout mEditInfoPhone;

  @NonNull
  public final TextView mEditInfoUsername;

  @NonNull
  public final TextIconLayout mEditInfoZid;

  @NonNull
  public final ConstraintLayout myEditUserInfo;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private MyActivityEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mEditInfoAvatar, @NonNull ImageView mEditInfoBackground,
      @NonNull TextIconLayout mEditInfoBirthday, @NonNull TextView mEditInfoChangeAvatar,
      @NonNull TextIconLayout mEditInfoGender, @NonNull TextIconLayout mEditInfoIntroduction,
      @NonNull TextIconLayout mEditInfoLocation, @NonNull TextIconLayout mEditInfoName,
      @NonNull TextIconLayout mEditInfoPhone, @NonNull TextView mEditInfoUsername,
      @NonNull TextIconLayout mEditInfoZid, @NonNull ConstraintLayout myEditUserInfo) {
    this.rootView = rootView;
    this.mEditInfoAvatar = mEditInfoAvatar;
    this.mEditInfoBackground = mEditInfoBackground;
    this.mEditInfoBirthday = mEditInfoBirthday;
    this.mEditInfoChangeAvatar = mEditInfoChangeAvatar;
    this.mEditInfoGender = mEditInfoGender;
    this.mEditInfoIntroduction = mEditInfoIntroduction;
    this.mEditInfoLocation = mEditInfoLocation;
    this.mEditInfoName = mEditInfoName;
    this.mEditInfoPhone = mEditInfoPhone;
    this.mEditInfoUsername = mEditInfoUsername;
    this.mEditInfoZid = mEditInfoZid;
    this.myEditUserInfo = myEditUserInfo;
  }

  /**
   * Covariant return type, so callers get a LinearLayout for setContentView or addView without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a non-null parent still supplies layout params, and a false
    // flag makes the call return the inflated root instead of parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.my_activity_edit_info, parent, false);
    if (attachToParent) {
      // Attachment happens by hand. attachToParent true with a null parent throws
      // NullPointerException, so a container is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityEditInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break jumps to the end of this labelled block, past the return, so control falls through
    // to the throw with id still set to the view that failed.
    missingId: {
      id = R.id.m_edit_info_avatar;
      ImageView mEditInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoAvatar == null) {
        break missingId;
      }

      id = R.id.m_edit_info_background;
      ImageView mEditInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoBackground == null) {
        break missingId;
      }

      id = R.id.m_edit_info_birthday;
      TextIconLayout mEditInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoBirthday == null) {
        break missingId;
      }

      id = R.id.m_edit_info_change_avatar;
      TextView mEditInfoChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoChangeAvatar == null) {
        break missingId;
      }

      id = R.id.m_edit_info_gender;
      TextIconLayout mEditInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoGender == null) {
        break missingId;
      }

      id = R.id.m_edit_info_Introduction;
      TextIconLayout mEditInfoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoIntroduction == null) {
        break missingId;
      }

      id = R.id.m_edit_info_location;
      TextIconLayout mEditInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoLocation == null) {
        break missingId;
      }

      id = R.id.m_edit_info_name;
      TextIconLayout mEditInfoName = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoName == null) {
        break missingId;
      }

      id = R.id.m_edit_info_phone;
      TextIconLayout mEditInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoPhone == null) {
        break missingId;
      }

      id = R.id.m_edit_info_username;
      TextView mEditInfoUsername = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoUsername == null) {
        break missingId;
      }

      id = R.id.m_edit_info_zid;
      TextIconLayout mEditInfoZid = ViewBindings.findChildViewById(rootView, id);
      if (mEditInfoZid == null) {
        break missingId;
      }

      id = R.id.my_edit_user_info;
      ConstraintLayout myEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (myEditUserInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if bind
      // was handed a root that is not a LinearLayout.
      return new MyActivityEditInfoBinding((LinearLayout) rootView, mEditInfoAvatar,
          mEditInfoBackground, mEditInfoBirthday, mEditInfoChangeAvatar, mEditInfoGender,
          mEditInfoIntroduction, mEditInfoLocation, mEditInfoName, mEditInfoPhone, mEditInfoUsername,
          mEditInfoZid, myEditUserInfo);
    }
    // getResourceName expands the int into its package:type/entry form, so the message names the
    // view. For example, it ends in id/m_edit_info_phone if that view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
