/*
 * Connects the home_item_find_content_advertising layout to typed fields: two image views and two
 * text views inside a ConstraintLayout root. inflate creates the tree and delegates to bind, which
 * checks every required child before building the binding through the private constructor. A
 * single missing child makes bind throw, so no binding ever exists with a null field.
 */
package cn.talletia.home.databinding;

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

import cn.talletia.home.R;

public final class HomeItemFindContentAdvertisingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdvertisingAvatar;

  @NonNull
  public final ImageView ivAdvertisingBanner;

  @NonNull
  public final TextView tvAdvertisingDesc;

  @NonNull
  public final TextView tvAdvertisingName;

  private HomeItemFindContentAdvertisingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdvertisingAvatar, @NonNull ImageView ivAdvertisingBanner,
      @NonNull TextView tvAdvertisingDesc, @NonNull TextView tvAdvertisingName) {
    this.rootView = rootView;
    this.ivAdvertisingAvatar = ivAdvertisingAvatar;
    this.ivAdvertisingBanner = ivAdvertisingBanner;
    this.tvAdvertisingDesc = tvAdvertisingDesc;
    this.tvAdvertisingName = tvAdvertisingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent only supplies layout params here, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.home_item_find_content_advertising, parent, false);
    // Passing true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentAdvertisingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run avatar, banner, desc, name. If the banner is missing, the desc and name lookups
    // never run and the banner's id reaches the throw.
    missingId: {
      id = R.id.iv_advertising_avatar;
      ImageView ivAdvertisingAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisingAvatar == null) {
        break missingId;
      }

      id = R.id.iv_advertising_banner;
      ImageView ivAdvertisingBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertisingBanner == null) {
        break missingId;
      }

      id = R.id.tv_advertising_desc;
      TextView tvAdvertisingDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisingDesc == null) {
        break missingId;
      }

      id = R.id.tv_advertising_name;
      TextView tvAdvertisingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisingName == null) {
        break missingId;
      }

      // This point is reached only after all four lookups return non-null.
      return new HomeItemFindContentAdvertisingBinding((ConstraintLayout) rootView,
          ivAdvertisingAvatar, ivAdvertisingBanner, tvAdvertisingDesc, tvAdvertisingName);
    }
    // Resolving the id through the root's resources turns the failing int into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
