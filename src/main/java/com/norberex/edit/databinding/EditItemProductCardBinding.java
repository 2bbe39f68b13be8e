/*
 * Binds edit_item_product_card, a RelativeLayout root holding a cover ImageView and three
 * TextViews. The inflate overloads build the tree and then call bind. bind checks the four
 * children in a fixed order and builds the binding only when all of them are present. The first
 * missing child ends the bind with a NullPointerException naming its id.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;

public final class EditItemProductCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProductCover;

  @NonNull
  public final TextView tvProductHot;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductScore;

  private EditItemProductCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProductCover, @NonNull TextView tvProductHot,
      @NonNull TextView tvProductName, @NonNull TextView tvProductScore) {
    this.rootView = rootView;
    this.imgProductCover = imgProductCover;
    this.tvProductHot = tvProductHot;
    this.tvProductName = tvProductName;
    this.tvProductScore = tvProductScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. addView attaches when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_item_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemProductCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The lookups run in this order, and the first one that returns null decides which id the
      // error reports.
      id = R.id.img_product_cover;
      ImageView imgProductCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProductCover == null) {
        break missingId;
      }

      id = R.id.tv_product_hot;
      TextView tvProductHot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductHot == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_score;
      TextView tvProductScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductScore == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four children have been found. A wrong root
      // type fails here with a ClassCastException.
      return new EditItemProductCardBinding((RelativeLayout) rootView, imgProductCover, tvProductHot,
          tvProductName, tvProductScore);
    }
    // For example, when the cover and tv_product_hot are found but tv_product_name is not, the
    // message names tv_product_name and tv_product_score is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
