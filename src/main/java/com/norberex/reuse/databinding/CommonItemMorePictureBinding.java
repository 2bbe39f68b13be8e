/*
 * Binds the common_item_more_picture layout: two image views and a text view stacked in a
 * FrameLayout root. bind finds each by id in the order iv_play, square_img, tv_long_img. The first
 * one not found ends the search with an exception naming it.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

public final class CommonItemMorePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView squareImg;

  @NonNull
  public final TextView tvLongImg;

  /**
   * Only bind calls this, passing views it has already checked.
   */
  private CommonItemMorePictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlay, @NonNull ImageView squareImg, @NonNull TextView tvLongImg) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.squareImg = squareImg;
    this.tvLongImg = tvLongImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemMorePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMorePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root itself. When
    // attachToParent is true the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.common_item_more_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMorePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.square_img;
      ImageView squareImg = ViewBindings.findChildViewById(rootView, id);
      if (squareImg == null) {
        break missingId;
      }

      id = R.id.tv_long_img;
      TextView tvLongImg = ViewBindings.findChildViewById(rootView, id);
      if (tvLongImg == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws for any other root type.
      return new CommonItemMorePictureBinding((FrameLayout) rootView, ivPlay, squareImg, tvLongImg);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
