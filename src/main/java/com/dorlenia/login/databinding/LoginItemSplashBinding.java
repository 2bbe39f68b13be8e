/*
 * Binds R.layout.login_item_splash, whose RelativeLayout root holds a LinearLayout, an ImageView
 * and a TextView. The parent field is the root itself. inflate builds the tree and hands it to
 * bind. bind resolves the three children, takes the root as parent, and returns the binding, or
 * throws naming the first missing id.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginItemSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailBtn;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView. In the static inflate below, parent refers to that method's ViewGroup
   * parameter, not to this field.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView showDetail;

  private LoginItemSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailBtn, @NonNull ImageView image, @NonNull RelativeLayout parent,
      @NonNull TextView showDetail) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.image = image;
    this.parent = parent;
    this.showDetail = showDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated RelativeLayout. The parent argument only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.login_item_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not test rootView itself, so the root-level parent is taken by a
      // cast instead of being searched for.
      id = R.id.detail_btn;
      LinearLayout detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root layout itself serves as the parent view.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Searched after parent, which cannot fail, so a miss here reports show_detail.
      id = R.id.show_detail;
      TextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as parent; both are cast to RelativeLayout.
      return new LoginItemSplashBinding((RelativeLayout) rootView, detailBtn, image, parent,
          showDetail);
    }
    // Example: if detail_btn resolves but image does not, the block breaks with id equal to
    // R.id.image, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
