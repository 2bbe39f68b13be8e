/*
 * Gives typed access to the topic_item_shop_topic_more_user layout: a FrameLayout root holding one
 * ImageView with id iv_shop_topic_avatar. inflate creates the tree and passes its root to bind,
 * which returns a binding only if that view is found and throws a NullPointerException naming the
 * id otherwise.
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

public final class TopicItemShopTopicMoreUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShopTopicAvatar;

  private TopicItemShopTopicMoreUserBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivShopTopicAvatar) {
    this.rootView = rootView;
    this.ivShopTopicAvatar = ivShopTopicAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemShopTopicMoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemShopTopicMoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand, so the return value is always the new root, whether
    // or not it was attached.
    View root = inflater.inflate(R.layout.topic_item_shop_topic_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemShopTopicMoreUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports iv_shop_topic_avatar.
      id = R.id.iv_shop_topic_avatar;
      ImageView ivShopTopicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicAvatar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TopicItemShopTopicMoreUserBinding((FrameLayout) rootView, ivShopTopicAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
