/*
 * Binds the six children of the home_product_item_buy_list layout to final typed fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind; bind
 * can also take a root that was already inflated. bind looks up each child in a fixed order and
 * returns an instance only when every one is found. Otherwise it throws NullPointerException with
 * the resource name of the first absent ID.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeProductItemBuyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProductPicture;

  @NonNull
  public final TextView tvNoScore;

  @NonNull
  public final TextView tvProductHot;

  @NonNull
  public final TextView tvProductPeople;

  @NonNull
  public final TextView tvProductScore;

  @NonNull
  public final TextView tvProductTitle;

  private HomeProductItemBuyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProductPicture, @NonNull TextView tvNoScore,
      @NonNull TextView tvProductHot, @NonNull TextView tvProductPeople,
      @NonNull TextView tvProductScore, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductPicture = ivProductPicture;
    this.tvNoScore = tvNoScore;
    this.tvProductHot = tvProductHot;
    this.tvProductPeople = tvProductPeople;
    this.tvProductScore = tvProductScore;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductItemBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductItemBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; attachment is done separately below so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.home_product_item_buy_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductItemBuyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in field order. If tv_product_hot and tv_product_title are both absent, id holds
    // tv_product_hot at the break, because tv_product_hot is checked first.
    missingId: {
      id = R.id.iv_product_picture;
      ImageView ivProductPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPicture == null) {
        break missingId;
      }

      id = R.id.tv_no_score;
      TextView tvNoScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoScore == null) {
        break missingId;
      }

      id = R.id.tv_product_hot;
      // A view under this ID that is not a TextView throws ClassCastException here, because the
      // generic lookup casts to the declared type.
      TextView tvProductHot = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHot == null) {
        break missingId;
      }

      id = R.id.tv_product_people;
      TextView tvProductPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPeople == null) {
        break missingId;
      }

      id = R.id.tv_product_score;
      TextView tvProductScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductScore == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown.
      return new HomeProductItemBuyListBinding((ConstraintLayout) rootView, ivProductPicture,
          tvNoScore, tvProductHot, tvProductPeople, tvProductScore, tvProductTitle);
    }
    // getResourceName gives the ID's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
