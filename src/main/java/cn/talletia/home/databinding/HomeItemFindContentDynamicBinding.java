/*
 * Ties the home_item_find_content_dynamic layout to nine typed child views: a CheckBox, four
 * ImageViews and four TextViews under a ConstraintLayout root. Either inflate overload inflates
 * the layout and passes the root to bind. bind resolves each id in the order the fields are
 * declared and returns a binding only when all nine are present. A caller that already holds an
 * inflated tree, such as a recycled item view, can call bind directly. The binding only keeps
 * references; it sets no view state.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemFindContentDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and cast like the other children; the cast succeeds only if the layout's
   * cb_like_check element is a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox cbLikeCheck;

  @NonNull
  public final ImageView ivDynamicMask;

  @NonNull
  public final ImageView ivDynamicPic;

  @NonNull
  public final ImageView ivLikeHeader;

  @NonNull
  public final ImageView ivShortVideo;

  @NonNull
  public final TextView tvDynamicDesc;

  @NonNull
  public final TextView tvFromContent;

  @NonNull
  public final TextView tvLikeCounts;

  @NonNull
  public final TextView tvLikeName;

  private HomeItemFindContentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLikeCheck, @NonNull ImageView ivDynamicMask,
      @NonNull ImageView ivDynamicPic, @NonNull ImageView ivLikeHeader,
      @NonNull ImageView ivShortVideo, @NonNull TextView tvDynamicDesc,
      @NonNull TextView tvFromContent, @NonNull TextView tvLikeCounts,
      @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.cbLikeCheck = cbLikeCheck;
    this.ivDynamicMask = ivDynamicMask;
    this.ivDynamicPic = ivDynamicPic;
    this.ivLikeHeader = ivLikeHeader;
    this.ivShortVideo = ivShortVideo;
    this.tvDynamicDesc = tvDynamicDesc;
    this.tvFromContent = tvFromContent;
    this.tvLikeCounts = tvLikeCounts;
    this.tvLikeName = tvLikeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent,
    // while leaving the choice to add it to the attachToParent branch.
    View root = inflater.inflate(R.layout.home_item_find_content_dynamic, parent, false);
    // A parent is needed whenever this is true; a null parent here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Nine checks run in sequence, and the first null jumps out of the block. For example, with
    // cb_like_check missing, none of the other eight lookups run and the CheckBox's id is
    // reported.
    missingId: {
      id = R.id.cb_like_check;
      CheckBox cbLikeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbLikeCheck == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_mask;
      ImageView ivDynamicMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicMask == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_pic;
      ImageView ivDynamicPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPic == null) {
        break missingId;
      }

      id = R.id.iv_like_header;
      ImageView ivLikeHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLikeHeader == null) {
        break missingId;
      }

      id = R.id.iv_short_video;
      ImageView ivShortVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideo == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_desc;
      TextView tvDynamicDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDesc == null) {
        break missingId;
      }

      id = R.id.tv_from_content;
      TextView tvFromContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromContent == null) {
        break missingId;
      }

      id = R.id.tv_like_counts;
      TextView tvLikeCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCounts == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      // All nine lookups succeeded. The view passed in becomes the root, so later getRoot calls
      // return this exact instance.
      return new HomeItemFindContentDynamicBinding((ConstraintLayout) rootView, cbLikeCheck,
          ivDynamicMask, ivDynamicPic, ivLikeHeader, ivShortVideo, tvDynamicDesc, tvFromContent,
          tvLikeCounts, tvLikeName);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
