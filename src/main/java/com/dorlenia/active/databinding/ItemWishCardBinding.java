/*
 * Holds typed references to the seven children of the item_wish_card layout, whose root is a
 * ConstraintLayout. inflate loads the layout, optionally attaches it to a parent and passes the
 * root to bind. bind finds each child by ID in declaration order and returns the holder only when
 * all seven are present. Otherwise it throws, naming the first ID it could not find. All fields
 * are final, so the holder stays bound to one view tree.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class ItemWishCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 许愿卡封面
   */
  @NonNull
  public final ImageView imgWishCard;

  /**
   * 卡的价格
   */
  @NonNull
  public final LinearLayout llCardPrice;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvWishPrice;

  private ItemWishCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWishCard, @NonNull LinearLayout llCardPrice,
      @NonNull TextView tvCardName, @NonNull TextView tvNumber, @NonNull TextView tvPriceType,
      @NonNull TextView tvProductName, @NonNull TextView tvWishPrice) {
    this.rootView = rootView;
    this.imgWishCard = imgWishCard;
    this.llCardPrice = llCardPrice;
    this.tvCardName = tvCardName;
    this.tvNumber = tvNumber;
    this.tvPriceType = tvPriceType;
    this.tvProductName = tvProductName;
    this.tvWishPrice = tvWishPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind gets the layout root.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_wish_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_wish_card;
      ImageView imgWishCard = ViewBindings.findChildViewById(rootView, id);
      if (imgWishCard == null) {
        break missingId;
      }

      id = R.id.ll_card_price;
      // ll_card_price must be a LinearLayout, because the lookup result is cast to that type on
      // assignment. A view of another class with this ID throws ClassCastException.
      LinearLayout llCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_wish_price;
      TextView tvWishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWishPrice == null) {
        break missingId;
      }

      return new ItemWishCardBinding((ConstraintLayout) rootView, imgWishCard, llCardPrice,
          tvCardName, tvNumber, tvPriceType, tvProductName, tvWishPrice);
    }
    // Only a break reaches this line. Example: with tv_number and tv_wish_price both missing, the
    // search stops at tv_number and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
