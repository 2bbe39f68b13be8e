/*
 * Gives typed access to the scan-code image, user cover and two user text views of the
 * my_layout_poster_scan layout. Both inflate overloads build the tree and pass its root to bind,
 * which finds the four children in a fixed order. bind returns a holder once all are found and
 * otherwise throws, naming the first missing id. Unlike the other holders here, the root is a
 * RelativeLayout. The constructor is private, so bind is the only way an instance is made.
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

public final class MyLayoutPosterScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgScanCode;

  @NonNull
  public final ImageView imgUserCover;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  private MyLayoutPosterScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgScanCode, @NonNull ImageView imgUserCover,
      @NonNull TextView tvUserDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgScanCode = imgScanCode;
    this.imgUserCover = imgUserCover;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutPosterScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutPosterScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_layout_poster_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutPosterScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first miss. If img_user_cover and tv_user_name are both absent, id
    // holds img_user_cover's id when the block exits.
    missingId: {
      id = R.id.img_scan_code;
      ImageView imgScanCode = ViewBindings.findChildViewById(rootView, id);
      if (imgScanCode == null) {
        break missingId;
      }

      id = R.id.img_user_cover;
      ImageView imgUserCover = ViewBindings.findChildViewById(rootView, id);
      if (imgUserCover == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new MyLayoutPosterScanBinding((RelativeLayout) rootView, imgScanCode, imgUserCover,
          tvUserDesc, tvUserName);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
