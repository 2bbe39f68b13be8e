/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so binding needs no
 * id lookups. Both inflate overloads end in bind, which only checks for null and casts the root.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.login.R;

public final class LoginActivityPerLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoginActivityPerLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityPerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_per_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPerLoginBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure checked, and it is reported
    // under the name rootView instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new LoginActivityPerLoginBinding((ConstraintLayout) rootView);
  }
}
