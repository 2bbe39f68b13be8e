/*
 * Gives typed access to the views of R.layout.login_activity_reset_password, so callers skip
 * repeated id lookups. Either inflate builds the view tree and passes it to bind, or a caller runs
 * bind on a tree it already holds. bind resolves six required views, or throws naming the first
 * one that is absent. The result never changes, and getRoot exposes the FrameLayout root.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;

public final class LoginActivityResetPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete FrameLayout type, not as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout noPhoneLin;

  @NonNull
  public final ClearEditText pwdAgainEt;

  @NonNull
  public final ClearEditText pwdEt;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBar;

  private LoginActivityResetPasswordBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull Button next, @NonNull LinearLayout noPhoneLin, @NonNull ClearEditText pwdAgainEt,
      @NonNull ClearEditText pwdEt, @NonNull View statusBar) {
    this.rootView = rootView;
    this.back = back;
    this.next = next;
    this.noPhoneLin = noPhoneLin;
    this.pwdAgainEt = pwdAgainEt;
    this.pwdEt = pwdEt;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent, when given, only supplies layout params. If this were
    // true, LayoutInflater would return the parent instead of the inflated view, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.login_activity_reset_password, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if back and next exist
      // but no_phone_lin does not, id still holds R.id.no_phone_lin when the block exits.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no_phone_lin;
      LinearLayout noPhoneLin = ViewBindings.findChildViewById(rootView, id);
      if (noPhoneLin == null) {
        break missingId;
      }

      id = R.id.pwd_again_et;
      ClearEditText pwdAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdAgainEt == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      ClearEditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LoginActivityResetPasswordBinding((FrameLayout) rootView, back, next, noPhoneLin,
          pwdAgainEt, pwdEt, statusBar);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
