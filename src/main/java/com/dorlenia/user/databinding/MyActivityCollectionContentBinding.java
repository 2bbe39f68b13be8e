/*
 * Gives typed access to the my_activity_collection_content layout: a title bar with a back icon
 * and title text, a horizontal-or-vertical RecyclerView of titles, and a FrameLayout. Both inflate
 * overloads end in bind. bind looks up five ids in a fixed order, casting each to its field type,
 * and either returns a complete binding or throws naming the first id it could not find.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityCollectionContentBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot. It is not looked up by id like the other
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout fmLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTitleList;

  @NonNull
  public final TextView tvTitle;

  private MyActivityCollectionContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout fmLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvTitleList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.fmLayout = fmLayout;
    this.ivBack = ivBack;
    this.rvTitleList = rvTitleList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityCollectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityCollectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_collection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityCollectionContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cl_title;
      // Checked first, so when several views are absent the error names cl_title before any other
      // id.
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fm_layout;
      FrameLayout fmLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fmLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_title_list;
      // The binding only finds the list; nothing here sets an adapter on it.
      RecyclerView rvTitleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTitleList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails with ClassCastException if
      // the tree's root is not a LinearLayout.
      return new MyActivityCollectionContentBinding((LinearLayout) rootView, clTitle, fmLayout,
          ivBack, rvTitleList, tvTitle);
    }
    // For example, a tree lacking fm_layout but containing cl_title gets past the first check and
    // stops here with fm_layout's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
