/*
 * Wraps the like screen's layout, whose only bound view is its FrameLayout root, so this binding
 * needs no child lookups.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlenia.user.R;

public final class MyActivityLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmLike;

  private MyActivityLikeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmLike) {
    this.rootView = rootView;
    this.fmLike = fmLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityLikeBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because nothing else here dereferences rootView. Casting
    // null succeeds in Java, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fmLike is the root itself, so fmLike and getRoot() return the same object. A root that is
    // not a FrameLayout throws ClassCastException here.
    FrameLayout fmLike = (FrameLayout) rootView;

    return new MyActivityLikeBinding((FrameLayout) rootView, fmLike);
  }
}
