/*
 * Binds a bottom-sheet location layout with a FrameLayout container, a close ImageView and a title
 * TextView under a ConstraintLayout root. inflate hands the inflated root to bind, which finds the
 * three views by id in order and throws a NullPointerException naming the first missing id. Only
 * when all are found does it build the object through the private constructor.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditDialogBottomSheetLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout found by id; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout flLocationLayout;

  @NonNull
  public final ImageView ivLocationClose;

  @NonNull
  public final TextView tvLocationTitle;

  private EditDialogBottomSheetLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLocationLayout, @NonNull ImageView ivLocationClose,
      @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.flLocationLayout = flLocationLayout;
    this.ivLocationClose = ivLocationClose;
    this.tvLocationTitle = tvLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBottomSheetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_dialog_bottom_sheet_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogBottomSheetLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id not
    // found.
    missingId: {
      id = R.id.fl_location_layout;
      FrameLayout flLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLocationLayout == null) {
        break missingId;
      }

      id = R.id.iv_location_close;
      ImageView ivLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClose == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new EditDialogBottomSheetLocationBinding((ConstraintLayout) rootView, flLocationLayout,
          ivLocationClose, tvLocationTitle);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
