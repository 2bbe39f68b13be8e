/*
 * Binds a FrameLayout-rooted list layout that includes a separate refresh layout. bind takes the
 * root itself as fm, finds the included view by ID and wraps it in a LayoutBaseRefreshBinding, so
 * callers reach the included views through a nested binding.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonBaseListUiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final LayoutBaseRefreshBinding includeBaseRefresh;

  private CommonBaseListUiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fm,
      @NonNull LayoutBaseRefreshBinding includeBaseRefresh) {
    this.rootView = rootView;
    this.fm = fm;
    this.includeBaseRefresh = includeBaseRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBaseListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBaseListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_base_list_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBaseListUiBinding bind(@NonNull View rootView) {
    // fm is the root view itself rather than a child found by ID, because findChildViewById
    // searches only below rootView. fm and getRoot() therefore return the same object.
    FrameLayout fm = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.include_base_refresh;
      View includeBaseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseRefresh == null) {
        break missingId;
      }
      // The included view becomes a nested binding through LayoutBaseRefreshBinding.bind, and any
      // exception thrown there propagates out of this bind unchanged.
      LayoutBaseRefreshBinding binding_includeBaseRefresh = LayoutBaseRefreshBinding.bind(includeBaseRefresh);

      return new CommonBaseListUiBinding((FrameLayout) rootView, fm, binding_includeBaseRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
