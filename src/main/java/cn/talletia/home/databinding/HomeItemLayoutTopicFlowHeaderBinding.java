/*
 * Wraps home_item_layout_topic_flow_header, a ConstraintLayout with three images and three texts,
 * in a typed holder. Both inflate overloads end in bind, which casts the root and then looks up
 * the six children in a fixed order. The first child that is missing aborts the whole bind with a
 * NullPointerException that names it, so a returned holder never carries a null view.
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

public final class HomeItemLayoutTopicFlowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view: bind assigns the root view itself here, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clTopicFlowHeaderLayout;

  @NonNull
  public final ImageView ivHeaderMore;

  @NonNull
  public final ImageView ivHeaderTopicCover;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvHeaderBtn;

  @NonNull
  public final TextView tvHeaderTopicName;

  @NonNull
  public final TextView tvUserNickname;

  private HomeItemLayoutTopicFlowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopicFlowHeaderLayout, @NonNull ImageView ivHeaderMore,
      @NonNull ImageView ivHeaderTopicCover, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvHeaderBtn, @NonNull TextView tvHeaderTopicName,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.clTopicFlowHeaderLayout = clTopicFlowHeaderLayout;
    this.ivHeaderMore = ivHeaderMore;
    this.ivHeaderTopicCover = ivHeaderTopicCover;
    this.ivUserAvatar = ivUserAvatar;
    this.tvHeaderBtn = tvHeaderBtn;
    this.tvHeaderTopicName = tvHeaderTopicName;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutTopicFlowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutTopicFlowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params from parent
    // without adding it. The addView step attaches it only on request, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_layout_topic_flow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutTopicFlowHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException instead of the missing-view error.
    ConstraintLayout clTopicFlowHeaderLayout = (ConstraintLayout) rootView;

    // On a missing view, break out with its id to report it
    int viewId;
    missingId: {
      viewId = R.id.iv_header_more;
      ImageView ivHeaderMore = ViewBindings.findChildViewById(rootView, viewId);
      if (ivHeaderMore == null) {
        break missingId;
      }

      viewId = R.id.iv_header_topic_cover;
      ImageView ivHeaderTopicCover = ViewBindings.findChildViewById(rootView, viewId);
      if (ivHeaderTopicCover == null) {
        break missingId;
      }

      viewId = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, viewId);
      if (ivUserAvatar == null) {
        break missingId;
      }

      viewId = R.id.tv_header_btn;
      TextView tvHeaderBtn = ViewBindings.findChildViewById(rootView, viewId);
      if (tvHeaderBtn == null) {
        break missingId;
      }

      viewId = R.id.tv_header_topic_name;
      TextView tvHeaderTopicName = ViewBindings.findChildViewById(rootView, viewId);
      if (tvHeaderTopicName == null) {
        break missingId;
      }

      // This is the last of the six lookups. Reaching the return means every child was found,
      // which matches the six non-null view fields.
      viewId = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, viewId);
      if (tvUserNickname == null) {
        break missingId;
      }

      return new HomeItemLayoutTopicFlowHeaderBinding((ConstraintLayout) rootView,
          clTopicFlowHeaderLayout, ivHeaderMore, ivHeaderTopicCover, ivUserAvatar, tvHeaderBtn,
          tvHeaderTopicName, tvUserNickname);
    }
    // getResourceName turns the numeric id into its qualified resource name, so a missing avatar
    // gives a message ending in id/iv_user_avatar. If both iv_header_more and iv_user_avatar are
    // absent, only iv_header_more is reported, because it is searched first.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
