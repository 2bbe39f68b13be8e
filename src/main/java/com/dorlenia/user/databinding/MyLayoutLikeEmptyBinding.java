/*
 * Gives typed access to the image and text view of the my_layout_like_empty layout. Either inflate
 * overload creates the tree and passes its root to bind. bind checks my_imageview and then
 * tv_empty, and it either returns a holder with both set or throws, naming the first one missing.
 * The constructor is private, so bind is the only way an instance is made.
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

public final class MyLayoutLikeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myImageview;

  @NonNull
  public final TextView tvEmpty;

  private MyLayoutLikeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myImageview, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.myImageview = myImageview;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutLikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutLikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent set to true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_layout_like_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutLikeEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // my_imageview is checked first, so if both children are absent, the message names
    // my_imageview and tv_empty is never looked up.
    missingId: {
      id = R.id.my_imageview;
      ImageView myImageview = ViewBindings.findChildViewById(rootView, id);
      if (myImageview == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new MyLayoutLikeEmptyBinding((ConstraintLayout) rootView, myImageview, tvEmpty);
    }
    // Reached only through a break. The recorded id becomes its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
