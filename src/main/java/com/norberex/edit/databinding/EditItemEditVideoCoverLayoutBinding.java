/*
 * Binds edit_item_edit_video_cover_layout, whose root is itself a single ImageView, so there are
 * no children to look up. Both inflate overloads end in bind. bind passes the same view to the
 * constructor twice, which makes ivEditCoverFrame and getRoot() the same object.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;

public final class EditItemEditVideoCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEditCoverFrame;

  private EditItemEditVideoCoverLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivEditCoverFrame) {
    this.rootView = rootView;
    this.ivEditCoverFrame = ivEditCoverFrame;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemEditVideoCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemEditVideoCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Attaching, if asked for, is done by
    // addView.
    View root = inflater.inflate(R.layout.edit_item_edit_video_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemEditVideoCoverLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup here that would fail first, so null is checked explicitly and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with a ClassCastException.
    ImageView ivEditCoverFrame = (ImageView) rootView;

    return new EditItemEditVideoCoverLayoutBinding((ImageView) rootView, ivEditCoverFrame);
  }
}
