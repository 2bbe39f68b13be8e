/*
 * Binds a layout rooted at a RelativeLayout to two ImageViews, a TextView and a LinearLayout
 * child. The two inflate overloads funnel into bind. bind finds the four children by id in a fixed
 * order and creates the holder only when all are present, otherwise throwing with the first
 * missing id. Each field is final and fixed at bind time.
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

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final ImageView logoImg;

  /**
   * This is a child LinearLayout found by R.id.parent, unrelated to the ViewGroup argument of
   * inflate.
   */
  @NonNull
  public final LinearLayout parent;

  private LoginActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImg,
      @NonNull TextView jumpTv, @NonNull ImageView logoImg, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.jumpTv = jumpTv;
    this.logoImg = logoImg;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the given parent only contributes layout params; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported in the exception.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.jump_tv;
      TextView jumpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // Looked up last, so R.id.parent is reported only when the three earlier children were all
      // found.
      id = R.id.parent;
      LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new LoginActivityLoginBinding((RelativeLayout) rootView, closeImg, jumpTv, logoImg,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
