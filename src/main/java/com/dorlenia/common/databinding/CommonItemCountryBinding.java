/*
 * Holds typed references to the three TextViews of the common_item_country layout under a
 * LinearLayout root. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated row to bind; both paths end in bind, which finds each TextView by id
 * and throws if any is missing.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCountryLetter;

  @NonNull
  public final TextView itemCountryName;

  @NonNull
  public final TextView itemCountryNum;

  private CommonItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCountryLetter, @NonNull TextView itemCountryName,
      @NonNull TextView itemCountryNum) {
    this.rootView = rootView;
    this.itemCountryLetter = itemCountryLetter;
    this.itemCountryName = itemCountryName;
    this.itemCountryNum = itemCountryNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent replaces the inflater's own attach flag, which is kept false here so that the
    // returned root is the inflated row rather than parent; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run letter, name, number; a break from any of them skips the return and
    // reaches the throw with id set to that view.
    missingId: {
      id = R.id.item_country_letter;
      TextView itemCountryLetter = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryLetter == null) {
        break missingId;
      }

      id = R.id.item_country_name;
      TextView itemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryName == null) {
        break missingId;
      }

      id = R.id.item_country_num;
      TextView itemCountryNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCountryNum == null) {
        break missingId;
      }

      // All three lookups succeeded at this point, so every public field is non-null as the
      // annotations promise.
      return new CommonItemCountryBinding((LinearLayout) rootView, itemCountryLetter, itemCountryName,
          itemCountryNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
