/*
 * Binds my_item_share_poster, rooted in a LinearLayout, to typed fields for the poster image, QR
 * code, user image, user name and creation time. bind receives the root from inflate, resolves
 * five children by id in order, and throws a NullPointerException naming the first one that is
 * absent. The sharePoster field is the root itself, set by a cast rather than a lookup. Instances
 * exist only when every lookup succeeded.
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

import com.dorlenia.user.R;

public final class MyItemSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCreateTime;

  /**
   * Same object as the private rootView, so getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout sharePoster;

  @NonNull
  public final ImageView sharePosterImg;

  @NonNull
  public final ImageView shareQrCode;

  @NonNull
  public final ImageView shareUserImg;

  @NonNull
  public final TextView shareUserName;

  private MyItemSharePosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareCreateTime, @NonNull LinearLayout sharePoster,
      @NonNull ImageView sharePosterImg, @NonNull ImageView shareQrCode,
      @NonNull ImageView shareUserImg, @NonNull TextView shareUserName) {
    this.rootView = rootView;
    this.shareCreateTime = shareCreateTime;
    this.sharePoster = sharePoster;
    this.sharePosterImg = sharePosterImg;
    this.shareQrCode = shareQrCode;
    this.shareUserImg = shareUserImg;
    this.shareUserName = shareUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the returned view is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent supplies only layout params, and the addView below
    // handles attaching, so bind always gets the new root.
    View root = inflater.inflate(R.layout.my_item_share_poster, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemSharePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.share_create_time;
      TextView shareCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareCreateTime == null) {
        break missingId;
      }

      // No id lookup here, so the root can never be reported missing; id keeps
      // R.id.share_create_time until the next assignment. A non-LinearLayout root throws a
      // ClassCastException at this cast.
      LinearLayout sharePoster = (LinearLayout) rootView;

      id = R.id.share_poster_img;
      ImageView sharePosterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharePosterImg == null) {
        break missingId;
      }

      id = R.id.share_qr_code;
      ImageView shareQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareQrCode == null) {
        break missingId;
      }

      id = R.id.share_user_img;
      ImageView shareUserImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareUserImg == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      return new MyItemSharePosterBinding((LinearLayout) rootView, shareCreateTime, sharePoster,
          sharePosterImg, shareQrCode, shareUserImg, shareUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name of the first missing view, of the form package:id/entry, for
    // example id/share_qr_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
