/*
 * Binds the common_item_creative_topic layout, a RelativeLayout root carrying one ImageView and
 * three TextViews. Both inflate overloads produce a detached or attached root and pass it to bind,
 * which resolves the four children in field order. topicInfoItemRl is the root itself, so it and
 * getRoot() return one object.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonItemCreativeTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topicAvatar;

  @NonNull
  public final TextView topicDiscuss;

  @NonNull
  public final RelativeLayout topicInfoItemRl;

  @NonNull
  public final TextView topicJoin;

  @NonNull
  public final TextView topicName;

  private CommonItemCreativeTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topicAvatar, @NonNull TextView topicDiscuss,
      @NonNull RelativeLayout topicInfoItemRl, @NonNull TextView topicJoin,
      @NonNull TextView topicName) {
    this.rootView = rootView;
    this.topicAvatar = topicAvatar;
    this.topicDiscuss = topicDiscuss;
    this.topicInfoItemRl = topicInfoItemRl;
    this.topicJoin = topicJoin;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemCreativeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemCreativeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_creative_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemCreativeTopicBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for every missing child: a break skips the return and lands on the
    // throw with id still set to the view that was absent.
    missingId: {
      id = R.id.topic_avatar;
      ImageView topicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topicAvatar == null) {
        break missingId;
      }

      id = R.id.topic_discuss;
      TextView topicDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (topicDiscuss == null) {
        break missingId;
      }

      // No lookup is done for topicInfoItemRl, so id keeps R.id.topic_discuss here and a missing
      // topic_join is the next case that can break out.
      RelativeLayout topicInfoItemRl = (RelativeLayout) rootView;

      id = R.id.topic_join;
      TextView topicJoin = ViewBindings.findChildViewById(rootView, id);
      if (topicJoin == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      return new CommonItemCreativeTopicBinding((RelativeLayout) rootView, topicAvatar, topicDiscuss,
          topicInfoItemRl, topicJoin, topicName);
    }
    // Throwing instead of returning null means callers of bind or inflate never get a binding with
    // a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
