/*
 * Binds popwindow_sort, a FrameLayout root that is also exposed as fm, with a CardView and a
 * RecyclerView found by ID. inflate parses the resource and calls bind. bind checks card_view,
 * casts the root, then checks rv_sort_type, throwing with the name of the first missing ID.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class PopwindowSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final RecyclerView rvSortType;

  private PopwindowSortBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout fm, @NonNull RecyclerView rvSortType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fm = fm;
    this.rvSortType = rvSortType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_sort, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // card_view is searched before the root cast, so a missing card is reported even when the
      // root has the wrong type.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This cast sits between the two lookups; if card_view exists but the root is not a
      // FrameLayout, ClassCastException is thrown before rv_sort_type is searched.
      FrameLayout fm = (FrameLayout) rootView;

      id = R.id.rv_sort_type;
      RecyclerView rvSortType = ViewBindings.findChildViewById(rootView, id);
      if (rvSortType == null) {
        break missingId;
      }

      return new PopwindowSortBinding((FrameLayout) rootView, cardView, fm, rvSortType);
    }
    // Here id is either R.id.card_view or R.id.rv_sort_type, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
