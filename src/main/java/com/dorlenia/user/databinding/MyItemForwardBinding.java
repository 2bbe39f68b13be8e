/*
 * Binds the my_item_forward layout, a ConstraintLayout root holding two ImageViews, a Space and a
 * TextView. inflate builds the tree and passes it to bind. bind resolves the four children by id
 * in field order and returns a binding only when every lookup succeeds. The first null lookup ends
 * the labeled block and is reported by resource name in a NullPointerException.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActiveTip;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvItemName;

  private MyItemForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActiveTip, @NonNull ImageView imgItem, @NonNull Space space,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.imgActiveTip = imgActiveTip;
    this.imgItem = imgItem;
    this.space = space;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_forward, parent, false);
    // Attaching happens before bind, so if a child lookup then fails, the root stays in parent
    // while the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemForwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_active_tip;
      ImageView imgActiveTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActiveTip == null) {
        break missingId;
      }

      id = R.id.img_item;
      ImageView imgItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      // Space is required like every other child, so its absence fails the binding in the same way
      // even though it draws nothing.
      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast comes only after all four lookups, so a wrong root type shows up as a
      // ClassCastException only when every child id resolves.
      return new MyItemForwardBinding((ConstraintLayout) rootView, imgActiveTip, imgItem, space,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
