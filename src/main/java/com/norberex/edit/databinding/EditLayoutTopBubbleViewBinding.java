/*
 * Wraps the edit_layout_top_bubble_view layout, whose root is itself a BubbleView. That one object
 * is exposed both as getRoot and as bvTopBubbleView. bind does no child lookups: it rejects a null
 * root and casts it.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norberex.edit.R;
import com.dorlenia.common.widget.BubbleView;

public final class EditLayoutTopBubbleViewBinding implements ViewBinding {
  @NonNull
  private final BubbleView rootView;

  @NonNull
  public final BubbleView bvTopBubbleView;

  /**
   * Private; bind passes the same BubbleView for both parameters.
   */
  private EditLayoutTopBubbleViewBinding(@NonNull BubbleView rootView,
      @NonNull BubbleView bvTopBubbleView) {
    this.rootView = rootView;
    this.bvTopBubbleView = bvTopBubbleView;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutTopBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutTopBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_layout_top_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutTopBubbleViewBinding bind(@NonNull View rootView) {
    // Explicit check, since casting null succeeds and would otherwise yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root that is not a BubbleView throws ClassCastException here.
    BubbleView bvTopBubbleView = (BubbleView) rootView;

    return new EditLayoutTopBubbleViewBinding((BubbleView) rootView, bvTopBubbleView);
  }
}
