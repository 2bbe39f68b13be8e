/*
 * Binds the my-circle layout, whose root is a FrameLayout and which has no child lookups, so bind
 * only checks for null and casts the root. Both inflate overloads inflate the layout and hand its
 * root to bind.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

public final class CircleActivityMycircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view, because bind casts rootView once for each field.
   */
  @NonNull
  public final FrameLayout content;

  private CircleActivityMycircleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityMycircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityMycircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_activity_mycircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityMycircleBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception naming the argument before the cast; a non-FrameLayout
    // root fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout content = (FrameLayout) rootView;

    return new CircleActivityMycircleBinding((FrameLayout) rootView, content);
  }
}
