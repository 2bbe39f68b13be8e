/*
 * Binds a layout rooted at a FrameLayout to typed references for its left and right buttons and
 * its content and tip text views. Both inflate overloads inflate the layout detached and then call
 * bind. bind resolves the four children by id in declaration order and constructs the holder only
 * when every one is present. The fields are final, so a binding keeps the views found at bind
 * time.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginActivityLayoutInstallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTwoOptionLeft;

  @NonNull
  public final Button btnTwoOptionRight;

  @NonNull
  public final TextView tvTwoOptionContent;

  @NonNull
  public final TextView tvTwoOptionTip;

  private LoginActivityLayoutInstallBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnTwoOptionLeft, @NonNull Button btnTwoOptionRight,
      @NonNull TextView tvTwoOptionContent, @NonNull TextView tvTwoOptionTip) {
    this.rootView = rootView;
    this.btnTwoOptionLeft = btnTwoOptionLeft;
    this.btnTwoOptionRight = btnTwoOptionRight;
    this.tvTwoOptionContent = tvTwoOptionContent;
    this.tvTwoOptionTip = tvTwoOptionTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLayoutInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLayoutInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params; the
    // addView below does the attaching, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.login_activity_layout_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLayoutInstallBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported in the exception.
    int id;
    missingId: {
      // The lookups run left button, right button, content, tip, and this order decides which id
      // is reported when several are absent; for example, with both buttons missing only
      // btn_two_option_left is named.
      id = R.id.btn_two_option_left;
      Button btnTwoOptionLeft = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTwoOptionLeft == null) {
        break missingId;
      }

      id = R.id.btn_two_option_right;
      Button btnTwoOptionRight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTwoOptionRight == null) {
        break missingId;
      }

      id = R.id.tv_two_option_content;
      TextView tvTwoOptionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_two_option_tip;
      TextView tvTwoOptionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOptionTip == null) {
        break missingId;
      }

      // The cast to FrameLayout assumes the layout root is a FrameLayout; any other root type
      // fails here with a ClassCastException.
      return new LoginActivityLayoutInstallBinding((FrameLayout) rootView, btnTwoOptionLeft,
          btnTwoOptionRight, tvTwoOptionContent, tvTwoOptionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
