/*
 * Gives typed access to the topic_item_shop_topic_one_user_small layout: a FrameLayout root with
 * an avatar ImageView and a TextView under the same ids as the larger one-user item. inflate
 * creates the tree and passes its root to bind. bind resolves both ids in order and returns an
 * instance only when each is present, throwing a NullPointerException that names the first absent
 * id.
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

public final class TopicItemShopTopicOneUserSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivShopTopicAvatar;

  @NonNull
  public final TextView tvShopTopicUserName;

  private TopicItemShopTopicOneUserSmallBinding(@NonNull FrameLayout rootView,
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
  public static TopicItemShopTopicOneUserSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemShopTopicOneUserSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. The explicit addView
    // below then attaches it if asked.
    View root = inflater.inflate(R.layout.topic_item_shop_topic_one_user_small, parent, false);
    // A null parent here makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemShopTopicOneUserSmallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to that view. For example, a
    // missing tv_shop_topic_user_name gives a message naming that id.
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

      // The constructor runs only after both lookups succeed. A root of a type other than
      // FrameLayout fails this cast with ClassCastException.
      return new TopicItemShopTopicOneUserSmallBinding((FrameLayout) rootView, ivShopTopicAvatar,
          tvShopTopicUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
