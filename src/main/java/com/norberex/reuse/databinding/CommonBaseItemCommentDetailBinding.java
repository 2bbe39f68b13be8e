/*
 * Typed view holder for the common_base_item_comment_detail layout, keeping its ConstraintLayout
 * root and ten child views. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then hand the root to bind. bind looks up each id in a fixed order and builds the
 * holder only when every view is found. Otherwise it throws for the first id that is missing.
 * Because the constructor is private, every instance comes from bind, and all of its fields are
 * therefore non-null.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

/**
 * Viewbinding for common_base_item_comment_detail
 */
public final class CommonBaseItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentInfo;

  /**
   * This field refers to the stub itself; once the stub is inflated it leaves the hierarchy, so
   * the inflated content has to be taken from the inflate result, not from this field.
   */
  @NonNull
  public final ViewStub contentL;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView ivLoveNum;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tagAuthor;

  @NonNull
  public final ImageView tagHot;

  @NonNull
  public final ImageView tagLabel;

  @NonNull
  public final ImageView tagVip;

  @NonNull
  public final TextView tvNickName;

  private CommonBaseItemCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentInfo, @NonNull ViewStub contentL, @NonNull ImageView ivLove,
      @NonNull TextView ivLoveNum, @NonNull ImageView ivPhoto, @NonNull TextView tagAuthor,
      @NonNull ImageView tagHot, @NonNull ImageView tagLabel, @NonNull ImageView tagVip,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.commentInfo = commentInfo;
    this.contentL = contentL;
    this.ivLove = ivLove;
    this.ivLoveNum = ivLoveNum;
    this.ivPhoto = ivPhoto;
    this.tagAuthor = tagAuthor;
    this.tagHot = tagHot;
    this.tagLabel = tagLabel;
    this.tagVip = tagVip;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBaseItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBaseItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the binding's root is the
    // layout's own root and never the parent. A caller passing attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.common_base_item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBaseItemCommentDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below.
    missingId: {
      id = R.id.comment_info;
      TextView commentInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentInfo == null) {
        break missingId;
      }

      id = R.id.content_l;
      ViewStub contentL = ViewBindings.findChildViewById(rootView, id);
      if (contentL == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_love_num;
      TextView ivLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveNum == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tag_author;
      TextView tagAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tagAuthor == null) {
        break missingId;
      }

      id = R.id.tag_hot;
      ImageView tagHot = ViewBindings.findChildViewById(rootView, id);
      if (tagHot == null) {
        break missingId;
      }

      id = R.id.tag_label;
      ImageView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tag_vip;
      ImageView tagVip = ViewBindings.findChildViewById(rootView, id);
      if (tagVip == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise this
      // throws ClassCastException.
      return new CommonBaseItemCommentDetailBinding((ConstraintLayout) rootView, commentInfo,
          contentL, ivLove, ivLoveNum, ivPhoto, tagAuthor, tagHot, tagLabel, tagVip, tvNickName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tag_hot yields a
    // message like "Missing required view with ID: com.norberex.reuse:id/tag_hot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
