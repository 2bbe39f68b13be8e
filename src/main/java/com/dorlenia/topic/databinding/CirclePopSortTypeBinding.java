/*
 * Binds the circle_pop_sort_type layout: a FrameLayout root, exposed also as fm, containing a
 * CardView and a RecyclerView. bind checks for card_view and then rv_sort_type and throws naming
 * the first one missing; inflate builds the tree from the layout resource and passes it to bind.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.topic.R;

public final class CirclePopSortTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final RecyclerView rvSortType;

  private CirclePopSortTypeBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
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
  public static CirclePopSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePopSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater only borrows parent's layout params; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_pop_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePopSortTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // fm is the root itself; the cast sits between the two lookups, so a missing card_view is
      // reported before a wrongly typed root fails with ClassCastException.
      FrameLayout fm = (FrameLayout) rootView;

      id = R.id.rv_sort_type;
      // The lookup covers views nested anywhere below the root, so rv_sort_type may sit inside
      // cardView rather than directly under the root.
      RecyclerView rvSortType = ViewBindings.findChildViewById(rootView, id);
      if (rvSortType == null) {
        break missingId;
      }

      // Only reached with both children found; the root is cast again and stored both as rootView
      // and as fm.
      return new CirclePopSortTypeBinding((FrameLayout) rootView, cardView, fm, rvSortType);
    }
    // The failing id is converted to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
