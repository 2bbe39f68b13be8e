/*
 * Holds typed references to the views of the home topic layout, whose root is a CoordinatorLayout.
 * Callers either use an inflate overload, which ends in bind, or call bind on a view that is
 * already inflated. bind looks up each child by ID in a fixed order and builds the binding only
 * when every one is found. The first missing view aborts the build with an exception naming its
 * ID. The search bar is an included layout, so it is exposed as its own nested binding rather than
 * as a single view.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.dorlenia.common.databinding.HomeLayoutSearchBinding;
import com.dorlenia.common.widget.drag.DragContainer;
import com.dorlenia.common.widget.scroll.JudgeNestedScrollView;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * view tree it was bound to; a new tree needs a new instance.
 */
public final class HomeFragmentHomeTopicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Banner bannerRl;

  @NonNull
  public final RecyclerView circleLv;

  @NonNull
  public final ImageView imgNoData;

  /**
   * Nested binding for the included search layout, built from the view found under
   * layout_home_search; its own views are reached through this object.
   */
  @NonNull
  public final HomeLayoutSearchBinding layoutHomeSearch;

  @NonNull
  public final FrameLayout layoutJudgeRecycle;

  @NonNull
  public final LinearLayout layoutJudgeScrollTop;

  @NonNull
  public final LinearLayout llTopicTop;

  @NonNull
  public final ImageView paperLogoIv;

  @NonNull
  public final RelativeLayout paperRl;

  @NonNull
  public final RecyclerView paperRv;

  @NonNull
  public final TextView paperTime;

  /**
   * This is not a separate child: bind fills it with the root view itself, so parent and getRoot()
   * return the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final DragContainer rvDragView;

  @NonNull
  public final RecyclerView rvJoinTopic;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicAll;

  @NonNull
  public final TextView tvTopicRecommendText;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores them.
   */
  private HomeFragmentHomeTopicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner bannerRl, @NonNull RecyclerView circleLv, @NonNull ImageView imgNoData,
      @NonNull HomeLayoutSearchBinding layoutHomeSearch,
      @NonNull FrameLayout layoutJudgeRecycle, @NonNull LinearLayout layoutJudgeScrollTop,
      @NonNull LinearLayout llTopicTop, @NonNull ImageView paperLogoIv,
      @NonNull RelativeLayout paperRl, @NonNull RecyclerView paperRv, @NonNull TextView paperTime,
      @NonNull CoordinatorLayout parent, @NonNull DragContainer rvDragView,
      @NonNull RecyclerView rvJoinTopic, @NonNull JudgeNestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRl, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicAll, @NonNull TextView tvTopicRecommendText,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.bannerRl = bannerRl;
    this.circleLv = circleLv;
    this.imgNoData = imgNoData;
    this.layoutHomeSearch = layoutHomeSearch;
    this.layoutJudgeRecycle = layoutJudgeRecycle;
    this.layoutJudgeScrollTop = layoutJudgeScrollTop;
    this.llTopicTop = llTopicTop;
    this.paperLogoIv = paperLogoIv;
    this.paperRl = paperRl;
    this.paperRv = paperRv;
    this.paperTime = paperTime;
    this.parent = parent;
    this.rvDragView = rvDragView;
    this.rvJoinTopic = rvJoinTopic;
    this.scrollView = scrollView;
    this.smartRl = smartRl;
    this.tvTitle = tvTitle;
    this.tvTopicAll = tvTopicAll;
    this.tvTopicRecommendText = tvTopicRecommendText;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static HomeFragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true: parent only
    // supplies layout parameters here, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.home_fragment_home_topic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite its @Nullable mark, or this
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeTopicBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the missing view. For
    // example, if banner_rl is found but circle_lv is not, id equals R.id.circle_lv at the break
    // and the message names circle_lv.
    int id;
    // Leaving this labeled block by any break skips the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.banner_rl;
      Banner bannerRl = ViewBindings.findChildViewById(rootView, id);
      if (bannerRl == null) {
        break missingId;
      }

      id = R.id.circle_lv;
      RecyclerView circleLv = ViewBindings.findChildViewById(rootView, id);
      if (circleLv == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.layout_home_search;
      View layoutHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeSearch == null) {
        break missingId;
      }
      // The search view is found as a plain View and then handed to the nested binding's bind; any
      // exception raised there propagates as is, not through the missing-ID message below.
      HomeLayoutSearchBinding binding_layoutHomeSearch = HomeLayoutSearchBinding.bind(layoutHomeSearch);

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

      id = R.id.ll_topic_top;
      LinearLayout llTopicTop = ViewBindings.findChildViewById(rootView, id);
      if (llTopicTop == null) {
        break missingId;
      }

      id = R.id.paper_logo_iv;
      ImageView paperLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (paperLogoIv == null) {
        break missingId;
      }

      id = R.id.paper_rl;
      RelativeLayout paperRl = ViewBindings.findChildViewById(rootView, id);
      if (paperRl == null) {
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

      // parent is not looked up: it is the root cast to CoordinatorLayout. If the root is another
      // type, this cast throws ClassCastException, but only after every earlier lookup has
      // succeeded.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.rv_drag_view;
      DragContainer rvDragView = ViewBindings.findChildViewById(rootView, id);
      if (rvDragView == null) {
        break missingId;
      }

      id = R.id.rv_join_topic;
      RecyclerView rvJoinTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvJoinTopic == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      JudgeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_rl;
      SmartRefreshLayout smartRl = ViewBindings.findChildViewById(rootView, id);
      if (smartRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_all;
      TextView tvTopicAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAll == null) {
        break missingId;
      }

      id = R.id.tv_topic_recommend_text;
      TextView tvTopicRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicRecommendText == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and parent hold the same
      // object.
      return new HomeFragmentHomeTopicBinding((CoordinatorLayout) rootView, bannerRl, circleLv,
          imgNoData, binding_layoutHomeSearch, layoutJudgeRecycle, layoutJudgeScrollTop,
          llTopicTop, paperLogoIv, paperRl, paperRv, paperTime, parent, rvDragView, rvJoinTopic,
          scrollView, smartRl, tvTitle, tvTopicAll, tvTopicRecommendText, tvTopicTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // the exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
