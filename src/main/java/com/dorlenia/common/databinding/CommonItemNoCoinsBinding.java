/*
 * Gives typed access to the common_item_no_coins layout, a ConstraintLayout holding an ImageView
 * and a TextView. inflate builds the tree and routes its root through bind, which finds img_coins
 * and tv_coins by id and throws naming whichever is absent. The root is reachable both through
 * getRoot() and the public parent field.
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

public final class CommonItemNoCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoins;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvCoins;

  private CommonItemNoCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCoins, @NonNull ConstraintLayout parent, @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.imgCoins = imgCoins;
    this.parent = parent;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemNoCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemNoCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here is the inflate argument, used for layout params and, if attachToParent is true,
    // as the container the root is added to.
    View root = inflater.inflate(R.layout.common_item_no_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemNoCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_coins;
      ImageView imgCoins = ViewBindings.findChildViewById(rootView, id);
      if (imgCoins == null) {
        break missingId;
      }

      // parent is the root cast, not a looked-up child, so it can never be the missing view; the
      // field shares its name with the inflate parameter but is unrelated to it.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      return new CommonItemNoCoinsBinding((ConstraintLayout) rootView, imgCoins, parent, tvCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
