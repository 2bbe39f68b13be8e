/*
 * Binds the my_item_feedback_img layout, a RelativeLayout root with two ImageViews, into final
 * public fields. inflate creates the view tree and delegates to bind, which can also be called on
 * a root that is already inflated. bind looks the two images up by id and throws a
 * NullPointerException naming the first absent id rather than returning a partial binding.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemFeedbackImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView myFeedbackDelete;

  @NonNull
  public final ImageView myFeedbackImgAdd;

  private MyItemFeedbackImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView myFeedbackDelete, @NonNull ImageView myFeedbackImgAdd) {
    this.rootView = rootView;
    this.myFeedbackDelete = myFeedbackDelete;
    this.myFeedbackImgAdd = myFeedbackImgAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_feedback_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemFeedbackImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. A null from ViewBindings.findChildViewById stops at that id, and no binding is built.
      id = R.id.my_feedback_delete;
      ImageView myFeedbackDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackDelete == null) {
        break missingId;
      }

      id = R.id.my_feedback_img_add;
      ImageView myFeedbackImgAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackImgAdd == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of any other type fails with
      // ClassCastException even when both children exist.
      return new MyItemFeedbackImgBinding((RelativeLayout) rootView, myFeedbackDelete,
          myFeedbackImgAdd);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in id/my_feedback_img_add rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
