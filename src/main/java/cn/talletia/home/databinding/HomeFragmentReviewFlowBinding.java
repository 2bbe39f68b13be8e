/*
 * Binds the review flow layout, a LinearLayout root with a content FrameLayout and a tab
 * RecyclerView. bind finds both by ID in order and then builds the binding, or throws naming the
 * first ID not found.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeFragmentReviewFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under fl_flow_content; this class only stores it and places nothing inside it.
   */
  @NonNull
  public final FrameLayout flFlowContent;

  @NonNull
  public final RecyclerView rvTabList;

  private HomeFragmentReviewFlowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFlowContent, @NonNull RecyclerView rvTabList) {
    this.rootView = rootView;
    this.flFlowContent = flFlowContent;
    this.rvTabList = rvTabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentReviewFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentReviewFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_review_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentReviewFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both views are absent the message names fl_flow_content.
      id = R.id.fl_flow_content;
      FrameLayout flFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (flFlowContent == null) {
        break missingId;
      }

      id = R.id.rv_tab_list;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails only after both children
      // are found.
      return new HomeFragmentReviewFlowBinding((LinearLayout) rootView, flFlowContent, rvTabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
