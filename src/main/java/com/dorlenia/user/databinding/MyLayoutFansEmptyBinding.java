/*
 * Gives typed access to the single image view of the my_layout_fans_empty layout. Either inflate
 * overload builds the tree and passes its root to bind. bind finds the one required child and
 * wraps it with the root, or throws if the child is absent. The constructor is private, so bind is
 * the only way an instance is made.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyLayoutFansEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  private MyLayoutFansEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutFansEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutFansEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_layout_fans_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutFansEmptyBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only id that can be reported is img_empty.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MyLayoutFansEmptyBinding((ConstraintLayout) rootView, imgEmpty);
    }
    // Reached only through the break. getResourceName formats the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
