/*
 * Binds R.layout.login_item_insterested, a ConstraintLayout root holding two ImageViews and a
 * TextView. inflate creates the tree and passes it to bind. bind resolves the three children in a
 * fixed order and either returns a binding with final references or throws a NullPointerException
 * naming the first absent id.
 */
package com.dorlenia.login.databinding;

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

import com.dorlenia.login.R;

public final class LoginItemInsterestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView interestedImg;

  @NonNull
  public final TextView interestedTitle;

  /**
   * Declared as ImageView, so a layout that gives this id to another widget class fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView select;

  private LoginItemInsterestedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView interestedImg, @NonNull TextView interestedTitle,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.interestedImg = interestedImg;
    this.interestedTitle = interestedTitle;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemInsterestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemInsterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the item view; addView below does the
    // attaching only when asked.
    View root = inflater.inflate(R.layout.login_item_insterested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemInsterestedBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can report exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.interested_img;
      ImageView interestedImg = ViewBindings.findChildViewById(rootView, id);
      if (interestedImg == null) {
        break missingId;
      }

      id = R.id.interested_title;
      TextView interestedTitle = ViewBindings.findChildViewById(rootView, id);
      if (interestedTitle == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Only reached once all three lookups are non-null, which is what makes the @NonNull fields
      // hold.
      return new LoginItemInsterestedBinding((ConstraintLayout) rootView, interestedImg,
          interestedTitle, select);
    }
    // Example: if interested_img and interested_title resolve but select does not, id equals
    // R.id.select here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
