/*
 * Binds the views of the login_layout_last_account layout to typed fields, so callers reach them
 * without their own id lookups. Both inflate overloads end in bind. bind resolves each child once
 * and hands them to the private constructor, and the resulting object only holds final references.
 * The root LinearLayout also serves as lastLoginL, so that field and getRoot return the same view.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginLayoutLastAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final Button lastLoginBtn;

  @NonNull
  public final LinearLayout lastLoginL;

  @NonNull
  public final Button lastWechat;

  @NonNull
  public final TextView nikeName;

  @NonNull
  public final TextView otherLoginBtn;

  private LoginLayoutLastAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImg,
      @NonNull Button lastLoginBtn, @NonNull LinearLayout lastLoginL, @NonNull Button lastWechat,
      @NonNull TextView nikeName, @NonNull TextView otherLoginBtn) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.lastLoginBtn = lastLoginBtn;
    this.lastLoginL = lastLoginL;
    this.lastWechat = lastWechat;
    this.nikeName = nikeName;
    this.otherLoginBtn = otherLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutLastAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached, with no parent to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutLastAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become params of the parent's type, but
    // attaching is always deferred to addView below. For that reason attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.login_layout_last_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutLastAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still set
    // to the lookup that failed. For example, if last_wechat is absent, cover_img and
    // last_login_btn are found first and the message names last_wechat.
    missingId: {
      id = R.id.cover_img;
      // findChildViewById searches below the root. If a view under this id has a different type,
      // the cast throws ClassCastException instead of reaching the missing-view path.
      ImageView coverImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.last_login_btn;
      Button lastLoginBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (lastLoginBtn == null) {
        break missingId;
      }

      // No lookup is made here: lastLoginL is the root itself, so it can never be missing, and it
      // is the same object getRoot() returns.
      LinearLayout lastLoginL = (LinearLayout) rootView;

      id = R.id.last_wechat;
      Button lastWechat = (Button) ViewBindings.findChildViewById(rootView, id);
      if (lastWechat == null) {
        break missingId;
      }

      id = R.id.nike_name;
      TextView nikeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nikeName == null) {
        break missingId;
      }

      id = R.id.other_login_btn;
      TextView otherLoginBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherLoginBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is handed a root that is not a LinearLayout.
      return new LoginLayoutLastAccountBinding((LinearLayout) rootView, coverImg, lastLoginBtn,
          lastLoginL, lastWechat, nikeName, otherLoginBtn);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
