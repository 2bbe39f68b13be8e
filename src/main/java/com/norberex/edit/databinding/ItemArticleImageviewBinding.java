/*
 * Binds a layout whose FrameLayout root doubles as fmImageview and holds two ImageViews found by
 * ID. inflate builds the tree unattached, optionally adds it to the parent, and passes it to bind.
 * bind casts the root, then looks up both images and either returns a complete binding or throws
 * naming the missing one.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class ItemArticleImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmImageview;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgUser;

  private ItemArticleImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmImageview, @NonNull ImageView imgDelete, @NonNull ImageView imgUser) {
    this.rootView = rootView;
    this.fmImageview = fmImageview;
    this.imgDelete = imgDelete;
    this.imgUser = imgUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params for that parent; addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_article_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fmImageview is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only the root's children. A root that is not a FrameLayout
      // throws ClassCastException before any lookup.
      FrameLayout fmImageview = (FrameLayout) rootView;

      // The delete image is checked before the user image. If imgDelete is found but imgUser is
      // not, id is R.id.img_user when the block exits, and that name goes into the exception.
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      return new ItemArticleImageviewBinding((FrameLayout) rootView, fmImageview, imgDelete,
          imgUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
