/*
 * Wraps the layout_base_refresh_footer layout, whose FrameLayout root serves both as the root and
 * as flRefreshFooter. inflate builds the view tree and hands it to bind, which only casts the root
 * and never searches for children.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlenia.common.R;

public final class LayoutBaseRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the one cast root for both fields.
   */
  @NonNull
  public final FrameLayout flRefreshFooter;

  private LayoutBaseRefreshFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRefreshFooter) {
    this.rootView = rootView;
    this.flRefreshFooter = flRefreshFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params; the view is
    // added by hand below only when asked.
    View root = inflater.inflate(R.layout.layout_base_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRefreshFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    FrameLayout flRefreshFooter = (FrameLayout) rootView;

    return new LayoutBaseRefreshFooterBinding((FrameLayout) rootView, flRefreshFooter);
  }
}
