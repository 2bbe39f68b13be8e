/*
 * Binds the add-favorites-type layout, whose root is a ScrollView, to six typed references: an
 * EditText, a LinearLayout and four TextViews. inflate produces the tree, and bind resolves each
 * child by ID in a fixed order, failing on the first one that is absent. The binding holds no
 * other state and does not look views up again after construction.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonAddFavoritesTypeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etFavoriteName;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private CommonAddFavoritesTypeBinding(@NonNull ScrollView rootView,
      @NonNull EditText etFavoriteName, @NonNull LinearLayout llBottomView,
      @NonNull TextView tvCancel, @NonNull TextView tvSubtitle, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etFavoriteName = etFavoriteName;
    this.llBottomView = llBottomView;
    this.tvCancel = tvCancel;
    this.tvSubtitle = tvSubtitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAddFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from any container and is not
    // attached anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAddFavoritesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_add_favorites_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAddFavoritesTypeBinding bind(@NonNull View rootView) {
    // All six views are required: any null lookup jumps past the return to the exception below, so
    // no binding is ever built with a missing field.
    int id;
    missingId: {
      id = R.id.et_favorite_name;
      EditText etFavoriteName = ViewBindings.findChildViewById(rootView, id);
      if (etFavoriteName == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView, matching getRoot's return type; any
      // other root type throws ClassCastException.
      return new CommonAddFavoritesTypeBinding((ScrollView) rootView, etFavoriteName, llBottomView,
          tvCancel, tvSubtitle, tvSure, tvTitle);
    }
    // getResourceName gives the ID's package:type/entry name, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
