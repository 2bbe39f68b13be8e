/*
 * Binds the find index layout: a FrameLayout root holding a Banner, a SmartRefreshLayout, two
 * judge containers, a paper image, a time TextView, a paper RecyclerView and a tab-list
 * RecyclerView. inflate builds the tree and forwards the root to bind, which resolves eight
 * children by ID one after another. The first lookup that returns null stops the sequence, and its
 * ID is resolved to a resource name and thrown in a NullPointerException. Otherwise all eight
 * children, with the root cast to FrameLayout, go to the private constructor.
 */
package com.dorlenia.topic.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dorlenia.topic.R;

public final class CircleFragmentFindIndexOptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Banner widget from the com.youth.banner library, found under banner_rl.
   */
  @NonNull
  public final Banner bannerRl;

  @NonNull
  public final FrameLayout layoutJudgeRecycle;

  @NonNull
  public final LinearLayout layoutJudgeScrollTop;

  @NonNull
  public final ImageView paperImg;

  @NonNull
  public final RecyclerView paperRv;

  @NonNull
  public final TextView paperTime;

  @NonNull
  public final RecyclerView rvFindTabList;

  /**
   * Unlike in the member-list binding, smartRl here is a child found under smart_rl, not the root,
   * which is a FrameLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartRl;

  private CircleFragmentFindIndexOptBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerRl, @NonNull FrameLayout layoutJudgeRecycle,
      @NonNull LinearLayout layoutJudgeScrollTop, @NonNull ImageView paperImg,
      @NonNull RecyclerView paperRv, @NonNull TextView paperTime,
      @NonNull RecyclerView rvFindTabList, @NonNull SmartRefreshLayout smartRl) {
    this.rootView = rootView;
    this.bannerRl = bannerRl;
    this.layoutJudgeRecycle = layoutJudgeRecycle;
    this.layoutJudgeScrollTop = layoutJudgeScrollTop;
    this.paperImg = paperImg;
    this.paperRv = paperRv;
    this.paperTime = paperTime;
    this.rvFindTabList = rvFindTabList;
    this.smartRl = smartRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentFindIndexOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, no layout params from one and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentFindIndexOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root and bind
    // receives it; attaching is done by addView below when asked.
    View root = inflater.inflate(R.layout.circle_fragment_find_index_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentFindIndexOptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The lookup order is banner_rl, layout_judge_recycle, layout_judge_scroll_top, paper_img,
    // paper_rv, paper_time, rv_find_tab_list, smart_rl. If paper_img and smart_rl are both
    // missing, the fourth lookup breaks out and only paper_img is reported.
    missingId: {
      id = R.id.banner_rl;
      Banner bannerRl = ViewBindings.findChildViewById(rootView, id);
      if (bannerRl == null) {
        break missingId;
      }

      id = R.id.layout_judge_recycle;
      FrameLayout layoutJudgeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudgeRecycle == null) {
        break missingId;
      }

      id = R.id.layout_judge_scroll_top;
      LinearLayout layoutJudgeScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudgeScrollTop == null) {
        break missingId;
      }

      id = R.id.paper_img;
      ImageView paperImg = ViewBindings.findChildViewById(rootView, id);
      if (paperImg == null) {
        break missingId;
      }

      id = R.id.paper_rv;
      RecyclerView paperRv = ViewBindings.findChildViewById(rootView, id);
      if (paperRv == null) {
        break missingId;
      }

      id = R.id.paper_time;
      TextView paperTime = ViewBindings.findChildViewById(rootView, id);
      if (paperTime == null) {
        break missingId;
      }

      id = R.id.rv_find_tab_list;
      RecyclerView rvFindTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvFindTabList == null) {
        break missingId;
      }

      id = R.id.smart_rl;
      // findChildViewById returns the view as the declared type, so an ID that points to a view of
      // another class fails with ClassCastException rather than with the missing-ID message.
      SmartRefreshLayout smartRl = ViewBindings.findChildViewById(rootView, id);
      if (smartRl == null) {
        break missingId;
      }

      // All eight references are non-null at this point, as the @NonNull fields require.
      return new CircleFragmentFindIndexOptBinding((FrameLayout) rootView, bannerRl,
          layoutJudgeRecycle, layoutJudgeScrollTop, paperImg, paperRv, paperTime, rvFindTabList,
          smartRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
