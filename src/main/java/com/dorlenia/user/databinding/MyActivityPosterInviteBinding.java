/*
 * Binds the my_activity_poster_invite layout, whose root is a RelativeLayout. inflate builds the
 * tree and passes its root to bind. bind looks up seven required children by id and also takes the
 * root itself as invitePoster. Every field is set through the private constructor. If a child is
 * missing, bind throws a NullPointerException naming the first missing id.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

public final class MyActivityPosterInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downloadTip;

  /**
   * The same view as rootView, so getRoot() and this field return one object.
   */
  @NonNull
  public final RelativeLayout invitePoster;

  @NonNull
  public final ImageView qrCode;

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

  /**
   * Private, so only bind creates instances, once every lookup has succeeded.
   */
  private MyActivityPosterInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downloadTip, @NonNull RelativeLayout invitePoster,
      @NonNull ImageView qrCode, @NonNull TextView tvInviteCode, @NonNull TextView tvInviteText,
      @NonNull ImageView userCover, @NonNull TextView userName, @NonNull ImageView userProfile) {
    this.rootView = rootView;
    this.downloadTip = downloadTip;
    this.invitePoster = invitePoster;
    this.qrCode = qrCode;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteText = tvInviteText;
    this.userCover = userCover;
    this.userName = userName;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params while inflating. Attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_poster_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null, so later ids are never searched.
      id = R.id.download_tip;
      TextView downloadTip = ViewBindings.findChildViewById(rootView, id);
      if (downloadTip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it is never reported missing. It must be a
      // RelativeLayout, or ClassCastException is thrown here, after download_tip has already been
      // found.
      RelativeLayout invitePoster = (RelativeLayout) rootView;

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      TextView tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.user_cover;
      ImageView userCover = ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_profile;
      ImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // The same cast again, so rootView and invitePoster refer to one object.
      return new MyActivityPosterInviteBinding((RelativeLayout) rootView, downloadTip,
          invitePoster, qrCode, tvInviteCode, tvInviteText, userCover, userName, userProfile);
    }
    // If download_tip, qr_code and tv_invite_code exist but tv_invite_text does not, id is
    // R.id.tv_invite_text, and user_cover, user_name and user_profile are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
