/*
 * Keeps references to the root RelativeLayout of R.layout.my_fragment_mine_center_dynamic plus its
 * SmartRefreshLayout, FrameLayout and RecyclerView. The inflate overloads expand the layout and
 * pass the result to bind. bind looks up the three children in a fixed order and constructs the
 * holder only once all are found. The fields are final, so a new view tree needs a new inflate or
 * bind call.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.user.R;

/**
 * Stores a reference to the views in the layout.
 */
public final class MyFragmentMineCenterDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout centerDynamicRefresh;

  @NonNull
  public final FrameLayout dynamicFragment;

  @NonNull
  public final RecyclerView mMyDynamicRv;

  private MyFragmentMineCenterDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout centerDynamicRefresh, @NonNull FrameLayout dynamicFragment,
      @NonNull RecyclerView mMyDynamicRv) {
    this.rootView = rootView;
    this.centerDynamicRefresh = centerDynamicRefresh;
    this.dynamicFragment = dynamicFragment;
    this.mMyDynamicRv = mMyDynamicRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentMineCenterDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentMineCenterDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_fragment_mine_center_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentMineCenterDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block leaves id
    // naming the first missing view; e.g. if dynamic_fragment is absent, centerDynamicRefresh was
    // already found, id holds R.id.dynamic_fragment, and m_my_dynamic_rv is never searched.
    missingId: {
      id = R.id.center_dynamic_refresh;
      SmartRefreshLayout centerDynamicRefresh =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerDynamicRefresh == null) {
        break missingId;
      }

      id = R.id.dynamic_fragment;
      FrameLayout dynamicFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dynamicFragment == null) {
        break missingId;
      }

      id = R.id.m_my_dynamic_rv;
      RecyclerView mMyDynamicRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mMyDynamicRv == null) {
        break missingId;
      }

      return new MyFragmentMineCenterDynamicBinding((RelativeLayout) rootView,
          centerDynamicRefresh, dynamicFragment, mMyDynamicRv);
    }
    // Turns the int id into its resource name in package:type/entry form, so the message shows a
    // readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
