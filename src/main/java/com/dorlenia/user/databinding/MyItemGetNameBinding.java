/*
 * Binds the my_item_get_name layout, a RelativeLayout root with three TextViews held in the fields
 * level, max and score. Either inflate overload inflates the tree and delegates to bind. bind
 * finds the children by id in that order and throws a NullPointerException naming the first id it
 * cannot find, so no instance ever has a null field.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemGetNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView score;

  private MyItemGetNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView level,
      @NonNull TextView max, @NonNull TextView score) {
    this.rootView = rootView;
    this.level = level;
    this.max = max;
    this.score = score;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemGetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemGetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_get_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemGetNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // R.id.max is also looked up by MyItemGetThingBinding; each bind call searches only under
      // the root it is given, so sharing the id between layouts does not mix their views.
      id = R.id.max;
      TextView max = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found; if level is missing, the message names
      // id/level and max and score are never searched for.
      return new MyItemGetNameBinding((RelativeLayout) rootView, level, max, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
