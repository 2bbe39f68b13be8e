/*
 * Holds direct references to the views of one inflated home_item_search_content_dynamic layout: a
 * checkbox, three image views, four text views and the ConstraintLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each required child by id and
 * throws with the resource name of the first one missing, before any instance exists. The private
 * constructor is reached only from bind after every check, so a returned binding never holds a
 * null view. The root is exposed twice, through getRoot and through the parent field.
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

public final class HomeItemSearchContentDynamicBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind stores the same object in parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLikeCheck;

  @NonNull
  public final ImageView ivDynamicPic;

  @NonNull
  public final ImageView ivLikeHeader;

  @NonNull
  public final ImageView ivShortVideo;

  /**
   * Not found by id: bind casts the root to ConstraintLayout and stores it here, so parent and
   * getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvDynamicDesc;

  @NonNull
  public final TextView tvFromFocus;

  @NonNull
  public final TextView tvLikeCounts;

  @NonNull
  public final TextView tvLikeName;

  private HomeItemSearchContentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLikeCheck, @NonNull ImageView ivDynamicPic,
      @NonNull ImageView ivLikeHeader, @NonNull ImageView ivShortVideo,
      @NonNull ConstraintLayout parent, @NonNull TextView tvDynamicDesc,
      @NonNull TextView tvFromFocus, @NonNull TextView tvLikeCounts,
      @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.cbLikeCheck = cbLikeCheck;
    this.ivDynamicPic = ivDynamicPic;
    this.ivLikeHeader = ivLikeHeader;
    this.ivShortVideo = ivShortVideo;
    this.parent = parent;
    this.tvDynamicDesc = tvDynamicDesc;
    this.tvFromFocus = tvFromFocus;
    this.tvLikeCounts = tvLikeCounts;
    this.tvLikeName = tvLikeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static HomeItemSearchContentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSearchContentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_search_content_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSearchContentDynamicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // id always holds the id being searched for, so after a break it names the missing view.
      // Lookups run in this fixed order and stop at the first miss: if iv_dynamic_pic and
      // tv_like_name are both absent, the message names only iv_dynamic_pic.
      id = R.id.cb_like_check;
      // findChildViewById returns null when no view below the root has this id. A view with this
      // id but of another class fails with ClassCastException at this assignment instead of
      // breaking out.
      CheckBox cbLikeCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbLikeCheck == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_pic;
      ImageView ivDynamicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPic == null) {
        break missingId;
      }

      id = R.id.iv_like_header;
      ImageView ivLikeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeHeader == null) {
        break missingId;
      }

      id = R.id.iv_short_video;
      ImageView ivShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShortVideo == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the four earlier lookups have succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_dynamic_desc;
      TextView tvDynamicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDesc == null) {
        break missingId;
      }

      id = R.id.tv_from_focus;
      TextView tvFromFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFromFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_counts;
      TextView tvLikeCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCounts == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      return new HomeItemSearchContentDynamicBinding((ConstraintLayout) rootView, cbLikeCheck,
          ivDynamicPic, ivLikeHeader, ivShortVideo, parent, tvDynamicDesc, tvFromFocus,
          tvLikeCounts, tvLikeName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
