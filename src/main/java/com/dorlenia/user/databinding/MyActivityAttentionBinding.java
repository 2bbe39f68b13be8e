/*
 * Binds the attention layout, whose root is a RelativeLayout holding a FrameLayout, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree without letting the inflater
 * attach it and passes the root to bind. bind resolves the three ids in order and either
 * constructs the holder or throws naming the first id it could not find.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.user.R;

public final class MyActivityAttentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final SmartRefreshLayout followRefresh;

  @NonNull
  public final RecyclerView mMyFollowRv;

  private MyActivityAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRecommend, @NonNull SmartRefreshLayout followRefresh,
      @NonNull RecyclerView mMyFollowRv) {
    this.rootView = rootView;
    this.flRecommend = flRecommend;
    this.followRefresh = followRefresh;
    this.mMyFollowRv = mMyFollowRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent provide layout params while the returned
    // view stays the layout's own root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.my_activity_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityAttentionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if follow_refresh is absent, fl_recommend resolves, the second lookup breaks out
    // with id at follow_refresh, and m_my_follow_rv is never looked up.
    missingId: {
      id = R.id.fl_recommend;
      FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.follow_refresh;
      SmartRefreshLayout followRefresh = ViewBindings.findChildViewById(rootView, id);
      if (followRefresh == null) {
        break missingId;
      }

      id = R.id.m_my_follow_rv;
      RecyclerView mMyFollowRv = ViewBindings.findChildViewById(rootView, id);
      if (mMyFollowRv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even though all three
      // children were found.
      return new MyActivityAttentionBinding((RelativeLayout) rootView, flRecommend, followRefresh,
          mMyFollowRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
