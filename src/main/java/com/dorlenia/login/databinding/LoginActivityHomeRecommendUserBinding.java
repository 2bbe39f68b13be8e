/*
 * Binds a layout rooted at a FrameLayout to typed references for its RecyclerView and its
 * TextView. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated view straight to bind. bind resolves each child
 * by id in a fixed order. It builds the immutable holder only when all of them are found, and
 * otherwise throws.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.login.R;

public final class LoginActivityHomeRecommendUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvInApp;

  private LoginActivityHomeRecommendUserBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvInApp) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvInApp = tvInApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityHomeRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityHomeRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without attaching; attaching is done next by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_home_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityHomeRecommendUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported in the exception.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_in_app;
      TextView tvInApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInApp == null) {
        break missingId;
      }

      return new LoginActivityHomeRecommendUserBinding((FrameLayout) rootView, rvList, tvInApp);
    }
    // This line is reached only through a break, so id still holds the lookup that failed; for
    // example, if rv_list is found but tv_in_app is not, id is R.id.tv_in_app and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
