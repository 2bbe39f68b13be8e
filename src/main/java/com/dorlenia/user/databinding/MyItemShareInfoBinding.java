/*
 * Binds the my_item_share_info layout, a ConstraintLayout root, to typed text, image and container
 * views. inflate builds the view tree and calls bind. bind finds each required child by id in
 * order and throws a NullPointerException naming the first one it can't find. One field,
 * invitePoster, is not looked up at all: it is the root itself, so rootView and invitePoster refer
 * to the same object and can never be reported missing.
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

public final class MyItemShareInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadTip;

  /**
   * Same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout invitePoster;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView slogan;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteText;

  @NonNull
  public final ImageView userCover;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfile;

  private MyItemShareInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView downloadTip,
      @NonNull ConstraintLayout invitePoster, @NonNull ImageView qrCode,
      @NonNull ImageView slogan, @NonNull TextView tvInviteCode, @NonNull TextView tvInviteText,
      @NonNull ImageView userCover, @NonNull TextView userName, @NonNull ImageView userProfile) {
    this.rootView = rootView;
    this.downloadTip = downloadTip;
    this.invitePoster = invitePoster;
    this.qrCode = qrCode;
    this.slogan = slogan;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteText = tvInviteText;
    this.userCover = userCover;
    this.userName = userName;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the ConstraintLayout root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.my_item_share_info, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemShareInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.download_tip;
      TextView downloadTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      // Taken from the root by a cast with no lookup, so this step never breaks out of the block;
      // the cast throws a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout invitePoster = (ConstraintLayout) rootView;

      // With download_tip found but qr_code missing, id goes straight from R.id.download_tip to
      // R.id.qr_code, since the invitePoster step sets no id, and the exception names qr_code.
      id = R.id.qr_code;
      ImageView qrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.slogan;
      ImageView slogan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      TextView tvInviteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.user_cover;
      ImageView userCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile;
      ImageView userProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts target the same object, so the rootView
      // and invitePoster fields hold one reference.
      return new MyItemShareInfoBinding((ConstraintLayout) rootView, downloadTip, invitePoster,
          qrCode, slogan, tvInviteCode, tvInviteText, userCover, userName, userProfile);
    }
    // getResourceName yields a name of the form package:id/entry, such as one ending in
    // id/user_profile when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
