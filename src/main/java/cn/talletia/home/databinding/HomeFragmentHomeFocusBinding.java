/*
 * Binds home_fragment_home_focus, a CoordinatorLayout root with a JudgeNestedScrollView, an
 * included search bar, a FrameLayout, a RecyclerView and a SmartRefreshLayout. inflate builds the
 * tree and calls bind, which resolves the five children in declaration order and turns the
 * included search bar into its own HomeLayoutSearchBinding. The first absent child aborts binding
 * with a NullPointerException naming its id, so a partly filled binding is never returned.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.common.databinding.HomeLayoutSearchBinding;
import com.dorlenia.common.widget.scroll.JudgeNestedScrollView;

public final class HomeFragmentHomeFocusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final JudgeNestedScrollView jnScroll;

  /**
   * Nested binding for the included search bar; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final HomeLayoutSearchBinding layoutHomeSearch;

  @NonNull
  public final FrameLayout layoutJudgeRecycle;

  @NonNull
  public final RecyclerView layoutJudgeScrollTop;

  @NonNull
  public final SmartRefreshLayout smartRl;

  private HomeFragmentHomeFocusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull JudgeNestedScrollView jnScroll, @NonNull HomeLayoutSearchBinding layoutHomeSearch,
      @NonNull FrameLayout layoutJudgeRecycle, @NonNull RecyclerView layoutJudgeScrollTop,
      @NonNull SmartRefreshLayout smartRl) {
    this.rootView = rootView;
    this.jnScroll = jnScroll;
    this.layoutHomeSearch = layoutHomeSearch;
    this.layoutJudgeRecycle = layoutJudgeRecycle;
    this.layoutJudgeScrollTop = layoutJudgeScrollTop;
    this.smartRl = smartRl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_fragment_home_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jn_scroll;
      JudgeNestedScrollView jnScroll = ViewBindings.findChildViewById(rootView, id);
      if (jnScroll == null) {
        break missingId;
      }

      id = R.id.layout_home_search;
      // Looked up as a plain View because it is the root of an included layout, then wrapped by
      // HomeLayoutSearchBinding.bind. The wrap runs before the remaining lookups, so it runs even
      // if a later view turns out to be missing.
      View layoutHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeSearch == null) {
        break missingId;
      }
      HomeLayoutSearchBinding binding_layoutHomeSearch = HomeLayoutSearchBinding.bind(layoutHomeSearch);

      id = R.id.layout_judge_recycle;
      FrameLayout layoutJudgeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudgeRecycle == null) {
        break missingId;
      }

      id = R.id.layout_judge_scroll_top;
      RecyclerView layoutJudgeScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudgeScrollTop == null) {
        break missingId;
      }

      id = R.id.smart_rl;
      SmartRefreshLayout smartRl = ViewBindings.findChildViewById(rootView, id);
      if (smartRl == null) {
        break missingId;
      }

      return new HomeFragmentHomeFocusBinding((CoordinatorLayout) rootView, jnScroll,
          binding_layoutHomeSearch, layoutJudgeRecycle, layoutJudgeScrollTop, smartRl);
    }
    // id still holds the failed lookup. For example, if every id through layout_judge_recycle
    // resolves but layout_judge_scroll_top does not, the message names layout_judge_scroll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
