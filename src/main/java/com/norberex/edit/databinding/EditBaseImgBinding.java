/*
 * Binds a layout whose RelativeLayout root holds one ImageView: bind looks that view up by id and
 * throws a NullPointerException naming the id when it is absent, and both inflate overloads end in
 * bind.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class EditBaseImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBase;

  private EditBaseImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBase) {
    this.rootView = rootView;
    this.imgBase = imgBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBaseImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBaseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach steps as the other bindings: the parent supplies LayoutParams,
    // attachment is done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_base_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBaseImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_base;
      ImageView imgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgBase == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new EditBaseImgBinding((RelativeLayout) rootView, imgBase);
    }
    // With a single lookup, id can only hold img_base here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
