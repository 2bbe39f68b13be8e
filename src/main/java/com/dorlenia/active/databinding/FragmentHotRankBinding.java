/*
 * Binds the fragment_hot_rank layout: a NestedScrollView root, a layout_user_score child wrapped
 * in an ItemActiveScoreBinding, a SmartRefreshLayout named refresh and an rv_base_list
 * RecyclerView. bind resolves these in that order, turning the layout_user_score view into its own
 * binding before moving on, and throws for the first id it cannot find; inflate builds the tree
 * and delegates to bind.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.active.R;

public final class FragmentHotRankBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding for the layout_user_score view, not the view itself.
   */
  @NonNull
  public final ItemActiveScoreBinding layoutUserScore;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBaseList;

  private FragmentHotRankBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemActiveScoreBinding layoutUserScore, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvBaseList) {
    this.rootView = rootView;
    this.layoutUserScore = layoutUserScore;
    this.refresh = refresh;
    this.rvBaseList = rvBaseList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before this lookup, not inside the call, so a missing layout_user_score still
      // leaves id pointing at it for the exception.
      id = R.id.layout_user_score;
      View layoutUserScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserScore == null) {
        break missingId;
      }
      // ItemActiveScoreBinding.bind runs as soon as layout_user_score is found, before refresh and
      // rv_base_list are checked, so the nested binding is built even when a later lookup fails.
      ItemActiveScoreBinding binding_layoutUserScore = ItemActiveScoreBinding.bind(layoutUserScore);

      // The generic result is cast to SmartRefreshLayout on assignment, so a view with this id of
      // another type throws a ClassCastException rather than reaching the exception below.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id = R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      RecyclerView rvBaseList = ViewBindings.findChildViewById(rootView, id = R.id.rv_base_list);
      if (rvBaseList == null) {
        break missingId;
      }

      // All three children were checked non-null above; the root must be a NestedScrollView or the
      // cast fails.
      return new FragmentHotRankBinding((NestedScrollView) rootView, binding_layoutUserScore,
          refresh, rvBaseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
