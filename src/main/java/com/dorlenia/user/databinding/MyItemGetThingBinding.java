/*
 * Binds the my_item_get_thing layout, a RelativeLayout root with the TextViews experience, max and
 * name, into final public fields. inflate inflates the tree, optionally adds it to a parent, then
 * calls bind. bind resolves the three ids in that order and either returns the complete binding or
 * throws a NullPointerException with the first missing id's resource name.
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

public final class MyItemGetThingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView name;

  private MyItemGetThingBinding(@NonNull RelativeLayout rootView, @NonNull TextView experience,
      @NonNull TextView max, @NonNull TextView name) {
    this.rootView = rootView;
    this.experience = experience;
    this.max = max;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemGetThingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemGetThingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // root is added before bind runs, so it remains attached if bind throws.
    View root = inflater.inflate(R.layout.my_item_get_thing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemGetThingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.experience;
      TextView experience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      // Even when experience and max were found, a missing name discards them: the labeled break
      // skips the constructor and the message reports id/name.
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MyItemGetThingBinding((RelativeLayout) rootView, experience, max, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
