/*
 * Binds edit_item_layout_edit_picture, a ConstraintLayout root holding three ImageViews and two
 * TextViews. Both inflate overloads end in bind. bind casts the root first, exposing it as
 * clDynamicPictureLayout, and then looks up the five children in a fixed order. The first missing
 * child stops the bind with a NullPointerException naming its id. Otherwise all six references go
 * to the private constructor, and afterwards the binding never searches the tree again.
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

public final class EditItemLayoutEditPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDynamicPictureLayout;

  @NonNull
  public final ImageView ivDynamicIconPicDel;

  @NonNull
  public final ImageView ivDynamicSelectPic;

  @NonNull
  public final ImageView ivDynamicVideoIcon;

  @NonNull
  public final TextView tvDynamicMediaTag;

  @NonNull
  public final TextView tvDynamicVideoCover;

  /**
   * The constructor is reachable only from bind. clDynamicPictureLayout always receives the same
   * object as rootView.
   */
  private EditItemLayoutEditPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicPictureLayout, @NonNull ImageView ivDynamicIconPicDel,
      @NonNull ImageView ivDynamicSelectPic, @NonNull ImageView ivDynamicVideoIcon,
      @NonNull TextView tvDynamicMediaTag, @NonNull TextView tvDynamicVideoCover) {
    this.rootView = rootView;
    this.clDynamicPictureLayout = clDynamicPictureLayout;
    this.ivDynamicIconPicDel = ivDynamicIconPicDel;
    this.ivDynamicSelectPic = ivDynamicSelectPic;
    this.ivDynamicVideoIcon = ivDynamicVideoIcon;
    this.tvDynamicMediaTag = tvDynamicMediaTag;
    this.tvDynamicVideoCover = tvDynamicVideoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemLayoutEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemLayoutEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_item_layout_edit_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemLayoutEditPictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The root is cast before the lookups. A root that is not a ConstraintLayout fails
      // immediately with a ClassCastException, and no child id is checked.
      ConstraintLayout clDynamicPictureLayout = (ConstraintLayout) rootView;

      // The lookups run in this order, and the first one that returns null decides which id the
      // error message reports.
      id = R.id.iv_dynamic_icon_pic_del;
      ImageView ivDynamicIconPicDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicIconPicDel == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_select_pic;
      ImageView ivDynamicSelectPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicSelectPic == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_video_icon;
      ImageView ivDynamicVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_media_tag;
      TextView tvDynamicMediaTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicMediaTag == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_video_cover;
      TextView tvDynamicVideoCover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicVideoCover == null) {
        break missingId;
      }

      // The root reference is passed twice, once as rootView and once as clDynamicPictureLayout,
      // so getRoot() and that field are the same view.
      return new EditItemLayoutEditPictureBinding((ConstraintLayout) rootView,
          clDynamicPictureLayout, ivDynamicIconPicDel, ivDynamicSelectPic, ivDynamicVideoIcon,
          tvDynamicMediaTag, tvDynamicVideoCover);
    }
    // For example, when the delete icon, selected picture and video icon are found but
    // tv_dynamic_media_tag is missing, the message names tv_dynamic_media_tag.
    // tv_dynamic_video_cover is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
