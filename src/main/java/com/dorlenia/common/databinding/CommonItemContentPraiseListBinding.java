/*
 * Binds the common_item_content_praise_list layout, a LinearLayout root holding a text, a count
 * text inside its own LinearLayout, an image and a RecyclerView. inflate creates the tree detached
 * and attaches it only on request, then bind resolves the five child views by id and reuses the
 * root itself as likeContent. Any absent child stops bind with a NullPointerException that names
 * the missing resource, so a partially filled binding is never returned.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;

public final class CommonItemContentPraiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLikeTv;

  @NonNull
  public final LinearLayout likeContent;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LinearLayout likeNumLin;

  @NonNull
  public final ImageView love;

  @NonNull
  public final RecyclerView userImgRv;

  private CommonItemContentPraiseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyLikeTv, @NonNull LinearLayout likeContent, @NonNull TextView likeNum,
      @NonNull LinearLayout likeNumLin, @NonNull ImageView love,
      @NonNull RecyclerView userImgRv) {
    this.rootView = rootView;
    this.emptyLikeTv = emptyLikeTv;
    this.likeContent = likeContent;
    this.likeNum = likeNum;
    this.likeNumLin = likeNumLin;
    this.love = love;
    this.userImgRv = userImgRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemContentPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemContentPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_content_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemContentPraiseListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently sought, which is what lets the code after the block
    // report which one was missing, e.g. R.id.love when empty_like_tv, like_num and like_num_lin
    // were all found.
    missingId: {
      id = R.id.empty_like_tv;
      TextView emptyLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikeTv == null) {
        break missingId;
      }

      // likeContent needs no lookup because it is the root view; it and rootView therefore refer
      // to the same LinearLayout, and the cast throws ClassCastException if the root is some other
      // type.
      LinearLayout likeContent = (LinearLayout) rootView;

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.like_num_lin;
      LinearLayout likeNumLin = ViewBindings.findChildViewById(rootView, id);
      if (likeNumLin == null) {
        break missingId;
      }

      id = R.id.love;
      ImageView love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.user_img_rv;
      RecyclerView userImgRv = ViewBindings.findChildViewById(rootView, id);
      if (userImgRv == null) {
        break missingId;
      }

      return new CommonItemContentPraiseListBinding((LinearLayout) rootView, emptyLikeTv,
          likeContent, likeNum, likeNumLin, love, userImgRv);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
