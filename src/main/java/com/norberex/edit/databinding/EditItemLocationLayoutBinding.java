/*
 * Binds edit_item_location_layout, a ConstraintLayout root with a selection ImageView and two
 * TextViews. The inflate overloads build the tree and pass it to bind. bind looks up the three
 * children in order and casts the root only after all of them are found. A missing child ends the
 * bind with a NullPointerException naming that id.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norberex.edit.R;

public final class EditItemLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocationSelected;

  @NonNull
  public final TextView tvLocationHint;

  @NonNull
  public final TextView tvLocationText;

  private EditItemLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocationSelected, @NonNull TextView tvLocationHint,
      @NonNull TextView tvLocationText) {
    this.rootView = rootView;
    this.ivLocationSelected = ivLocationSelected;
    this.tvLocationHint = tvLocationHint;
    this.tvLocationText = tvLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only provides layout params. Attaching is
    // done by addView below, which fails if the parent is null.
    View root = inflater.inflate(R.layout.edit_item_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemLocationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_location_selected;
      ImageView ivLocationSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelected == null) {
        break missingId;
      }

      id = R.id.tv_location_hint;
      TextView tvLocationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView tvLocationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      // The root cast comes after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws a ClassCastException here, not a missing-id error.
      return new EditItemLocationLayoutBinding((ConstraintLayout) rootView, ivLocationSelected,
          tvLocationHint, tvLocationText);
    }
    // For example, when iv_location_selected is found but tv_location_hint is missing, id holds
    // the hint's id and the message names it. tv_location_text is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
