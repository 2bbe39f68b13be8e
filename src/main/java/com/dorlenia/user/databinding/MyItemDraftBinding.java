/*
 * Binds the my_item_draft layout: a cover image and a count label under a ConstraintLayout root.
 * inflate creates the view and passes it to bind. bind either returns a binding with both children
 * set or throws for the first child that is absent.
 */
package com.dorlenia.user.databinding;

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

import com.dorlenia.user.R;

public final class MyItemDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDraftCover;

  @NonNull
  public final TextView tvDraftNum;

  /**
   * Private, so bind is the only way to get an instance, and it passes views it has already
   * checked for null.
   */
  private MyItemDraftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDraftCover,
      @NonNull TextView tvDraftNum) {
    this.rootView = rootView;
    this.imgDraftCover = imgDraftCover;
    this.tvDraftNum = tvDraftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attaching waits for the check below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemDraftBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // img_draft_cover is checked before tv_draft_num. When both are missing, the exception reports
    // img_draft_cover, because the first break stops further lookups.
    missingId: {
      id = R.id.img_draft_cover;
      ImageView imgDraftCover = ViewBindings.findChildViewById(rootView, id);
      if (imgDraftCover == null) {
        break missingId;
      }

      id = R.id.tv_draft_num;
      TextView tvDraftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftNum == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's root type. A different root fails with
      // ClassCastException instead of the missing-view message.
      return new MyItemDraftBinding((ConstraintLayout) rootView, imgDraftCover, tvDraftNum);
    }
    // The id left from the failed lookup is resolved to its resource name so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
