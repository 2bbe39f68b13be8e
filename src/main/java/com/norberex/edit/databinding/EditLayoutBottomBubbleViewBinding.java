/*
 * Wraps the edit_layout_bottom_bubble_view layout, whose root is itself a BubbleView. That one
 * object is exposed twice, through getRoot and through bvBottomBubbleView. No child lookups take
 * place: bind only rejects null and casts the root.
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

public final class EditLayoutBottomBubbleViewBinding implements ViewBinding {
  @NonNull
  private final BubbleView rootView;

  @NonNull
  public final BubbleView bvBottomBubbleView;

  private EditLayoutBottomBubbleViewBinding(@NonNull BubbleView rootView,
      @NonNull BubbleView bvBottomBubbleView) {
    this.rootView = rootView;
    this.bvBottomBubbleView = bvBottomBubbleView;
  }

  @Override
  @NonNull
  public BubbleView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutBottomBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutBottomBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_layout_bottom_bubble_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutBottomBubbleViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Points at the same object as rootView. A root of any other type throws ClassCastException
    // here.
    BubbleView bvBottomBubbleView = (BubbleView) rootView;

    return new EditLayoutBottomBubbleViewBinding((BubbleView) rootView, bvBottomBubbleView);
  }
}
