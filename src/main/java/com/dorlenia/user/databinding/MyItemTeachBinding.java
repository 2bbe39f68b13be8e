/*
 * Binds my_item_teach, a LinearLayout root with a banner image and a title text, to two typed
 * fields. inflate builds the views and calls bind. bind finds both children by id and returns a
 * binding, or throws a NullPointerException naming the first child it did not find.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teachBanner;

  @NonNull
  public final TextView teachTitle;

  private MyItemTeachBinding(@NonNull LinearLayout rootView, @NonNull ImageView teachBanner,
      @NonNull TextView teachTitle) {
    this.rootView = rootView;
    this.teachBanner = teachBanner;
    this.teachTitle = teachTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the new root; attaching, if asked for,
    // happens in the addView below, which throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.my_item_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemTeachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.teach_banner;
      ImageView teachBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (teachBanner == null) {
        break missingId;
      }

      // If teach_banner is present and teach_title is absent, the message ends with teach_title's
      // resource name; if both are absent it names teach_banner, because that check runs first.
      id = R.id.teach_title;
      TextView teachTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teachTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new MyItemTeachBinding((LinearLayout) rootView, teachBanner, teachTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
