/*
 * Holds typed references to the eight children of the item_lottery_card layout, whose root is a
 * FrameLayout. inflate loads the layout, optionally adds it to a parent and passes the root to
 * bind. bind finds each child by ID in declaration order and either returns a fully populated
 * holder or throws on the first child it cannot find. No view is optional, so a layout lacking any
 * of these IDs cannot be bound.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;
import com.dorlenia.common.widget.DrawerLineTextView;

public final class ItemLotteryCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 商品图片
   */
  @NonNull
  public final ImageView imgProductCover;

  @NonNull
  public final CardView productCardView;

  /**
   * 参与人次
   */
  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvLotteryTitle;

  /**
   * 商品市场价格
   */
  @NonNull
  public final DrawerLineTextView tvMarketPrice;

  /**
   * 奖品数量
   */
  @NonNull
  public final TextView tvProductCount;

  /**
   * 商品夺宝价格
   */
  @NonNull
  public final TextView tvProductLotteryPrice;

  /**
   * 夺宝商品店铺名称
   */
  @NonNull
  public final TextView tvProductShop;

  private ItemLotteryCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgProductCover, @NonNull CardView productCardView,
      @NonNull TextView tvJoinCount, @NonNull TextView tvLotteryTitle,
      @NonNull DrawerLineTextView tvMarketPrice, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductLotteryPrice, @NonNull TextView tvProductShop) {
    this.rootView = rootView;
    this.imgProductCover = imgProductCover;
    this.productCardView = productCardView;
    this.tvJoinCount = tvJoinCount;
    this.tvLotteryTitle = tvLotteryTitle;
    this.tvMarketPrice = tvMarketPrice;
    this.tvProductCount = tvProductCount;
    this.tvProductLotteryPrice = tvProductLotteryPrice;
    this.tvProductShop = tvProductShop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching. The returned root is
    // detached and has no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true and is added afterwards, so
    // bind gets the layout root rather than the parent. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_lottery_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_product_cover;
      ImageView imgProductCover = ViewBindings.findChildViewById(rootView, id);
      if (imgProductCover == null) {
        break missingId;
      }

      id = R.id.product_card_view;
      CardView productCardView = ViewBindings.findChildViewById(rootView, id);
      if (productCardView == null) {
        break missingId;
      }

      id = R.id.tv_join_count;
      TextView tvJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_lottery_title;
      TextView tvLotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      // The view with this ID must be a DrawerLineTextView, because the lookup's generic result is
      // cast to the field type on assignment. A view of another class fails here with
      // ClassCastException.
      DrawerLineTextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_lottery_price;
      TextView tvProductLotteryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLotteryPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_shop;
      TextView tvProductShop = ViewBindings.findChildViewById(rootView, id);
      if (tvProductShop == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's return type. This cast comes after all
      // lookups, so a missing view is reported before a wrong root type.
      return new ItemLotteryCardBinding((FrameLayout) rootView, imgProductCover, productCardView,
          tvJoinCount, tvLotteryTitle, tvMarketPrice, tvProductCount, tvProductLotteryPrice,
          tvProductShop);
    }
    // Only a break reaches this line, and id still holds the last ID tried, which is the first
    // missing one. Example: if tv_join_count and tv_product_shop are both absent, the message
    // names tv_join_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
