/*
 * Binds the add-remind dialog layout, rooted at a ConstraintLayout, to an ImageView, a TextView, a
 * RecyclerView and two project widgets, CharIndexView and SearchView. bind resolves the five
 * children by ID in a fixed order and throws naming the first one missing; both inflate forms go
 * through it.
 */
package com.dorlenia.common.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;
import com.dorlenia.common.widget.CharIndexView;
import com.dorlenia.common.widget.searchview.SearchView;

public final class CommonDialogAddRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's CharIndexView. The view with this ID must be of that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CharIndexView civRemindChar;

  @NonNull
  public final ImageView ivAddRemindClose;

  @NonNull
  public final RecyclerView rvAddRemindFriendList;

  /**
   * This SearchView is the project's own class from com.dorlenia.common.widget.searchview, not the
   * Android framework one.
   */
  @NonNull
  public final SearchView svAddRemindInput;

  @NonNull
  public final TextView tvAddRemindTitle;

  private CommonDialogAddRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharIndexView civRemindChar, @NonNull ImageView ivAddRemindClose,
      @NonNull RecyclerView rvAddRemindFriendList, @NonNull SearchView svAddRemindInput,
      @NonNull TextView tvAddRemindTitle) {
    this.rootView = rootView;
    this.civRemindChar = civRemindChar;
    this.ivAddRemindClose = ivAddRemindClose;
    this.rvAddRemindFriendList = rvAddRemindFriendList;
    this.svAddRemindInput = svAddRemindInput;
    this.tvAddRemindTitle = tvAddRemindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAddRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_add_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAddRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_remind_char;
      // findChildViewById is generic, so the declared local type decides the cast. A view with
      // this ID but an incompatible class throws ClassCastException rather than returning null.
      CharIndexView civRemindChar = ViewBindings.findChildViewById(rootView, id);
      if (civRemindChar == null) {
        break missingId;
      }

      id = R.id.iv_add_remind_close;
      ImageView ivAddRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRemindClose == null) {
        break missingId;
      }

      id = R.id.rv_add_remind_friend_list;
      RecyclerView rvAddRemindFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddRemindFriendList == null) {
        break missingId;
      }

      id = R.id.sv_add_remind_input;
      SearchView svAddRemindInput = ViewBindings.findChildViewById(rootView, id);
      if (svAddRemindInput == null) {
        break missingId;
      }

      id = R.id.tv_add_remind_title;
      TextView tvAddRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRemindTitle == null) {
        break missingId;
      }

      // Reaching this line means all five lookups were non-null; the cast of the root to
      // ConstraintLayout is the last check.
      return new CommonDialogAddRemindBinding((ConstraintLayout) rootView, civRemindChar,
          ivAddRemindClose, rvAddRemindFriendList, svAddRemindInput, tvAddRemindTitle);
    }
    // id still holds the lookup that failed. For example, it is R.id.rv_add_remind_friend_list
    // when the first two views were found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
