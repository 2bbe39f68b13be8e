/*
 * Binds a bottom-sheet friend picker layout: a CharIndexView, a close ImageView, a RecyclerView
 * list, a SearchView, a title TextView and a ViewStub under a ConstraintLayout root. inflate hands
 * the inflated root to bind, which finds the six views by id in a fixed order and builds the
 * object only when every one is present. The first missing id stops the search and is reported by
 * resource name in a NullPointerException. The object keeps no state beyond these final
 * references.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;
import com.dorlenia.common.widget.CharIndexView;
import com.dorlenia.common.widget.searchview.SearchView;

/**
 * Instances come only from bind, so every field holds a view that passed its null check.
 */
public final class EditDialogBottomSheetFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharIndexView civRemindChar;

  @NonNull
  public final ImageView ivFriendClose;

  @NonNull
  public final RecyclerView rvAddRemindFriendList;

  @NonNull
  public final SearchView svAddRemindInput;

  @NonNull
  public final TextView tvFriendTitle;

  /**
   * Refers to the stub itself; after the stub is inflated it leaves the hierarchy, and this field
   * no longer points at a shown view.
   */
  @NonNull
  public final ViewStub vsFriendEmptyStub;

  /**
   * Only assigns; bind has already checked every argument.
   */
  private EditDialogBottomSheetFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharIndexView civRemindChar, @NonNull ImageView ivFriendClose,
      @NonNull RecyclerView rvAddRemindFriendList, @NonNull SearchView svAddRemindInput,
      @NonNull TextView tvFriendTitle, @NonNull ViewStub vsFriendEmptyStub) {
    this.rootView = rootView;
    this.civRemindChar = civRemindChar;
    this.ivFriendClose = ivFriendClose;
    this.rvAddRemindFriendList = rvAddRemindFriendList;
    this.svAddRemindInput = svAddRemindInput;
    this.tvFriendTitle = tvFriendTitle;
    this.vsFriendEmptyStub = vsFriendEmptyStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBottomSheetFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBottomSheetFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_dialog_bottom_sheet_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogBottomSheetFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id not
    // found.
    missingId: {
      id = R.id.civ_remind_char;
      // CharIndexView and SearchView are custom widgets from com.dorlenia.common.widget. The lookup
      // result is cast to them, so a different class under these ids throws ClassCastException.
      CharIndexView civRemindChar = ViewBindings.findChildViewById(rootView, id);
      if (civRemindChar == null) {
        break missingId;
      }

      id = R.id.iv_friend_close;
      ImageView ivFriendClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendClose == null) {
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

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.vs_friend_empty_stub;
      ViewStub vsFriendEmptyStub = ViewBindings.findChildViewById(rootView, id);
      if (vsFriendEmptyStub == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new EditDialogBottomSheetFriendBinding((ConstraintLayout) rootView, civRemindChar,
          ivFriendClose, rvAddRemindFriendList, svAddRemindInput, tvFriendTitle, vsFriendEmptyStub);
    }
    // The resource name, not the raw number, goes into the message, so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
