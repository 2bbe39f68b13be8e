/*
 * Gives typed access to the five child views of the edit_layout_shop_card layout: two ImageViews
 * and three TextViews. The root is a ConstraintLayout, available only through getRoot; unlike some
 * of the other bindings here, no field repeats it. Both inflate overloads pass the inflated root
 * to bind. bind looks up the five IDs in field order and throws a NullPointerException naming the
 * first one missing.
 */
package com.norberex.edit.databinding;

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

import com.norberex.edit.R;

/**
 * 商品卡布局
 */
public final class EditLayoutShopCardBinding implements ViewBinding {
  /**
   * The only reference to the root; nothing else in the class exposes it besides getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 删除
   */
  @NonNull
  public final ImageView ivShopCardDel;

  /**
   * 图片
   */
  @NonNull
  public final ImageView ivShopCardImg;

  /**
   * 评分
   */
  @NonNull
  public final TextView tvShopCardScore;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvShopCardTitle;

  /**
   * Required like the other four views; bind fails if tv_shop_card_user_counts is absent.
   */
  @NonNull
  public final TextView tvShopCardUserCounts;

  /**
   * Private, so every instance holds five non-null views that bind has already checked.
   */
  private EditLayoutShopCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShopCardDel, @NonNull ImageView ivShopCardImg,
      @NonNull TextView tvShopCardScore, @NonNull TextView tvShopCardTitle,
      @NonNull TextView tvShopCardUserCounts) {
    this.rootView = rootView;
    this.ivShopCardDel = ivShopCardDel;
    this.ivShopCardImg = ivShopCardImg;
    this.tvShopCardScore = tvShopCardScore;
    this.tvShopCardTitle = tvShopCardTitle;
    this.tvShopCardUserCounts = tvShopCardUserCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutShopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutShopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because it is dereferenced right after
    // inflation.
    View root = inflater.inflate(R.layout.edit_layout_shop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutShopCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // Lookups run delete icon, image, score, title, user counts. If the image and score are both
      // missing, the exception names iv_shop_card_img.
      id = R.id.iv_shop_card_del;
      ImageView ivShopCardDel = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCardDel == null) {
        break missingId;
      }

      id = R.id.iv_shop_card_img;
      ImageView ivShopCardImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCardImg == null) {
        break missingId;
      }

      id = R.id.tv_shop_card_score;
      TextView tvShopCardScore = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCardScore == null) {
        break missingId;
      }

      id = R.id.tv_shop_card_title;
      TextView tvShopCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_shop_card_user_counts;
      TextView tvShopCardUserCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCardUserCounts == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups.
      return new EditLayoutShopCardBinding((ConstraintLayout) rootView, ivShopCardDel,
          ivShopCardImg, tvShopCardScore, tvShopCardTitle, tvShopCardUserCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
