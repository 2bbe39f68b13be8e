/*
 * Binds the home_item_focus_list_base_content layout, whose LinearLayout root holds two included
 * sub-layouts and five ViewStubs. bind finds each child by id in field order. Each included view
 * is wrapped in its own binding type right after its lookup, and the ViewStubs are kept as stubs
 * to be inflated later by the caller. The first id that cannot be found ends bind with an
 * exception naming it. inflate builds the layout from resources and then calls bind on the new
 * root.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusListBaseContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included label layout, built by that layout's own bind from the view
   * found under this root.
   */
  @NonNull
  public final HomeItemFocusListLabelLayoutBinding includeHomeItemFocusListLabelLayout;

  /**
   * Kept as a ViewStub. Once inflated, a ViewStub removes itself from the hierarchy, so this field
   * keeps pointing at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub layoutDynamicReview;

  @NonNull
  public final HomeItemLayoutDefaultHeaderBinding layoutFlowHeader;

  @NonNull
  public final ViewStub vsContentLayout;

  @NonNull
  public final ViewStub vsFocusListContentBottomStub;

  @NonNull
  public final ViewStub vsHotCommentLayout;

  @NonNull
  public final ViewStub vsRecommendContentBottomStub;

  /**
   * Private; bind calls it only after each lookup succeeds and both nested bindings are built.
   */
  private HomeItemFocusListBaseContentBinding(@NonNull LinearLayout rootView,
      @NonNull HomeItemFocusListLabelLayoutBinding includeHomeItemFocusListLabelLayout,
      @NonNull ViewStub layoutDynamicReview,
      @NonNull HomeItemLayoutDefaultHeaderBinding layoutFlowHeader,
      @NonNull ViewStub vsContentLayout, @NonNull ViewStub vsFocusListContentBottomStub,
      @NonNull ViewStub vsHotCommentLayout, @NonNull ViewStub vsRecommendContentBottomStub) {
    this.rootView = rootView;
    this.includeHomeItemFocusListLabelLayout = includeHomeItemFocusListLabelLayout;
    this.layoutDynamicReview = layoutDynamicReview;
    this.layoutFlowHeader = layoutFlowHeader;
    this.vsContentLayout = vsContentLayout;
    this.vsFocusListContentBottomStub = vsFocusListContentBottomStub;
    this.vsHotCommentLayout = vsHotCommentLayout;
    this.vsRecommendContentBottomStub = vsRecommendContentBottomStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root, not the parent; the parent only gives
    // the root its layout params.
    View root = inflater.inflate(R.layout.home_item_focus_list_base_content, parent, false);
    // A null parent combined with true fails on addView, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListBaseContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_home_item_focus_list_label_layout;
      View includeHomeItemFocusListLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeItemFocusListLabelLayout == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup and before any later id is checked, so it
      // runs even if a ViewStub further down turns out to be missing.
      HomeItemFocusListLabelLayoutBinding binding_includeHomeItemFocusListLabelLayout = HomeItemFocusListLabelLayoutBinding.bind(includeHomeItemFocusListLabelLayout);

      // bind must run before any of these stubs is inflated. An inflated ViewStub is no longer in
      // the tree, so this lookup would return null and throw.
      id = R.id.layout_dynamic_review;
      ViewStub layoutDynamicReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamicReview == null) {
        break missingId;
      }

      id = R.id.layout_flow_header;
      View layoutFlowHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlowHeader == null) {
        break missingId;
      }
      // The second include is wrapped the same way: the view found for layout_flow_header becomes
      // the root passed to its bind.
      HomeItemLayoutDefaultHeaderBinding binding_layoutFlowHeader = HomeItemLayoutDefaultHeaderBinding.bind(layoutFlowHeader);

      id = R.id.vs_content_layout;
      ViewStub vsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsContentLayout == null) {
        break missingId;
      }

      id = R.id.vs_focus_list_content_bottom_stub;
      ViewStub vsFocusListContentBottomStub = ViewBindings.findChildViewById(rootView, id);
      if (vsFocusListContentBottomStub == null) {
        break missingId;
      }

      id = R.id.vs_hot_comment_layout;
      ViewStub vsHotCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsHotCommentLayout == null) {
        break missingId;
      }

      id = R.id.vs_recommend_content_bottom_stub;
      ViewStub vsRecommendContentBottomStub = ViewBindings.findChildViewById(rootView, id);
      if (vsRecommendContentBottomStub == null) {
        break missingId;
      }

      // Both include fields hold binding objects rather than views, so callers reach the included
      // children through them. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new HomeItemFocusListBaseContentBinding((LinearLayout) rootView,
          binding_includeHomeItemFocusListLabelLayout, layoutDynamicReview,
          binding_layoutFlowHeader, vsContentLayout, vsFocusListContentBottomStub,
          vsHotCommentLayout, vsRecommendContentBottomStub);
    }
    // id holds the last id assigned before the break; for example, if vs_content_layout is
    // missing, its name is reported, and both nested bindings have already been built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
