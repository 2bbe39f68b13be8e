/*
 * Binds the shop_item_user_list layout, a FrameLayout root exposed also as fmRoot, holding two
 * ImageViews. bind casts the root first, then looks up iv_shop_topic_avatar and iv_top in that
 * order and throws naming the first missing one. inflate creates the tree from the layout resource
 * and delegates to bind.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

public final class ShopItemUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView; bind assigns the cast root here, not a looked-up child.
   */
  @NonNull
  public final FrameLayout fmRoot;

  @NonNull
  public final ImageView ivShopTopicAvatar;

  @NonNull
  public final ImageView ivTop;

  private ShopItemUserListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmRoot,
      @NonNull ImageView ivShopTopicAvatar, @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.fmRoot = fmRoot;
    this.ivShopTopicAvatar = ivShopTopicAvatar;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent's layout params; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shop_item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemUserListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when a child id is also missing.
      FrameLayout fmRoot = (FrameLayout) rootView;

      id = R.id.iv_shop_topic_avatar;
      ImageView ivShopTopicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Reached only with both images found; the root is cast again and stored both as rootView
      // and as fmRoot.
      return new ShopItemUserListBinding((FrameLayout) rootView, fmRoot, ivShopTopicAvatar, ivTop);
    }
    // The failing id becomes its package:type/entry name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
