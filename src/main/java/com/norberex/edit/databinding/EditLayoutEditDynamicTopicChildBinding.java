/*
 * Gives typed access to the edit_layout_edit_dynamic_topic_child layout: a FrameLayout root
 * holding a single RecyclerView. bind reuses the root as flTopicChildLayout, so that field and
 * getRoot return the same object. It then requires the one child, rv_topic_child_list. Both
 * inflate overloads end in bind, so a layout without that list fails immediately with a
 * NullPointerException naming the ID.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditLayoutEditDynamicTopicChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTopicChildLayout;

  @NonNull
  public final RecyclerView rvTopicChildList;

  /**
   * Private, so instances exist only after bind has found the list.
   */
  private EditLayoutEditDynamicTopicChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTopicChildLayout, @NonNull RecyclerView rvTopicChildList) {
    this.rootView = rootView;
    this.flTopicChildLayout = flTopicChildLayout;
    this.rvTopicChildList = rvTopicChildList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutEditDynamicTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutEditDynamicTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, which is added to after inflation.
    View root = inflater.inflate(R.layout.edit_layout_edit_dynamic_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutEditDynamicTopicChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // Reused root: no lookup needed, but a non-FrameLayout root throws ClassCastException here.
      FrameLayout flTopicChildLayout = (FrameLayout) rootView;

      // The only required child. When it is absent, the break leaves id at this value, so the
      // exception names rv_topic_child_list.
      id = R.id.rv_topic_child_list;
      RecyclerView rvTopicChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicChildList == null) {
        break missingId;
      }

      return new EditLayoutEditDynamicTopicChildBinding((FrameLayout) rootView, flTopicChildLayout, rvTopicChildList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
