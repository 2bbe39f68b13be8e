/*
 * Gives typed access to the topic_item_shop_topic_one_user layout: a FrameLayout root holding an
 * avatar ImageView and a TextView. inflate creates the tree and hands its root to bind. bind finds
 * iv_shop_topic_avatar and then tv_shop_topic_user_name, and it returns an instance only if both
 * exist; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

public final class TopicItemShopTopicOneUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShopTopicAvatar;

  @NonNull
  public final TextView tvShopTopicUserName;

  private TopicItemShopTopicOneUserBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShopTopicAvatar, @NonNull TextView tvShopTopicUserName) {
    this.rootView = rootView;
    this.ivShopTopicAvatar = ivShopTopicAvatar;
    this.tvShopTopicUserName = tvShopTopicUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemShopTopicOneUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemShopTopicOneUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. Attaching happens below, so the new root is
    // what gets bound.
    View root = inflater.inflate(R.layout.topic_item_shop_topic_one_user, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemShopTopicOneUserBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each lookup. If both views are missing, the message names
    // iv_shop_topic_avatar, because it is checked first.
    missingId: {
      id = R.id.iv_shop_topic_avatar;
      ImageView ivShopTopicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicAvatar == null) {
        break missingId;
      }

      id = R.id.tv_shop_topic_user_name;
      TextView tvShopTopicUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTopicUserName == null) {
        break missingId;
      }

      // Both views are non-null at this point. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new TopicItemShopTopicOneUserBinding((FrameLayout) rootView, ivShopTopicAvatar,
          tvShopTopicUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
