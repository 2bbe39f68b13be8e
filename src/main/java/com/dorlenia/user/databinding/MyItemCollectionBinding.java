/*
 * Binds the my_item_collection layout: it holds the root ConstraintLayout and three child views as
 * fields, so callers don't have to look them up by id again. A caller either inflates a fresh copy
 * through inflate, which hands the new view to bind, or calls bind on a view already inflated from
 * this layout. bind looks up each required child in a fixed order and throws on the first one that
 * is absent, so every field of a constructed binding is set.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public final TextView tvListSize;

  /**
   * Only bind calls this private constructor, after all three lookups have succeeded, so no field
   * starts out null.
   */
  private MyItemCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvListName, @NonNull TextView tvListSize) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvListName = tvListName;
    this.tvListSize = tvListSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater build the root's layout
    // parameters from the parent. Attaching is done separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.my_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemCollectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A break leaves this block before the constructor runs and falls through to the throw with id
    // still set. For example, if only tv_list_size is absent, id holds R.id.tv_list_size and the
    // message ends with its package:id/tv_list_size resource name.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.tv_list_size;
      TextView tvListSize = ViewBindings.findChildViewById(rootView, id);
      if (tvListSize == null) {
        break missingId;
      }

      return new MyItemCollectionBinding((ConstraintLayout) rootView, ivCheck, tvListName,
          tvListSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
