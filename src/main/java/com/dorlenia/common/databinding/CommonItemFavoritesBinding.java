/*
 * Wraps the common_item_favorites layout, a ConstraintLayout with one ImageView and two TextViews.
 * inflate builds the view tree and feeds its root to bind; bind, also callable on a row inflated
 * elsewhere, looks up the three children by id in order and throws on the first one it cannot
 * find, so all fields of a returned binding are set.
 */
package com.dorlenia.common.databinding;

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

import com.dorlenia.common.R;

public final class CommonItemFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvListSize;

  private CommonItemFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvListName, @NonNull TextView tvListSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvListName = tvListName;
    this.tvListSize = tvListSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true the root is added to parent as
    // its last child afterwards.
    View root = inflater.inflate(R.layout.common_item_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_check exists and tv_list_name does not, the block ends with id equal to
    // R.id.tv_list_name and tv_list_size is never looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tv_list_size;
      TextView tvListSize = ViewBindings.findChildViewById(rootView, id);
      if (tvListSize == null) {
        break missingId;
      }

      return new CommonItemFavoritesBinding((ConstraintLayout) rootView, ivCheck, tvListName,
          tvListSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
