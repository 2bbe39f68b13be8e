/*
 * Binds the shop_activity_topic_manager_list layout, whose root is a SmartRefreshLayout from the
 * SmartRefresh library, also exposed as smartRl. It holds the topic cover, title, description and
 * join count, a manager section with title, count, apply text and a RecyclerView, and a user
 * section with its own RecyclerView. inflate builds the tree and passes it to bind, which requires
 * all twelve id-tagged children and throws naming the first absent one in lookup order.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.topic.R;

public final class ShopActivityTopicManagerListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivTopicCover;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlManage;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final RecyclerView rvUser;

  /**
   * Same object as rootView; bind casts the root into this field rather than finding a child.
   */
  @NonNull
  public final SmartRefreshLayout smartRl;

  @NonNull
  public final TextView tvManagerApply;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvManagerTitle;

  @NonNull
  public final TextView tvTopicDesc;

  /**
   * Filled from the id tv_topic_join_Num; resource ids are case-sensitive, so the layout must keep
   * that exact spelling, capital N included.
   */
  @NonNull
  public final TextView tvTopicJoinNum;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserTitle;

  private ShopActivityTopicManagerListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivTopicCover, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlManage, @NonNull RecyclerView rvManager,
      @NonNull RecyclerView rvUser, @NonNull SmartRefreshLayout smartRl,
      @NonNull TextView tvManagerApply, @NonNull TextView tvManagerCount,
      @NonNull TextView tvManagerTitle, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvTopicJoinNum, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.llUser = llUser;
    this.rlManage = rlManage;
    this.rvManager = rvManager;
    this.rvUser = rvUser;
    this.smartRl = smartRl;
    this.tvManagerApply = tvManagerApply;
    this.tvManagerCount = tvManagerCount;
    this.tvManagerTitle = tvManagerTitle;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicJoinNum = tvTopicJoinNum;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopActivityTopicManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivityTopicManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params because attachToRoot is false; the root is
    // added below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_activity_topic_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivityTopicManagerListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    // Lookups run in field-name order, and id always holds the last one tried; if both rv_manager
    // and tv_topic_title are missing, the message names rv_manager.
    missingId: {
      id = R.id.iv_topic_cover;
      ImageView ivTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_manage;
      RelativeLayout rlManage = ViewBindings.findChildViewById(rootView, id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.rv_manager;
      RecyclerView rvManager = ViewBindings.findChildViewById(rootView, id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      // The root cast comes after five lookups, so any of those missing ids is reported before a
      // root of the wrong type raises ClassCastException.
      SmartRefreshLayout smartRl = (SmartRefreshLayout) rootView;

      id = R.id.tv_manager_apply;
      TextView tvManagerApply = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerApply == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tv_manager_title;
      TextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      // The id keeps a capital N unlike the other ids; changing its case in the layout alone would
      // make this lookup return null and throw.
      id = R.id.tv_topic_join_Num;
      TextView tvTopicJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // Only reached once all twelve lookups are non-null; the root is cast again and passed both
      // as rootView and as smartRl.
      return new ShopActivityTopicManagerListBinding((SmartRefreshLayout) rootView, ivTopicCover,
          llUser, rlManage, rvManager, rvUser, smartRl, tvManagerApply, tvManagerCount,
          tvManagerTitle, tvTopicDesc, tvTopicJoinNum, tvTopicTitle, tvUserTitle);
    }
    // The failing id is turned into its package:type/entry name so the thrown message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
