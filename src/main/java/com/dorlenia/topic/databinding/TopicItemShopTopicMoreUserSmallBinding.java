/*
 * Gives typed access to the topic_item_shop_topic_more_user_small layout: a FrameLayout root with
 * a single ImageView under iv_shop_topic_avatar. inflate creates the tree and passes its root to
 * bind, which returns a binding once the avatar view is found and throws a NullPointerException
 * naming the id if it is absent.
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

public final class TopicItemShopTopicMoreUserSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShopTopicAvatar;

  private TopicItemShopTopicMoreUserSmallBinding(@NonNull FrameLayout rootView,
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
  public static TopicItemShopTopicMoreUserSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemShopTopicMoreUserSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes bind receive the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.topic_item_shop_topic_more_user_small, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemShopTopicMoreUserSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_shop_topic_avatar;
      ImageView ivShopTopicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicAvatar == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new TopicItemShopTopicMoreUserSmallBinding((FrameLayout) rootView, ivShopTopicAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
