/*
 * Binds the common_dialog_favorites layout: a ConstraintLayout root with a create-favorites
 * ImageView, a bottom LinearLayout, a RecyclerView list and cancel, title and confirm TextViews.
 * Every path goes through bind, which checks six child ids in a fixed order and builds the binding
 * only after all six are found. The first id that fails ends the search, so a layout missing
 * several views reports only the earliest of them.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;

public final class CommonDialogFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCreateFavorites;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFavoriteTitle;

  @NonNull
  public final TextView tvSure;

  private CommonDialogFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreateFavorites, @NonNull LinearLayout llBottomView,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel, @NonNull TextView tvFavoriteTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivCreateFavorites = ivCreateFavorites;
    this.llBottomView = llBottomView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_favorites, parent, false);
    // Attaching is a separate addView after inflation, so parent must be non-null whenever this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogFavoritesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookups search the views below rootView, not rootView itself, in the order
    // iv_create_favorites, ll_bottom_view, rv_list, tv_cancel, tv_favorite_title, tv_sure. If both
    // rv_list and tv_sure are absent, the search breaks at rv_list and the error names only that
    // id.
    missingId: {
      id = R.id.iv_create_favorites;
      ImageView ivCreateFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFavorites == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_favorite_title;
      TextView tvFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      return new CommonDialogFavoritesBinding((ConstraintLayout) rootView, ivCreateFavorites,
          llBottomView, rvList, tvCancel, tvFavoriteTitle, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
