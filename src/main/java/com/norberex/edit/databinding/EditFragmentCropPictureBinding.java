/*
 * Holds typed references to the crop screen's views: a ConstraintLayout root, close and confirm
 * icons, six RadioButtons, a RadioGroup, a rotation wheel with its label, two UCropView instances
 * and a bottom background view. Callers get an instance only through inflate or bind. inflate
 * builds the view tree from edit_fragment_crop_picture and hands it to bind. bind looks up each
 * child by id, checks it, and passes all of them to the private constructor, so every field is
 * non-null once an instance exists.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;
import com.norberex.edit.R;

public final class EditFragmentCropPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * changes made through this field change the root.
   */
  @NonNull
  public final ConstraintLayout clCropPhotoView;

  @NonNull
  public final ImageView ivCropClose;

  @NonNull
  public final ImageView ivCropSure;

  @NonNull
  public final RadioButton rbCrop11;

  @NonNull
  public final RadioButton rbCrop169;

  @NonNull
  public final RadioButton rbCrop34;

  @NonNull
  public final RadioButton rbCrop43;

  @NonNull
  public final RadioButton rbCrop916;

  @NonNull
  public final RadioButton rbCropDefault;

  @NonNull
  public final RadioGroup rgCropGroup;

  @NonNull
  public final HorizontalProgressWheelView rotateScrollWheel;

  @NonNull
  public final TextView tvRotateText;

  @NonNull
  public final UCropView uCropFilterView;

  @NonNull
  public final UCropView uCropView;

  @NonNull
  public final View vCropBottomBg;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private EditFragmentCropPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCropPhotoView, @NonNull ImageView ivCropClose,
      @NonNull ImageView ivCropSure, @NonNull RadioButton rbCrop11, @NonNull RadioButton rbCrop169,
      @NonNull RadioButton rbCrop34, @NonNull RadioButton rbCrop43, @NonNull RadioButton rbCrop916,
      @NonNull RadioButton rbCropDefault, @NonNull RadioGroup rgCropGroup,
      @NonNull HorizontalProgressWheelView rotateScrollWheel, @NonNull TextView tvRotateText,
      @NonNull UCropView uCropFilterView, @NonNull UCropView uCropView,
      @NonNull View vCropBottomBg) {
    this.rootView = rootView;
    this.clCropPhotoView = clCropPhotoView;
    this.ivCropClose = ivCropClose;
    this.ivCropSure = ivCropSure;
    this.rbCrop11 = rbCrop11;
    this.rbCrop169 = rbCrop169;
    this.rbCrop34 = rbCrop34;
    this.rbCrop43 = rbCrop43;
    this.rbCrop916 = rbCrop916;
    this.rbCropDefault = rbCropDefault;
    this.rgCropGroup = rgCropGroup;
    this.rotateScrollWheel = rotateScrollWheel;
    this.tvRotateText = tvRotateText;
    this.uCropFilterView = uCropFilterView;
    this.uCropView = uCropView;
    this.vCropBottomBg = vCropBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes produce no LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static EditFragmentCropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFragmentCropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies LayoutParams for the
    // root, and attaching happens afterwards, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.edit_fragment_crop_picture, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentCropPictureBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on break it names the view that was not found. Lookups run
    // in a fixed order and only the first missing one is reported: if both iv_crop_sure and
    // rb_crop_1_1 are absent, iv_crop_sure is named because it is checked first.
    int id;
    missingId: {
      // Throws ClassCastException before any child lookup if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout clCropPhotoView = (ConstraintLayout) rootView;

      id = R.id.iv_crop_close;
      // Each result is cast to the field's type, so a view with this id but another class fails
      // with ClassCastException instead of taking the missing-id path.
      ImageView ivCropClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCropClose == null) {
        break missingId;
      }

      id = R.id.iv_crop_sure;
      ImageView ivCropSure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCropSure == null) {
        break missingId;
      }

      id = R.id.rb_crop_1_1;
      RadioButton rbCrop11 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCrop11 == null) {
        break missingId;
      }

      id = R.id.rb_crop_16_9;
      RadioButton rbCrop169 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCrop169 == null) {
        break missingId;
      }

      id = R.id.rb_crop_3_4;
      RadioButton rbCrop34 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCrop34 == null) {
        break missingId;
      }

      id = R.id.rb_crop_4_3;
      RadioButton rbCrop43 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCrop43 == null) {
        break missingId;
      }

      id = R.id.rb_crop_9_16;
      RadioButton rbCrop916 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCrop916 == null) {
        break missingId;
      }

      id = R.id.rb_crop_default;
      RadioButton rbCropDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCropDefault == null) {
        break missingId;
      }

      id = R.id.rg_crop_group;
      RadioGroup rgCropGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgCropGroup == null) {
        break missingId;
      }

      id = R.id.rotate_scroll_wheel;
      HorizontalProgressWheelView rotateScrollWheel =
          (HorizontalProgressWheelView) ViewBindings.findChildViewById(rootView, id);
      if (rotateScrollWheel == null) {
        break missingId;
      }

      id = R.id.tv_rotate_text;
      TextView tvRotateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRotateText == null) {
        break missingId;
      }

      id = R.id.u_crop_filter_view;
      UCropView uCropFilterView = (UCropView) ViewBindings.findChildViewById(rootView, id);
      if (uCropFilterView == null) {
        break missingId;
      }

      id = R.id.u_crop_view;
      UCropView uCropView = (UCropView) ViewBindings.findChildViewById(rootView, id);
      if (uCropView == null) {
        break missingId;
      }

      id = R.id.v_crop_bottom_bg;
      // No cast here, so any View class is accepted for the bottom background.
      View vCropBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vCropBottomBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root is passed twice, as
      // rootView and as clCropPhotoView.
      return new EditFragmentCropPictureBinding((ConstraintLayout) rootView, clCropPhotoView,
          ivCropClose, ivCropSure, rbCrop11, rbCrop169, rbCrop34, rbCrop43, rbCrop916,
          rbCropDefault, rgCropGroup, rotateScrollWheel, tvRotateText, uCropFilterView, uCropView,
          vCropBottomBg);
    }
    // Converts the numeric id into its resource name so the message says which view is absent, and
    // throws instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
