/*
 * Binds the my_item_poster_rank layout, a FrameLayout root, to seven typed views: an image, a
 * LinearLayout container and five text views. Construction goes one way only: inflate creates the
 * view tree and calls bind. bind resolves every child by id before the private constructor runs,
 * so all fields are non-null once an instance exists. If a child is missing, bind throws a
 * NullPointerException carrying the resource name of the first missing id, and no binding is
 * created.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemPosterRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final LinearLayout llRankNum;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemScore;

  @NonNull
  public final TextView tvRankNum;

  private MyItemPosterRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemImg,
      @NonNull LinearLayout llRankNum, @NonNull TextView tvItemCount,
      @NonNull TextView tvItemDesc, @NonNull TextView tvItemName, @NonNull TextView tvItemScore,
      @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.llRankNum = llRankNum;
    this.tvItemCount = tvItemCount;
    this.tvItemDesc = tvItemDesc;
    this.tvItemName = tvItemName;
    this.tvItemScore = tvItemScore;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemPosterRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemPosterRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the call returns the new root, which
    // bind later casts to FrameLayout.
    View root = inflater.inflate(R.layout.my_item_poster_rank, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemPosterRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Seven lookups run in field order. id is reassigned before each one, so on a break it holds
      // the id of the lookup that just returned null.
      id = R.id.iv_item_img;
      ImageView ivItemImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.ll_rank_num;
      LinearLayout llRankNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRankNum == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_score;
      TextView tvItemScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemScore == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      return new MyItemPosterRankBinding((FrameLayout) rootView, ivItemImg, llRankNum, tvItemCount,
          tvItemDesc, tvItemName, tvItemScore, tvRankNum);
    }
    // Reached only through a break; when all seven lookups succeed, the method returns inside the
    // block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
