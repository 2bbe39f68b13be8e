/*
 * Gives typed access to the image and two text views of the my_layout_empty layout. Both inflate
 * overloads build the tree and pass its root to bind, which finds the three children in a fixed
 * order. bind returns a holder when all three are found and otherwise throws, naming the first
 * missing id. The constructor is private, so bind is the only way an instance is made.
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

public final class MyLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEmptyM;

  @NonNull
  public final TextView tvEmptyDesc2M;

  @NonNull
  public final TextView tvEmptyDescM;

  private MyLayoutEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageEmptyM,
      @NonNull TextView tvEmptyDesc2M, @NonNull TextView tvEmptyDescM) {
    this.rootView = rootView;
    this.imageEmptyM = imageEmptyM;
    this.tvEmptyDesc2M = tvEmptyDesc2M;
    this.tvEmptyDescM = tvEmptyDescM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order decides what gets reported. tv_empty_desc_2_m is checked before tv_empty_desc_m,
    // so if both are absent, the message names tv_empty_desc_2_m.
    missingId: {
      id = R.id.image_empty_m;
      ImageView imageEmptyM = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyM == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc_2_m;
      TextView tvEmptyDesc2M = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc2M == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc_m;
      TextView tvEmptyDescM = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescM == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new MyLayoutEmptyBinding((ConstraintLayout) rootView, imageEmptyM, tvEmptyDesc2M,
          tvEmptyDescM);
    }
    // Reached only through a break. The id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
