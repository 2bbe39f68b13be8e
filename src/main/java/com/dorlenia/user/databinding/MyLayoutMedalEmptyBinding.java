/*
 * Wraps the root of the my_layout_medal_empty layout, which has no child views referenced here.
 * Either inflate overload builds the tree and passes its root to bind, which only checks for null
 * and casts. getRoot returns that same FrameLayout.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyLayoutMedalEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MyLayoutMedalEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutMedalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutMedalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_layout_medal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutMedalEmptyBinding bind(@NonNull View rootView) {
    // No child lookup runs, so nothing else would touch rootView. Casting null succeeds in Java,
    // so without this check a null root would be stored despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new MyLayoutMedalEmptyBinding((FrameLayout) rootView);
  }
}
