/*
 * Holds typed references to every view of the activity detail layout, with three included layouts
 * kept as bindings of their own. inflate builds the view tree and passes its root to bind. bind
 * looks children up by id in a fixed order and stops at the first absent one, and the private
 * constructor only stores the results. Callers reach views through the public fields and the whole
 * tree through getRoot.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlenia.active.R;
import com.dorlenia.active.databinding.ItemActiveContentBinding;
import com.dorlenia.active.databinding.LayoutActiveTabBinding;
import com.dorlenia.common.databinding.CommonItemCreativeTopicBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_active_detail, the page of a topic activity or a product trial.
 */
public final class ActivityActiveDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given root to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appTestBar;

  /**
   * This field is a binding, not a View, so its children are reached through its own fields;
   * layoutTopic and tablayout work the same way.
   */
  @NonNull
  public final ItemActiveContentBinding layoutDetailContent;

  @NonNull
  public final CommonItemCreativeTopicBinding layoutTopic;

  @NonNull
  public final SmartRefreshLayout refreshTest;

  @NonNull
  public final Button releaseBtn;

  @NonNull
  public final LayoutActiveTabBinding tablayout;

  @NonNull
  public final LinearLayout testApplyLl;

  @NonNull
  public final TextView testApplyTx;

  @NonNull
  public final ImageView testBackImg;

  @NonNull
  public final ImageView testCoverImg;

  @NonNull
  public final ImageView testShareImg;

  @NonNull
  public final TextView testTitleToolbar;

  @NonNull
  public final ViewPager testViewpager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvImportProduct;

  /**
   * Refers to the stub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this field then points at nothing on screen.
   */
  @NonNull
  public final ViewStub viewLoad;

  /**
   * Only stores references, because bind, its sole caller, has already checked every view.
   */
  private ActivityActiveDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appTestBar, @NonNull ItemActiveContentBinding layoutDetailContent, @NonNull CommonItemCreativeTopicBinding layoutTopic, @NonNull SmartRefreshLayout refreshTest, @NonNull Button releaseBtn, @NonNull LayoutActiveTabBinding tablayout, @NonNull LinearLayout testApplyLl, @NonNull TextView testApplyTx, @NonNull ImageView testBackImg, @NonNull ImageView testCoverImg, @NonNull ImageView testShareImg, @NonNull TextView testTitleToolbar, @NonNull ViewPager testViewpager, @NonNull Toolbar toolbar, @NonNull TextView tvImportProduct, @NonNull ViewStub viewLoad) {
    this.rootView = rootView;
    this.appTestBar = appTestBar;
    this.layoutDetailContent = layoutDetailContent;
    this.layoutTopic = layoutTopic;
    this.refreshTest = refreshTest;
    this.releaseBtn = releaseBtn;
    this.tablayout = tablayout;
    this.testApplyLl = testApplyLl;
    this.testApplyTx = testApplyTx;
    this.testBackImg = testBackImg;
    this.testCoverImg = testCoverImg;
    this.testShareImg = testShareImg;
    this.testTitleToolbar = testTitleToolbar;
    this.testViewpager = testViewpager;
    this.toolbar = toolbar;
    this.tvImportProduct = tvImportProduct;
    this.viewLoad = viewLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the layout's own root, which bind
    // needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so after any break the shared id names the view that was
    // not found. Views are checked in the order written here.
    missingId: {
      id = R.id.app_test_bar;
      AppBarLayout appTestBar = ViewBindings.findChildViewById(rootView, id);
      if (appTestBar == null) {
        break missingId;
      }

      id = R.id.layout_detail_content;
      View layoutDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailContent == null) {
        break missingId;
      }
      // The included layout is bound at once, before the next id is checked, so its own lookups
      // run in the middle of this sequence.
      ItemActiveContentBinding binding_layoutDetailContent = ItemActiveContentBinding.bind(layoutDetailContent);

      id = R.id.layout_topic;
      View layoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic == null) {
        break missingId;
      }
      CommonItemCreativeTopicBinding binding_layoutTopic = CommonItemCreativeTopicBinding.bind(layoutTopic);

      id = R.id.refresh_test;
      SmartRefreshLayout refreshTest = ViewBindings.findChildViewById(rootView, id);
      if (refreshTest == null) {
        break missingId;
      }

      id = R.id.release_btn;
      Button releaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (releaseBtn == null) {
        break missingId;
      }

      id = R.id.tablayout;
      View tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }
      // The third included layout is handled like the other two: it is found as a plain View and
      // then wrapped by its own binding class.
      LayoutActiveTabBinding binding_tablayout = LayoutActiveTabBinding.bind(tablayout);

      id = R.id.test_apply_ll;
      LinearLayout testApplyLl = ViewBindings.findChildViewById(rootView, id);
      if (testApplyLl == null) {
        break missingId;
      }

      id = R.id.test_apply_tx;
      TextView testApplyTx = ViewBindings.findChildViewById(rootView, id);
      if (testApplyTx == null) {
        break missingId;
      }

      id = R.id.test_back_img;
      ImageView testBackImg = ViewBindings.findChildViewById(rootView, id);
      if (testBackImg == null) {
        break missingId;
      }

      id = R.id.test_cover_img;
      ImageView testCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (testCoverImg == null) {
        break missingId;
      }

      id = R.id.test_share_img;
      ImageView testShareImg = ViewBindings.findChildViewById(rootView, id);
      if (testShareImg == null) {
        break missingId;
      }

      id = R.id.test_title_toolbar;
      TextView testTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (testTitleToolbar == null) {
        break missingId;
      }

      id = R.id.test_viewpager;
      ViewPager testViewpager = ViewBindings.findChildViewById(rootView, id);
      if (testViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_import_product;
      TextView tvImportProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvImportProduct == null) {
        break missingId;
      }

      id = R.id.view_load;
      ViewStub viewLoad = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, with the three included layouts passed as
      // their bindings rather than as views.
      return new ActivityActiveDetailBinding((ConstraintLayout) rootView, appTestBar, binding_layoutDetailContent, binding_layoutTopic, refreshTest, releaseBtn, binding_tablayout, testApplyLl, testApplyTx, testBackImg, testCoverImg, testShareImg, testTitleToolbar, testViewpager, toolbar, tvImportProduct, viewLoad);
    }
    // getResourceName gives the full name of the missing id, for example a name ending in
    // refresh_test if that was the first absent view. The exception is thrown instead of returning
    // a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
