/*
 * Binds the views of the my_item_poster_bonus layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate overloads end in bind. bind looks up six child views by id in a fixed order
 * and calls the private constructor only after all six are found, so every instance holds all six
 * views. If a child is missing, bind throws a NullPointerException that names that view's
 * resource. If the root is of another class, the cast to LinearLayout throws a ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemPosterBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductPhoto;

  @NonNull
  public final ConstraintLayout llBonus;

  @NonNull
  public final ConstraintLayout llProduct;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusNum;

  @NonNull
  public final TextView tvProductTitle;

  private MyItemPosterBonusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductPhoto, @NonNull ConstraintLayout llBonus,
      @NonNull ConstraintLayout llProduct, @NonNull TextView tvBonus,
      @NonNull TextView tvBonusNum, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductPhoto = ivProductPhoto;
    this.llBonus = llBonus;
    this.llProduct = llProduct;
    this.tvBonus = tvBonus;
    this.tvBonusNum = tvBonusNum;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemPosterBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so
    // layout attributes on the XML root are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemPosterBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the new root instead of the parent; the
    // parent is passed only so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.my_item_poster_bonus, parent, false);
    if (attachToParent) {
      // Attaching by hand means that a true flag with a null parent throws a NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemPosterBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_product_photo;
      ImageView ivProductPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bonus;
      ConstraintLayout llBonus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBonus == null) {
        break missingId;
      }

      id = R.id.ll_product;
      ConstraintLayout llProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_num;
      TextView tvBonusNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBonusNum == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      return new MyItemPosterBonusBinding((LinearLayout) rootView, ivProductPhoto, llBonus,
          llProduct, tvBonus, tvBonusNum, tvProductTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/tv_bonus_num when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
