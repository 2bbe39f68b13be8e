/*
 * Binds the nine required child views of the edit_activity_stamp_picture layout, plus its
 * RelativeLayout root, into final fields. Both inflate overloads build the layout and pass its
 * root to bind, which looks up each id in a fixed order and calls the private constructor only
 * once all were found. A missing id stops the lookups at that view and throws a
 * NullPointerException carrying its resource name, so a partly filled binding is never returned.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.norberex.edit.R;
import com.dorlenia.common.widget.stamp.RandomDragTagLayout;

public final class EditActivityStampPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStampDelete;

  @NonNull
  public final ImageView ivStampPhoto;

  @NonNull
  public final TextView mCountTv;

  @NonNull
  public final ImageView mCreateBtn;

  @NonNull
  public final ImageView mDownBtn;

  @NonNull
  public final ImageView mOrientationBtn;

  @NonNull
  public final NestedScrollView nsvScrollLayout;

  /**
   * Typed as RandomDragTagLayout, so the cast in bind throws if the layout places a view of
   * another type under this id.
   */
  @NonNull
  public final RandomDragTagLayout rdtlStampLayout;

  /**
   * A nested RelativeLayout separate from the root; bind looks it up by id and casts it
   * independently of the root cast.
   */
  @NonNull
  public final RelativeLayout rlBottomView;

  private EditActivityStampPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStampDelete, @NonNull ImageView ivStampPhoto,
      @NonNull TextView mCountTv, @NonNull ImageView mCreateBtn, @NonNull ImageView mDownBtn,
      @NonNull ImageView mOrientationBtn, @NonNull NestedScrollView nsvScrollLayout,
      @NonNull RandomDragTagLayout rdtlStampLayout, @NonNull RelativeLayout rlBottomView) {
    this.rootView = rootView;
    this.ivStampDelete = ivStampDelete;
    this.ivStampPhoto = ivStampPhoto;
    this.mCountTv = mCountTv;
    this.mCreateBtn = mCreateBtn;
    this.mDownBtn = mDownBtn;
    this.mOrientationBtn = mOrientationBtn;
    this.nsvScrollLayout = nsvScrollLayout;
    this.rdtlStampLayout = rdtlStampLayout;
    this.rlBottomView = rlBottomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivityStampPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivityStampPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout root is what gets returned; attachment
    // happens through addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_activity_stamp_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivityStampPictureBinding bind(@NonNull View rootView) {
    // After a break, id holds the lookup that failed, which the exception message then reports.
    int id;
    // Lookups run in field order and the first null ends the block, so if m_down_btn and
    // rl_bottom_view were both absent, only m_down_btn would be reported.
    missingId: {
      id = R.id.iv_stamp_delete;
      ImageView ivStampDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStampDelete == null) {
        break missingId;
      }

      id = R.id.iv_stamp_photo;
      ImageView ivStampPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStampPhoto == null) {
        break missingId;
      }

      id = R.id.m_count_tv;
      TextView mCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mCountTv == null) {
        break missingId;
      }

      id = R.id.m_create_btn;
      ImageView mCreateBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mCreateBtn == null) {
        break missingId;
      }

      id = R.id.m_down_btn;
      ImageView mDownBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mDownBtn == null) {
        break missingId;
      }

      id = R.id.m_orientation_btn;
      ImageView mOrientationBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mOrientationBtn == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_layout;
      NestedScrollView nsvScrollLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollLayout == null) {
        break missingId;
      }

      id = R.id.rdtl_stamp_layout;
      RandomDragTagLayout rdtlStampLayout = (RandomDragTagLayout) ViewBindings.findChildViewById(rootView, id);
      if (rdtlStampLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      RelativeLayout rlBottomView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottomView == null) {
        break missingId;
      }

      // Reached only once all nine views were found; the root must itself be a RelativeLayout or
      // this cast throws ClassCastException.
      return new EditActivityStampPictureBinding((RelativeLayout) rootView, ivStampDelete,
          ivStampPhoto, mCountTv, mCreateBtn, mDownBtn, mOrientationBtn, nsvScrollLayout,
          rdtlStampLayout, rlBottomView);
    }
    // getResourceName gives the full resource name of the failed id for the message and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
