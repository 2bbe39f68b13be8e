/*
 * Holds typed references to the views of the home_layout_deteil_product layout, so callers can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each required child by ID and builds the instance, and it can also
 * wrap a view inflated elsewhere. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and as goodsContent.
 */
package cn.talletia.home.databinding;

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

import cn.talletia.home.R;

public final class HomeLayoutDeteilProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout goodsContent;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsScore;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView tvBuy;

  private HomeLayoutDeteilProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsContent, @NonNull ImageView goodsImg,
      @NonNull TextView goodsPrice, @NonNull TextView goodsScore, @NonNull TextView goodsTitle,
      @NonNull TextView tvBuy) {
    this.rootView = rootView;
    this.goodsContent = goodsContent;
    this.goodsImg = goodsImg;
    this.goodsPrice = goodsPrice;
    this.goodsScore = goodsScore;
    this.goodsTitle = goodsTitle;
    this.tvBuy = tvBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutDeteilProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutDeteilProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters are built for it. Attaching is left
    // false here and done by hand below, so bind always gets the inflated root rather than the
    // parent. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_layout_deteil_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutDeteilProductBinding bind(@NonNull View rootView) {
    ConstraintLayout goodsContent = (ConstraintLayout) rootView;

    // This holds the ID being looked up. A failed lookup breaks out with the ID still set, so a
    // layout missing goods_price is reported as goods_price even if later IDs are also absent.
    int id;
    missingId: {
      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_score;
      TextView goodsScore = ViewBindings.findChildViewById(rootView, id);
      if (goodsScore == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new HomeLayoutDeteilProductBinding((ConstraintLayout) rootView, goodsContent, goodsImg,
          goodsPrice, goodsScore, goodsTitle, tvBuy);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
