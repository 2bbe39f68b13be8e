/*
 * Gives typed access to the comments list, its refresh container and an empty-view stub in the
 * common_fragment_comments layout. The inflate overloads build the view tree and pass it to bind,
 * which looks up each required child and then either returns a binding or throws. bind also works
 * on a tree inflated elsewhere.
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

public final class CommonFragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ViewStub vsEmptyView;

  private CommonFragmentCommentsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView commentsRv, @NonNull SmartRefreshLayout srl, @NonNull ViewStub vsEmptyView) {
    this.rootView = rootView;
    this.commentsRv = commentsRv;
    this.srl = srl;
    this.vsEmptyView = vsEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; attaching
    // happens below.
    View root = inflater.inflate(R.layout.common_fragment_comments, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // the order comments_rv, srl, vs_empty_view.
    missingId: {
      id = R.id.comments_rv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.vs_empty_view;
      ViewStub vsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vsEmptyView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a FrameLayout.
      return new CommonFragmentCommentsBinding((FrameLayout) rootView, commentsRv, srl, vsEmptyView);
    }
    // Converts the int id to its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
