/*
 * Gives typed access to the common_fragment_forward_list layout: a list, the refresh layout around
 * it and a stub for the empty state. inflate produces the tree and delegates to bind, which
 * resolves all three children by id before building the binding, so a returned binding never holds
 * a null view.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonFragmentForwardListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ViewStub, so the empty-state view is not inflated until the stub is inflated or made
   * visible.
   */
  @NonNull
  public final ViewStub emptyView;

  @NonNull
  public final RecyclerView rvBaseList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private CommonFragmentForwardListBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyView, @NonNull RecyclerView rvBaseList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvBaseList = rvBaseList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentForwardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to resolve against, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentForwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params be read from it without adding the
    // view. The addView below does that only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment_forward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentForwardListBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips to the exception with id still holding the missing view's
    // id. The first one missing in the order empty_view, rv_base_list, smartRefreshLayout is
    // reported.
    missingId: {
      id = R.id.empty_view;
      ViewStub emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      RecyclerView rvBaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CommonFragmentForwardListBinding((FrameLayout) rootView, emptyView, rvBaseList, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
