/*
 * Binds the location screen, whose root is a LinearLayout, to its RecyclerView list,
 * SmartRefreshLayout container and search input. inflate builds edit_fragment_location and passes
 * the root to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norberex.edit.R;
import com.dorlenia.common.widget.searchview.SearchView;

/**
 * Typed references to the views of edit_fragment_location. The search field is
 * com.dorlenia.common.widget.searchview.SearchView, so a framework SearchView with that id would
 * fail the cast.
 */
public final class EditFragmentLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final SmartRefreshLayout srlLocationRefresh;

  @NonNull
  public final SearchView svLocationInput;

  private EditFragmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocationList, @NonNull SmartRefreshLayout srlLocationRefresh,
      @NonNull SearchView svLocationInput) {
    this.rootView = rootView;
    this.rvLocationList = rvLocationList;
    this.srlLocationRefresh = srlLocationRefresh;
    this.svLocationInput = svLocationInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; parent only supplies LayoutParams, and the optional
    // attach that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.edit_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentLocationBinding bind(@NonNull View rootView) {
    // Lookup order is list, refresh layout, search input. id keeps whichever one was being
    // searched when a null result breaks out: if only sv_location_input is missing, the first two
    // succeed and the message names sv_location_input.
    int id;
    missingId: {
      id = R.id.rv_location_list;
      RecyclerView rvLocationList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.id.srl_location_refresh;
      // Every lookup is by id under rootView, so it finds the view wherever it sits in the tree,
      // nested or not.
      SmartRefreshLayout srlLocationRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlLocationRefresh == null) {
        break missingId;
      }

      id = R.id.sv_location_input;
      SearchView svLocationInput = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svLocationInput == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another class throws ClassCastException.
      return new EditFragmentLocationBinding((LinearLayout) rootView, rvLocationList,
          srlLocationRefresh, svLocationInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
