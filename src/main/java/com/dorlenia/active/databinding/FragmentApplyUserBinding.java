/*
 * Binds the fragment_apply_user layout: a LinearLayout root, a base_refresh child wrapped in a
 * LayoutBaseRefreshBinding, and an rv_user_type_list RecyclerView. bind finds base_refresh as a
 * plain View and hands it to LayoutBaseRefreshBinding.bind, so the caller reaches that part's
 * views through baseRefresh rather than through fields here; inflate builds the tree and then
 * calls bind.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;
import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;

public final class FragmentApplyUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the base_refresh child inside bind.
   */
  @NonNull
  public final LayoutBaseRefreshBinding baseRefresh;

  @NonNull
  public final RecyclerView rvUserTypeList;

  private FragmentApplyUserBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBaseRefreshBinding baseRefresh, @NonNull RecyclerView rvUserTypeList) {
    this.rootView = rootView;
    this.baseRefresh = baseRefresh;
    this.rvUserTypeList = rvUserTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that a missing base_refresh leaves id pointing at it when
      // control breaks to the exception.
      id = R.id.base_refresh;
      View baseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (baseRefresh == null) {
        break missingId;
      }
      // The nested binding is built as soon as base_refresh is found, before rv_user_type_list is
      // checked, so it is created even when the later lookup fails and this bind throws.
      LayoutBaseRefreshBinding binding_baseRefresh = LayoutBaseRefreshBinding.bind(baseRefresh);

      RecyclerView rvUserTypeList = ViewBindings.findChildViewById(rootView, id = R.id.rv_user_type_list);
      if (rvUserTypeList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other type throws a
      // ClassCastException.
      return new FragmentApplyUserBinding((LinearLayout) rootView, binding_baseRefresh,
          rvUserTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentApplyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_apply_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
