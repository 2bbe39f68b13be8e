/*
 * Binds one row of the common_item_forward_list layout: a photo, two tag images and three text
 * views under a LinearLayout root. inflate builds the row and bind resolves all six children by id
 * in a fixed order, stopping at the first one absent. bind can also be applied to an existing row
 * view.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

public final class CommonItemForwardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentInfo;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView tagLabel;

  @NonNull
  public final ImageView tagVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private CommonItemForwardListBinding(@NonNull LinearLayout rootView, @NonNull TextView commentInfo, @NonNull ImageView ivPhoto, @NonNull ImageView tagLabel, @NonNull ImageView tagVip, @NonNull TextView tvContent, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.commentInfo = commentInfo;
    this.ivPhoto = ivPhoto;
    this.tagLabel = tagLabel;
    this.tagVip = tagVip;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemForwardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemForwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. Attachment is left to the check below, which calls
    // addView and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_forward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemForwardListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run comment_info, iv_photo, tag_label, tag_vip, tv_content, tv_nick_name, and id is
    // reassigned before each. If, say, tag_vip is missing, the break leaves id equal to
    // R.id.tag_vip and the message names it.
    missingId: {
      id = R.id.comment_info;
      TextView commentInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentInfo == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; throws ClassCastException if the root is not
      // a LinearLayout.
      return new CommonItemForwardListBinding((LinearLayout) rootView, commentInfo, ivPhoto, tagLabel, tagVip, tvContent, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
