/*
 * Gives typed access to the views of the topic_activity_topic_details layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds an instance only when every lookup succeeds.
 * The view with id layout_common_item_topic_middle is wrapped in its own
 * CommonItemTopicMiddleBinding, so its inner views are reached through that object. If a lookup
 * fails, bind throws a NullPointerException naming that resource id, so a partly filled binding is
 * never returned.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.common.databinding.CommonItemTopicMiddleBinding;
import com.dorlenia.topic.R;

import skin.support.design.widget.SkinMaterialTabLayout;

/**
 * Every field is final and set once by the private constructor. A binding therefore reflects the
 * view tree as it was when bind ran, and views added or replaced later are not tracked.
 */
public final class TopicActivityTopicDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. getRoot returns FrameLayout, which the cast in
   * bind guarantees.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final FloatingActionButton fabShopTopicBtn;

  @NonNull
  public final ImageView icToolbarBack;

  @NonNull
  public final ImageView icToolbarMore;

  @NonNull
  public final ImageView imgMoreColumn;

  @NonNull
  public final ImageView ivShopTopicBg;

  @NonNull
  public final ImageView ivShopTopicCover;

  @NonNull
  public final ImageView ivShopTopicTopBg;

  @NonNull
  public final TextView joinTopic;

  /**
   * Holds a nested binding rather than a View. The included layout's own root view is reached
   * through its getRoot.
   */
  @NonNull
  public final CommonItemTopicMiddleBinding layoutCommonItemTopicMiddle;

  @NonNull
  public final View radioView;

  @NonNull
  public final SmartRefreshLayout refreshShopTopic;

  @NonNull
  public final RecyclerView rvShopTopicProclamation;

  @NonNull
  public final Space spaceMargin;

  @NonNull
  public final Toolbar tbShopTopicToolbar;

  @NonNull
  public final SkinMaterialTabLayout tlShopTopicTabLayout;

  @NonNull
  public final View topContentLine;

  @NonNull
  public final TextView tvShopJoinCount;

  @NonNull
  public final TextView tvShopTopicName;

  @NonNull
  public final TextView tvShopTopicTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 vpShopTopicPager;

  /**
   * After a ViewStub inflates, it removes itself from its parent. This field keeps pointing at the
   * detached stub, not at the view it produced.
   */
  @NonNull
  public final ViewStub vsNoPermission;

  /**
   * Only bind calls this constructor, so every instance has passed all of the null checks.
   */
  private TopicActivityTopicDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clTopContent,
      @NonNull FloatingActionButton fabShopTopicBtn, @NonNull ImageView icToolbarBack,
      @NonNull ImageView icToolbarMore, @NonNull ImageView imgMoreColumn,
      @NonNull ImageView ivShopTopicBg, @NonNull ImageView ivShopTopicCover,
      @NonNull ImageView ivShopTopicTopBg, @NonNull TextView joinTopic,
      @NonNull CommonItemTopicMiddleBinding layoutCommonItemTopicMiddle, @NonNull View radioView,
      @NonNull SmartRefreshLayout refreshShopTopic, @NonNull RecyclerView rvShopTopicProclamation,
      @NonNull Space spaceMargin, @NonNull Toolbar tbShopTopicToolbar,
      @NonNull SkinMaterialTabLayout tlShopTopicTabLayout, @NonNull View topContentLine,
      @NonNull TextView tvShopJoinCount, @NonNull TextView tvShopTopicName,
      @NonNull TextView tvShopTopicTitle, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager2 vpShopTopicPager, @NonNull ViewStub vsNoPermission) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTopContent = clTopContent;
    this.fabShopTopicBtn = fabShopTopicBtn;
    this.icToolbarBack = icToolbarBack;
    this.icToolbarMore = icToolbarMore;
    this.imgMoreColumn = imgMoreColumn;
    this.ivShopTopicBg = ivShopTopicBg;
    this.ivShopTopicCover = ivShopTopicCover;
    this.ivShopTopicTopBg = ivShopTopicTopBg;
    this.joinTopic = joinTopic;
    this.layoutCommonItemTopicMiddle = layoutCommonItemTopicMiddle;
    this.radioView = radioView;
    this.refreshShopTopic = refreshShopTopic;
    this.rvShopTopicProclamation = rvShopTopicProclamation;
    this.spaceMargin = spaceMargin;
    this.tbShopTopicToolbar = tbShopTopicToolbar;
    this.tlShopTopicTabLayout = tlShopTopicTabLayout;
    this.topContentLine = topContentLine;
    this.tvShopJoinCount = tvShopJoinCount;
    this.tvShopTopicName = tvShopTopicName;
    this.tvShopTopicTitle = tvShopTopicTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpShopTopicPager = vpShopTopicPager;
    this.vsNoPermission = vsNoPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind, and the one inflate added to the parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static TopicActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActivityTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below, because an inflate call that attaches returns the parent rather than the new
    // layout root.
    View root = inflater.inflate(R.layout.topic_activity_topic_details, parent, false);
    // A true attachToParent with a null parent makes addView fail with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActivityTopicDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out to the throw after this block. Reaching the return inside the
    // block means all 24 views were found.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null when no view with this id exists under rootView. Each null
      // check below relies on that.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.fab_shop_topic_btn;
      FloatingActionButton fabShopTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabShopTopicBtn == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_back;
      ImageView icToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarBack == null) {
        break missingId;
      }

      id = R.id.ic_toolbar_more;
      ImageView icToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (icToolbarMore == null) {
        break missingId;
      }

      id = R.id.img_more_column;
      ImageView imgMoreColumn = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreColumn == null) {
        break missingId;
      }

      id = R.id.iv_shop_topic_bg;
      ImageView ivShopTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicBg == null) {
        break missingId;
      }

      id = R.id.iv_shop_topic_cover;
      ImageView ivShopTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicCover == null) {
        break missingId;
      }

      id = R.id.iv_shop_topic_top_bg;
      ImageView ivShopTopicTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShopTopicTopBg == null) {
        break missingId;
      }

      id = R.id.join_topic;
      TextView joinTopic = ViewBindings.findChildViewById(rootView, id);
      if (joinTopic == null) {
        break missingId;
      }

      id = R.id.layout_common_item_topic_middle;
      View layoutCommonItemTopicMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonItemTopicMiddle == null) {
        break missingId;
      }
      // The nested bind runs at once. A view missing inside the included layout makes it throw
      // here, before radio_view and the later ids are checked, and not from the throw at the end
      // of this method.
      CommonItemTopicMiddleBinding binding_layoutCommonItemTopicMiddle = CommonItemTopicMiddleBinding.bind(layoutCommonItemTopicMiddle);

      id = R.id.radio_view;
      // Typed as plain View, so any view class placed at this id binds without a cast.
      View radioView = ViewBindings.findChildViewById(rootView, id);
      if (radioView == null) {
        break missingId;
      }

      id = R.id.refresh_shop_topic;
      SmartRefreshLayout refreshShopTopic = ViewBindings.findChildViewById(rootView, id);
      if (refreshShopTopic == null) {
        break missingId;
      }

      id = R.id.rv_shop_topic_proclamation;
      RecyclerView rvShopTopicProclamation = ViewBindings.findChildViewById(rootView, id);
      if (rvShopTopicProclamation == null) {
        break missingId;
      }

      id = R.id.space_margin;
      Space spaceMargin = ViewBindings.findChildViewById(rootView, id);
      if (spaceMargin == null) {
        break missingId;
      }

      id = R.id.tb_shop_topic_toolbar;
      Toolbar tbShopTopicToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbShopTopicToolbar == null) {
        break missingId;
      }

      id = R.id.tl_shop_topic_tab_layout;
      SkinMaterialTabLayout tlShopTopicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlShopTopicTabLayout == null) {
        break missingId;
      }

      id = R.id.top_content_line;
      View topContentLine = ViewBindings.findChildViewById(rootView, id);
      if (topContentLine == null) {
        break missingId;
      }

      id = R.id.tv_shop_join_count;
      TextView tvShopJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_topic_name;
      TextView tvShopTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTopicName == null) {
        break missingId;
      }

      id = R.id.tv_shop_topic_title;
      TextView tvShopTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_shop_topic_pager;
      ViewPager2 vpShopTopicPager = ViewBindings.findChildViewById(rootView, id);
      if (vpShopTopicPager == null) {
        break missingId;
      }

      id = R.id.vs_no_permission;
      // This lookup works only while the stub is still in the tree. Once the stub has been
      // inflated, calling bind again on the same root fails on vs_no_permission.
      ViewStub vsNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (vsNoPermission == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, and
      // only after every lookup has passed.
      return new TopicActivityTopicDetailsBinding((FrameLayout) rootView, appBarLayout,
          clTopContent, fabShopTopicBtn, icToolbarBack, icToolbarMore, imgMoreColumn,
          ivShopTopicBg, ivShopTopicCover, ivShopTopicTopBg, joinTopic,
          binding_layoutCommonItemTopicMiddle, radioView, refreshShopTopic,
          rvShopTopicProclamation, spaceMargin, tbShopTopicToolbar, tlShopTopicTabLayout,
          topContentLine, tvShopJoinCount, tvShopTopicName, tvShopTopicTitle, tvToolbarTitle,
          vpShopTopicPager, vsNoPermission);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // com.dorlenia.topic:id/vs_no_permission, so the message names the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. For example, if both tb_shop_topic_toolbar and
    // vp_shop_topic_pager are absent, the message names only the toolbar, because its check runs
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
