/*
 * Gives typed access to the edit_layout_edit_dynamic_activity layout: a FrameLayout root with a
 * RecyclerView and a TextView inside. bind reuses the root as flActivityLayout, so that field and
 * getRoot return the same object. It then looks up the two children by ID. Because both inflate
 * overloads go through bind, a missing child shows up at inflation as a NullPointerException
 * naming its ID.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditLayoutEditDynamicActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityLayout;

  @NonNull
  public final RecyclerView rvActivityList;

  @NonNull
  public final TextView tvActivityText;

  /**
   * Private; flActivityLayout and rootView receive the same reference from bind.
   */
  private EditLayoutEditDynamicActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityLayout, @NonNull RecyclerView rvActivityList,
      @NonNull TextView tvActivityText) {
    this.rootView = rootView;
    this.flActivityLayout = flActivityLayout;
    this.rvActivityList = rvActivityList;
    this.tvActivityText = tvActivityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutEditDynamicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutEditDynamicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_layout_edit_dynamic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutEditDynamicActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // The root is taken as flActivityLayout rather than searched for, so it needs no ID check. A
      // root that is not a FrameLayout fails here with ClassCastException before any child lookup.
      FrameLayout flActivityLayout = (FrameLayout) rootView;

      // Checked before tv_activity_text. If both are absent, only rv_activity_list is reported.
      id = R.id.rv_activity_list;
      RecyclerView rvActivityList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityList == null) {
        break missingId;
      }

      id = R.id.tv_activity_text;
      TextView tvActivityText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityText == null) {
        break missingId;
      }

      return new EditLayoutEditDynamicActivityBinding((FrameLayout) rootView, flActivityLayout, rvActivityList, tvActivityText);
    }
    // Runs only after a break, and id still holds the value that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
