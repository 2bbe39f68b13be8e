/*
 * Binds an add-goods item layout, whose root is a ConstraintLayout, to an ImageView and three
 * TextViews for the title, price and cash-back text. inflate builds edit_item_add_goods_layout and
 * passes it to bind. bind resolves the four children in order, image first, and throws a
 * NullPointerException naming the first absent id.
 */
package com.norberex.edit.databinding;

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

import com.norberex.edit.R;

public final class EditItemAddGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddGoodsImg;

  @NonNull
  public final TextView tvAddGoodsCashBack;

  @NonNull
  public final TextView tvAddGoodsPrice;

  @NonNull
  public final TextView tvAddGoodsTitle;

  /**
   * Only bind calls this, with every argument already checked non-null.
   */
  private EditItemAddGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddGoodsImg, @NonNull TextView tvAddGoodsCashBack,
      @NonNull TextView tvAddGoodsPrice, @NonNull TextView tvAddGoodsTitle) {
    this.rootView = rootView;
    this.ivAddGoodsImg = ivAddGoodsImg;
    this.tvAddGoodsCashBack = tvAddGoodsCashBack;
    this.tvAddGoodsPrice = tvAddGoodsPrice;
    this.tvAddGoodsTitle = tvAddGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent just provides LayoutParams; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.edit_item_add_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemAddGoodsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. For example, with iv_add_goods_img present but
    // tv_add_goods_cash_back missing, the break leaves id at tv_add_goods_cash_back and that name
    // goes into the message.
    int id;
    missingId: {
      id = R.id.iv_add_goods_img;
      // A child with the right id but a class other than ImageView fails with ClassCastException,
      // not with the missing-id message.
      ImageView ivAddGoodsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddGoodsImg == null) {
        break missingId;
      }

      id = R.id.tv_add_goods_cash_back;
      TextView tvAddGoodsCashBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoodsCashBack == null) {
        break missingId;
      }

      id = R.id.tv_add_goods_price;
      TextView tvAddGoodsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_add_goods_title;
      TextView tvAddGoodsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddGoodsTitle == null) {
        break missingId;
      }

      // The root is cast only here, once all four children exist.
      return new EditItemAddGoodsLayoutBinding((ConstraintLayout) rootView, ivAddGoodsImg,
          tvAddGoodsCashBack, tvAddGoodsPrice, tvAddGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
