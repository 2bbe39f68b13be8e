/*
 * Binds the layout edit_activity_eidt_picture to typed view fields. inflate loads the layout
 * detached and passes the root to bind, which looks up each required child by id and builds the
 * binding only when all five are found. A missing child stops the lookups at that id and turns it
 * into a NullPointerException naming the resource.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;
import com.youth.banner.Banner;

/**
 * Holds the views of edit_activity_eidt_picture: the picture pager, the layer for the stamps
 * drawn over it, and the crop, filter and stamp buttons.
 */
public final class EditActivityEidtPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bEditPicture;

  @NonNull
  public final FrameLayout flEditLayout;

  @NonNull
  public final TextView tvPictureCrop;

  @NonNull
  public final TextView tvPictureFilter;

  @NonNull
  public final TextView tvPictureStamp;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private EditActivityEidtPictureBinding(@NonNull RelativeLayout rootView, @NonNull Banner bEditPicture,
      @NonNull FrameLayout flEditLayout, @NonNull TextView tvPictureCrop,
      @NonNull TextView tvPictureFilter, @NonNull TextView tvPictureStamp) {
    this.rootView = rootView;
    this.bEditPicture = bEditPicture;
    this.flEditLayout = flEditLayout;
    this.tvPictureCrop = tvPictureCrop;
    this.tvPictureFilter = tvPictureFilter;
    this.tvPictureStamp = tvPictureStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityEidtPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are dropped, since there is no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivityEidtPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and, if asked, added by hand, so bind always gets the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_activity_eidt_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivityEidtPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.b_edit_picture;
      Banner bEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (bEditPicture == null) {
        break missingId;
      }

      id = R.id.fl_edit_layout;
      FrameLayout flEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_picture_crop;
      TextView tvPictureCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureCrop == null) {
        break missingId;
      }

      id = R.id.tv_picture_filter;
      TextView tvPictureFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureFilter == null) {
        break missingId;
      }

      id = R.id.tv_picture_stamp;
      TextView tvPictureStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureStamp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new EditActivityEidtPictureBinding((RelativeLayout) rootView, bEditPicture, flEditLayout,
          tvPictureCrop, tvPictureFilter, tvPictureStamp);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
