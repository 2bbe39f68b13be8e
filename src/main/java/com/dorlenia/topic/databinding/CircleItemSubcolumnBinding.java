/*
 * Binds the circle_item_subcolumn layout, a FrameLayout root holding one TextView with id
 * tv_column_name. inflate builds the view tree and hands it to bind, which looks up that child and
 * throws if it is absent, so a returned binding always holds both views.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

public final class CircleItemSubcolumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvColumnName;

  private CircleItemSubcolumnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvColumnName) {
    this.rootView = rootView;
    this.tvColumnName = tvColumnName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemSubcolumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemSubcolumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root takes parent's layout params but is left
    // for the caller to add; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_item_subcolumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemSubcolumnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.tv_column_name;
      // findChildViewById returns null rather than throwing when no view below the root carries
      // this id, and that null is what routes control to the exception below.
      TextView tvColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnName == null) {
        break missingId;
      }

      return new CircleItemSubcolumnBinding((FrameLayout) rootView, tvColumnName);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
