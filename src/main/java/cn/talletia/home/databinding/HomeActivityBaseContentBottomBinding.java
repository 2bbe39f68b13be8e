/*
 * Gives typed access to the views of the home_activity_base_content_bottom layout, whose root is a
 * ConstraintLayout. The layout holds a refresh layout, a frame and two view stubs, plus an
 * included footer whose own binding is built during bind. bind checks the include first, then the
 * remaining children, and reports the first missing id. The field parent is not looked up at all:
 * it is the root view itself.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeActivityBaseContentBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeLayoutRecommendFlowFooterBinding includeBaseFooter;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout srlBase;

  @NonNull
  public final ViewStub vsBaseLoad;

  @NonNull
  public final ViewStub vsNoPermission;

  private HomeActivityBaseContentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLayoutRecommendFlowFooterBinding includeBaseFooter,
      @NonNull ConstraintLayout parent, @NonNull FrameLayout rootLayout,
      @NonNull SmartRefreshLayout srlBase, @NonNull ViewStub vsBaseLoad,
      @NonNull ViewStub vsNoPermission) {
    this.rootView = rootView;
    this.includeBaseFooter = includeBaseFooter;
    this.parent = parent;
    this.rootLayout = rootLayout;
    this.srlBase = srlBase;
    this.vsBaseLoad = vsBaseLoad;
    this.vsNoPermission = vsNoPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBaseContentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBaseContentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_base_content_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBaseContentBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include_base_footer;
      View includeBaseFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseFooter == null) {
        break missingId;
      }
      // The found include root is passed to the footer binding's bind; any exception it throws
      // leaves this method unchanged, before the remaining lookups run.
      HomeLayoutRecommendFlowFooterBinding binding_includeBaseFooter = HomeLayoutRecommendFlowFooterBinding.bind(includeBaseFooter);

      // No lookup is needed because the root is the view; the cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.srl_base;
      SmartRefreshLayout srlBase = ViewBindings.findChildViewById(rootView, id);
      if (srlBase == null) {
        break missingId;
      }

      id = R.id.vs_base_load;
      ViewStub vsBaseLoad = ViewBindings.findChildViewById(rootView, id);
      if (vsBaseLoad == null) {
        break missingId;
      }

      id = R.id.vs_no_permission;
      ViewStub vsNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (vsNoPermission == null) {
        break missingId;
      }

      return new HomeActivityBaseContentBottomBinding((ConstraintLayout) rootView,
          binding_includeBaseFooter, parent, rootLayout, srlBase, vsBaseLoad, vsNoPermission);
    }
    // Reached only after a break, with id holding the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
