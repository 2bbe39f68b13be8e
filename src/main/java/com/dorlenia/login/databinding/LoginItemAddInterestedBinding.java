/*
 * Binds R.layout.login_item_add_interested: a ConstraintLayout root with an ImageView and a
 * TextView. Its itemParent field is the root itself, not a child. inflate builds the tree and
 * hands it to bind. bind checks the two children and returns the binding, or throws naming the
 * first missing id.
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

public final class LoginItemAddInterestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Holds the same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView title;

  private LoginItemAddInterestedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout itemParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.itemParent = itemParent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemAddInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemAddInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done explicitly afterwards, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.login_item_add_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemAddInterestedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches only below rootView, which is why the root-level itemParent
      // cannot be found this way.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root layout itself serves as the item parent.
      ConstraintLayout itemParent = (ConstraintLayout) rootView;

      // Reached after itemParent, which needs no null check because it is the root and is always
      // present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as itemParent; both casts
      // need a ConstraintLayout root.
      return new LoginItemAddInterestedBinding((ConstraintLayout) rootView, img, itemParent, title);
    }
    // The name comes from whichever of img or title was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
