/*
 * Binds the shop_item_topic_manager layout, a ConstraintLayout root holding an avatar image and
 * user name, tag and attention text views. bind resolves the four children in a fixed order and
 * throws on the first one missing, so a returned binding has every field set. inflate builds the
 * tree from the layout resource and delegates to bind, so both entry points share the same checks.
 */
package com.dorlenia.topic.databinding;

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

import com.dorlenia.topic.R;

public final class ShopItemTopicManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserAttention;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  private ShopItemTopicManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvUserAttention,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTag) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserAttention = tvUserAttention;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemTopicManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemTopicManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets parent's layout params but is left for
    // the caller to add; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_item_topic_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemTopicManagerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    // Checked as avatar, attention, name, tag; with tv_user_name and tv_user_tag both missing, the
    // message names tv_user_name because it is tried first.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_attention;
      TextView tvUserAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAttention == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // Every field here is a distinct child and the root is cast only at this point, so a root of
      // the wrong type with all children present fails here with ClassCastException.
      return new ShopItemTopicManagerBinding((ConstraintLayout) rootView, ivUserAvatar,
          tvUserAttention, tvUserName, tvUserTag);
    }
    // Converts the last id tried into its resource name so the message points at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
