/*
 * Wraps the my_activity_user_draft layout, a ConstraintLayout holding a Toolbar, two
 * RecyclerViews, two ImageViews and two TextViews. inflate produces the view tree and forwards it
 * to bind, which resolves all seven children in declaration order and builds the holder only when
 * every one exists. The instance then exposes these views as final fields; nothing in it is
 * mutable or lazily created.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityUserDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBaseList;

  @NonNull
  public final RecyclerView rvSortType;

  @NonNull
  public final ImageView tbBack;

  @NonNull
  public final ImageView tbRightEdit;

  @NonNull
  public final TextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelNum;

  private MyActivityUserDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBaseList, @NonNull RecyclerView rvSortType,
      @NonNull ImageView tbBack, @NonNull ImageView tbRightEdit, @NonNull TextView tbTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvDelNum) {
    this.rootView = rootView;
    this.rvBaseList = rvBaseList;
    this.rvSortType = rvSortType;
    this.tbBack = tbBack;
    this.tbRightEdit = tbRightEdit;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.tvDelNum = tvDelNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes from XML into layout
   * params, so whatever container the root is later added to supplies them.
   */
  @NonNull
  public static MyActivityUserDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityUserDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_user_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityUserDraftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; with rv_base_list present but rv_sort_type absent, the block is
    // left at the second check, id still holds rv_sort_type, and the five later views are never
    // searched.
    missingId: {
      id = R.id.rv_base_list;
      RecyclerView rvBaseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.rv_sort_type;
      RecyclerView rvSortType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSortType == null) {
        break missingId;
      }

      id = R.id.tb_back;
      ImageView tbBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tbBack == null) {
        break missingId;
      }

      id = R.id.tb_right_edit;
      ImageView tbRightEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tbRightEdit == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TextView tbTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_del_num;
      TextView tvDelNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelNum == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every argument satisfies the
      // @NonNull contract of the fields.
      return new MyActivityUserDraftBinding((ConstraintLayout) rootView, rvBaseList, rvSortType,
          tbBack, tbRightEdit, tbTitle, toolbar, tvDelNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
