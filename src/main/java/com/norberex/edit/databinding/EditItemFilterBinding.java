/*
 * Binds edit_item_filter, a FrameLayout root holding an ImageView, a TextView and a plain View.
 * The inflate overloads build the tree and call bind. bind checks the three children in a fixed
 * order and only then builds the binding. Any missing child ends the bind with a
 * NullPointerException that names it.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;

public final class EditItemFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFilterImg;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final View vSelectedView;

  private EditItemFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilterImg,
      @NonNull TextView tvFilterName, @NonNull View vSelectedView) {
    this.rootView = rootView;
    this.ivFilterImg = ivFilterImg;
    this.tvFilterName = tvFilterName;
    this.vSelectedView = vSelectedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends its layout params. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_filter_img;
      ImageView ivFilterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterImg == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.v_selected_view;
      // No cast is applied here, so v_selected_view may be a view of any type.
      View vSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child has been found. A wrong root type
      // surfaces here as a ClassCastException.
      return new EditItemFilterBinding((FrameLayout) rootView, ivFilterImg, tvFilterName,
          vSelectedView);
    }
    // For example, when the image and name are found but v_selected_view is absent, id is
    // R.id.v_selected_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
