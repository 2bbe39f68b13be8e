/*
 * Binds the find layout, whose root is a JudgeNestedScrollView holding the included search bar and
 * two containers. inflate produces the root and passes it to bind. bind resolves the search bar
 * first and then the containers; the first missing ID aborts the build with an exception naming
 * it.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.databinding.HomeLayoutSearchBinding;
import com.dorlenia.common.widget.scroll.JudgeNestedScrollView;

public final class HomeFragmentOptFindBinding implements ViewBinding {
  @NonNull
  private final JudgeNestedScrollView rootView;

  /**
   * Same object as the root: bind fills it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final JudgeNestedScrollView jnSvScroll;

  @NonNull
  public final HomeLayoutSearchBinding layoutHomeSearch;

  @NonNull
  public final FrameLayout layoutJudgeRecycle;

  @NonNull
  public final LinearLayout layoutJudgeScrollTop;

  private HomeFragmentOptFindBinding(@NonNull JudgeNestedScrollView rootView,
      @NonNull JudgeNestedScrollView jnSvScroll, @NonNull HomeLayoutSearchBinding layoutHomeSearch,
      @NonNull FrameLayout layoutJudgeRecycle, @NonNull LinearLayout layoutJudgeScrollTop) {
    this.rootView = rootView;
    this.jnSvScroll = jnSvScroll;
    this.layoutHomeSearch = layoutHomeSearch;
    this.layoutJudgeRecycle = layoutJudgeRecycle;
    this.layoutJudgeScrollTop = layoutJudgeScrollTop;
  }

  @Override
  @NonNull
  public JudgeNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentOptFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentOptFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the explicit addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_opt_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentOptFindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-ID check.
      JudgeNestedScrollView jnSvScroll = (JudgeNestedScrollView) rootView;

      id = R.id.layout_home_search;
      View layoutHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeSearch == null) {
        break missingId;
      }
      // The included search layout is wrapped in its own binding; an exception from that bind
      // propagates directly instead of through the missing-ID message.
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

      // rootView is cast again for the root field, so getRoot() and jnSvScroll return the same
      // view.
      return new HomeFragmentOptFindBinding((JudgeNestedScrollView) rootView, jnSvScroll,
          binding_layoutHomeSearch, layoutJudgeRecycle, layoutJudgeScrollTop);
    }
    // id still holds the last ID tried. For example, if layout_judge_recycle is absent, the
    // message names it and layout_judge_scroll_top is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
