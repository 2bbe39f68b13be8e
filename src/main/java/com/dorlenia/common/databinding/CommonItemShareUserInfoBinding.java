/*
 * Binds the common_item_share_user_info layout, a ConstraintLayout holding five ImageViews and
 * five TextViews. inflate creates the tree, attaches it only when attachToParent is true, and
 * passes the root to bind. bind checks the ten children one by one in field order and throws on
 * the first missing one; the root itself is stored twice, as rootView and as sharePersonal.
 */
package com.dorlenia.common.databinding;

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

import com.dorlenia.common.R;

public final class CommonItemShareUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadTip;

  @NonNull
  public final ImageView personCover;

  @NonNull
  public final TextView personDescTv;

  @NonNull
  public final TextView personJoinDays;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personNickName;

  @NonNull
  public final ImageView personProfile;

  @NonNull
  public final ImageView personQrCode;

  @NonNull
  public final ImageView personTagIv;

  @NonNull
  public final ConstraintLayout sharePersonal;

  @NonNull
  public final ImageView slogan;

  /**
   * Private so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private CommonItemShareUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadTip, @NonNull ImageView personCover,
      @NonNull TextView personDescTv, @NonNull TextView personJoinDays,
      @NonNull TextView personName, @NonNull TextView personNickName,
      @NonNull ImageView personProfile, @NonNull ImageView personQrCode,
      @NonNull ImageView personTagIv, @NonNull ConstraintLayout sharePersonal,
      @NonNull ImageView slogan) {
    this.rootView = rootView;
    this.downloadTip = downloadTip;
    this.personCover = personCover;
    this.personDescTv = personDescTv;
    this.personJoinDays = personJoinDays;
    this.personName = personName;
    this.personNickName = personNickName;
    this.personProfile = personProfile;
    this.personQrCode = personQrCode;
    this.personTagIv = personTagIv;
    this.sharePersonal = sharePersonal;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemShareUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemShareUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root parent's layout params
    // without adding it; adding is then done explicitly, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_share_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemShareUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups follow, one per child field; with this many views, id is what tells which one
    // failed, e.g. a layout lacking person_qr_code throws with that resource name after the first
    // seven lookups succeed.
    missingId: {
      id = R.id.download_tip;
      TextView downloadTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      id = R.id.person_cover;
      ImageView personCover = ViewBindings.findChildViewById(rootView, id);
      if (personCover == null) {
        break missingId;
      }

      id = R.id.person_desc_tv;
      TextView personDescTv = ViewBindings.findChildViewById(rootView, id);
      if (personDescTv == null) {
        break missingId;
      }

      id = R.id.person_join_days;
      TextView personJoinDays = ViewBindings.findChildViewById(rootView, id);
      if (personJoinDays == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_nick_name;
      TextView personNickName = ViewBindings.findChildViewById(rootView, id);
      if (personNickName == null) {
        break missingId;
      }

      id = R.id.person_profile;
      ImageView personProfile = ViewBindings.findChildViewById(rootView, id);
      if (personProfile == null) {
        break missingId;
      }

      id = R.id.person_qr_code;
      ImageView personQrCode = ViewBindings.findChildViewById(rootView, id);
      if (personQrCode == null) {
        break missingId;
      }

      id = R.id.person_tag_iv;
      ImageView personTagIv = ViewBindings.findChildViewById(rootView, id);
      if (personTagIv == null) {
        break missingId;
      }

      // sharePersonal is the root, so it needs no lookup and cannot fail; this cast and the one in
      // the constructor call act on the same object.
      ConstraintLayout sharePersonal = (ConstraintLayout) rootView;

      id = R.id.slogan;
      ImageView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order; two views of the
      // same type swapped here would still compile and bind the wrong view.
      return new CommonItemShareUserInfoBinding((ConstraintLayout) rootView, downloadTip,
          personCover, personDescTv, personJoinDays, personName, personNickName, personProfile,
          personQrCode, personTagIv, sharePersonal, slogan);
    }
    // Only a break reaches here, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
