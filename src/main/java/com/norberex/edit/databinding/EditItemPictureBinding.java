/*
 * Binds edit_item_picture, a FrameLayout root with a single ImageView child. Both inflate
 * overloads end in bind, which looks up that one child. If the child is missing, bind throws a
 * NullPointerException naming it. Otherwise it builds the binding around the root and the image.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;

public final class EditItemPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  private EditItemPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. addView attaches afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.edit_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemPictureBinding bind(@NonNull View rootView) {
    // Leaves the block when the child view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root is cast only after the image is found. A root of another type fails here with a
      // ClassCastException.
      return new EditItemPictureBinding((FrameLayout) rootView, ivPicture);
    }
    // With a single lookup, id here is always R.id.iv_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
