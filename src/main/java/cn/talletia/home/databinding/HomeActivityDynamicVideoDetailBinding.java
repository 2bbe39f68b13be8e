/*
 * Gives typed access to the home_activity_dynamic_video_detail layout: a SmartRefreshLayout root
 * wrapping one RecyclerView. Both inflate methods build the tree and hand it to bind, which checks
 * the single required child and creates the binding through the private constructor.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeActivityDynamicVideoDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendFlowList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private HomeActivityDynamicVideoDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvRecommendFlowList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvRecommendFlowList = rvRecommendFlowList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_dynamic_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDynamicVideoDetailBinding bind(@NonNull View rootView) {
    // With a single required lookup the missing-view check is written inline, with no labelled
    // block; the exception names rv_recommend_flow_list if it is absent.
    int id = R.id.rv_recommend_flow_list;
    RecyclerView rvRecommendFlowList = ViewBindings.findChildViewById(rootView, id);
    if (rvRecommendFlowList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself, so smartRefreshLayout and getRoot() return the same object; the cast throws
    // ClassCastException if the top element is not a SmartRefreshLayout.
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

    return new HomeActivityDynamicVideoDetailBinding((SmartRefreshLayout) rootView,
        rvRecommendFlowList, smartRefreshLayout);
  }
}
