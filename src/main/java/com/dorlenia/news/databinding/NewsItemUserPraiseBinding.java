/*
 * Gives typed access to the views of the news_item_user_praise layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind finds six
 * child views by ID in order, then builds the binding. The first missing view stops bind with a
 * NullPointerException that carries that view's resource name.
 */
package com.dorlenia.news.databinding;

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

import com.dorlenia.news.R;

/**
 * Built only through bind; its six child fields and root are fixed for the life of the binding.
 */
public final class NewsItemUserPraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContentCover;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvPraiseMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only with views that were all found; ImageView and TextView arguments must keep this
   * order to land in the right fields.
   */
  private NewsItemUserPraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContentCover, @NonNull ImageView imgUserAvatar,
      @NonNull TextView tvContentDesc, @NonNull TextView tvPraiseMore, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgContentCover = imgContentCover;
    this.imgUserAvatar = imgUserAvatar;
    this.tvContentDesc = tvContentDesc;
    this.tvPraiseMore = tvPraiseMore;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemUserPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemUserPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but left detached; it is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.news_item_user_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static NewsItemUserPraiseBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id still set to the missing view's ID. For example, a
    // missing tv_time leaves id as R.id.tv_time after the four earlier lookups succeed.
    missingId: {
      id = R.id.img_content_cover;
      ImageView imgContentCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContentCover == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_praise_more;
      TextView tvPraiseMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new NewsItemUserPraiseBinding((ConstraintLayout) rootView, imgContentCover,
          imgUserAvatar, tvContentDesc, tvPraiseMore, tvTime, tvUserName);
    }
    // Converts the numeric ID into its full resource name so the exception message can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
