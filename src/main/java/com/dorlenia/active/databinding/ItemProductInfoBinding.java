/*
 * Holds typed references to the item_product_info layout: a LinearLayout root with nine required
 * children found by ID, and one field, testProductInfo, that is the root itself. inflate loads the
 * layout, optionally attaches it to a parent and passes the root to bind. bind searches for the
 * children in a fixed order and returns the holder only when every search succeeds. Otherwise it
 * throws, naming the first ID it could not find.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class ItemProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * devLine1 is typed only as View, so the layout may use any view class for dev_line_1, and no
   * cast to a subclass can fail for it.
   */
  @NonNull
  public final View devLine1;

  /**
   * 测试申请人数
   */
  @NonNull
  public final TextView productApplyNumber;

  /**
   * 测试申请人数
   */
  @NonNull
  public final LinearLayout productApplyNumberLl;

  /**
   * 测试数量
   */
  @NonNull
  public final TextView productNumber;

  /**
   * 测试数量
   */
  @NonNull
  public final LinearLayout productNumberLl;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final LinearLayout productPriceLl;

  @NonNull
  public final LinearLayout testProductInfo;

  /**
   * 商品测试时商品的价格
   */
  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvWillBeIn;

  private ItemProductInfoBinding(@NonNull LinearLayout rootView, @NonNull View devLine1,
      @NonNull TextView productApplyNumber, @NonNull LinearLayout productApplyNumberLl,
      @NonNull TextView productNumber, @NonNull LinearLayout productNumberLl,
      @NonNull TextView productPrice, @NonNull LinearLayout productPriceLl,
      @NonNull LinearLayout testProductInfo, @NonNull TextView tvProductPrice,
      @NonNull TextView tvWillBeIn) {
    this.rootView = rootView;
    this.devLine1 = devLine1;
    this.productApplyNumber = productApplyNumber;
    this.productApplyNumberLl = productApplyNumberLl;
    this.productNumber = productNumber;
    this.productNumberLl = productNumberLl;
    this.productPrice = productPrice;
    this.productPriceLl = productPriceLl;
    this.testProductInfo = testProductInfo;
    this.tvProductPrice = tvProductPrice;
    this.tvWillBeIn = tvWillBeIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind receives the layout root.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dev_line_1;
      View devLine1 = ViewBindings.findChildViewById(rootView, id);
      if (devLine1 == null) {
        break missingId;
      }

      id = R.id.product_apply_number;
      TextView productApplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (productApplyNumber == null) {
        break missingId;
      }

      id = R.id.product_apply_number_ll;
      LinearLayout productApplyNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (productApplyNumberLl == null) {
        break missingId;
      }

      id = R.id.product_number;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.product_number_ll;
      LinearLayout productNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (productNumberLl == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_ll;
      LinearLayout productPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLl == null) {
        break missingId;
      }

      // testProductInfo is the root cast to LinearLayout, not a looked-up child, so id still holds
      // product_price_ll here and testProductInfo is the same object as getRoot(). A root of any
      // other type throws ClassCastException at this point, before tv_product_price and
      // tv_will_be_in are checked.
      LinearLayout testProductInfo = (LinearLayout) rootView;

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_will_be_in;
      TextView tvWillBeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvWillBeIn == null) {
        break missingId;
      }

      // The root is cast again here; this cast cannot fail, because the same cast already
      // succeeded above.
      return new ItemProductInfoBinding((LinearLayout) rootView, devLine1, productApplyNumber,
          productApplyNumberLl, productNumber, productNumberLl, productPrice, productPriceLl,
          testProductInfo, tvProductPrice, tvWillBeIn);
    }
    // Only a break reaches this line, so id is the first absent child in lookup order. Example: if
    // product_number_ll and tv_will_be_in are both missing, the exception names product_number_ll,
    // since the search stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
