/*
 * Wraps a layout whose root is a ConstraintLayout holding an ImageView and a VoteView, so callers
 * reach both children through final fields. inflate builds the view tree and hands it to bind, or
 * callers can call bind on an existing tree. bind looks up each child by ID and returns an
 * instance only when both are found; otherwise it throws.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;
import com.dorlenia.common.widget.VoteView;

public final class EditLayoutVoteCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVoteCardDel;

  @NonNull
  public final VoteView vvVoteCardView;

  private EditLayoutVoteCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVoteCardDel, @NonNull VoteView vvVoteCardView) {
    this.rootView = rootView;
    this.ivVoteCardDel = ivVoteCardDel;
    this.vvVoteCardView = vvVoteCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutVoteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutVoteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, while attaching is
    // done separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_layout_vote_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutVoteCardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, so the
    // exception below names the first view not found. For example, if the ImageView is found but
    // the VoteView is not, id is R.id.vv_vote_card_view.
    missingId: {
      id = R.id.iv_vote_card_del;
      ImageView ivVoteCardDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteCardDel == null) {
        break missingId;
      }

      id = R.id.vv_vote_card_view;
      VoteView vvVoteCardView = ViewBindings.findChildViewById(rootView, id);
      if (vvVoteCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EditLayoutVoteCardBinding((ConstraintLayout) rootView, ivVoteCardDel,
          vvVoteCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
