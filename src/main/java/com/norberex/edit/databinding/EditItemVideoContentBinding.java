/*
 * Gives typed access to the six child views of the edit_item_video_content layout: three
 * ImageViews, a ProgressBar and two TextViews. Every field is final and set once, so the binding
 * always points at the same views. Both inflate overloads end in bind, which resolves the IDs in a
 * fixed order. The first ID it cannot find stops the search and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditItemVideoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUploadStatus;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ImageView imgVideoTag;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvUploadProgress;

  /**
   * Private; bind calls it only after confirming all six views are present, which is why every
   * parameter can be marked non-null.
   */
  private EditItemVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgUploadStatus, @NonNull ImageView imgVideoCover,
      @NonNull ImageView imgVideoTag, @NonNull ProgressBar progressUpload,
      @NonNull TextView tvEditCover, @NonNull TextView tvUploadProgress) {
    this.rootView = rootView;
    this.imgUploadStatus = imgUploadStatus;
    this.imgVideoCover = imgVideoCover;
    this.imgVideoTag = imgVideoTag;
    this.progressUpload = progressUpload;
    this.tvEditCover = tvEditCover;
    this.tvUploadProgress = tvUploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the return value the
    // layout's own root, so bind still receives that root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_item_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemVideoContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // Lookups run in field order. If img_video_cover is absent, the break leaves id at
      // R.id.img_video_cover, and that name is the one reported, even when later views are also
      // missing.
      id = R.id.img_upload_status;
      ImageView imgUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadStatus == null) {
        break missingId;
      }

      id = R.id.img_video_cover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.img_video_tag;
      ImageView imgVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoTag == null) {
        break missingId;
      }

      id = R.id.progress_upload;
      ProgressBar progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children were found.
      return new EditItemVideoContentBinding((ConstraintLayout) rootView, imgUploadStatus,
          imgVideoCover, imgVideoTag, progressUpload, tvEditCover, tvUploadProgress);
    }
    // getResourceName turns the int ID into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
