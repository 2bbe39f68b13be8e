/*
 * Binds the all-circles fragment layout, a RelativeLayout root with a category RecyclerView, a
 * FrameLayout, a search-result RecyclerView and the common module's SearchView. inflate passes the
 * new root to bind, which looks up four children by ID and uses the root itself as the parent
 * field. A missing child ends binding with an exception naming its resource.
 */
package com.dorlenia.topic.databinding;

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

import com.dorlenia.common.widget.searchview.SearchView;
import com.dorlenia.topic.R;

public final class CircleFragmentCircleAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final FrameLayout fl;

  /**
   * Not a child: bind sets it to the root view, so this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final SearchView searchRl;

  private CircleFragmentCircleAllBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoryRv, @NonNull FrameLayout fl, @NonNull RelativeLayout parent,
      @NonNull RecyclerView searchResult, @NonNull SearchView searchRl) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.fl = fl;
    this.parent = parent;
    this.searchResult = searchResult;
    this.searchRl = searchRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentCircleAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentCircleAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method's parent argument is the container the layout goes into, unrelated to the parent
    // field, which is the layout's own root.
    View root = inflater.inflate(R.layout.circle_fragment_circle_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentCircleAllBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so no id is set; this step can fail only with
      // ClassCastException, not through the missing-ID path.
      RelativeLayout parent = (RelativeLayout) rootView;

      // search_result is looked up after category_rv and fl; when several views are missing, the
      // earliest in this order is the one reported.
      id = R.id.search_result;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.search_rl;
      // SearchView is the widget class from com.dorlenia.common, not the platform one.
      SearchView searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      return new CircleFragmentCircleAllBinding((RelativeLayout) rootView, categoryRv, fl, parent,
          searchResult, searchRl);
    }
    // Resolves the ID left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
