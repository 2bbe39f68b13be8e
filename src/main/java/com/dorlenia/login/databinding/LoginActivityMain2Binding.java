/*
 * Binds a layout rooted at a FrameLayout to an ImageView, a FrameLayout, a RelativeLayout, a
 * BottomNavigationViewEx and a CommonProgressBar. inflate creates the view detached, optionally
 * adds it to a parent, and passes it to bind. bind resolves the five children by id in a fixed
 * order and constructs the holder only when every lookup succeeds. The first failure ends the
 * search, and its id is named in the thrown exception.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.widget.bottomnav.BottomNavigationViewEx;
import com.dorlenia.common.widget.progress.CommonProgressBar;
import com.dorlenia.login.R;

public final class LoginActivityMain2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fabBottomNavFloat;

  @NonNull
  public final FrameLayout flHostFragment;

  @NonNull
  public final RelativeLayout mPublishDynamicLayout;

  /**
   * Typed as BottomNavigationViewEx, so the view behind R.id.nav_view must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final BottomNavigationViewEx navView;

  @NonNull
  public final CommonProgressBar pbEditProgressBar;

  private LoginActivityMain2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView fabBottomNavFloat, @NonNull FrameLayout flHostFragment,
      @NonNull RelativeLayout mPublishDynamicLayout, @NonNull BottomNavigationViewEx navView,
      @NonNull CommonProgressBar pbEditProgressBar) {
    this.rootView = rootView;
    this.fabBottomNavFloat = fabBottomNavFloat;
    this.flHostFragment = flHostFragment;
    this.mPublishDynamicLayout = mPublishDynamicLayout;
    this.navView = navView;
    this.pbEditProgressBar = pbEditProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityMain2Binding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported in the exception.
    int id;
    missingId: {
      // The order of these five lookups fixes which id is reported: with both nav_view and
      // pb_edit_progress_bar absent, the block breaks at nav_view and the progress bar is never
      // searched.
      id = R.id.fab_bottom_nav_float;
      ImageView fabBottomNavFloat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fabBottomNavFloat == null) {
        break missingId;
      }

      id = R.id.fl_host_fragment;
      FrameLayout flHostFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flHostFragment == null) {
        break missingId;
      }

      id = R.id.m_publish_dynamic_layout;
      RelativeLayout mPublishDynamicLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mPublishDynamicLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationViewEx navView = (BottomNavigationViewEx) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pb_edit_progress_bar;
      CommonProgressBar pbEditProgressBar = (CommonProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbEditProgressBar == null) {
        break missingId;
      }

      // Every child was found by this point; the root cast requires the inflated top element to be
      // a FrameLayout.
      return new LoginActivityMain2Binding((FrameLayout) rootView, fabBottomNavFloat, flHostFragment,
          mPublishDynamicLayout, navView, pbEditProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
