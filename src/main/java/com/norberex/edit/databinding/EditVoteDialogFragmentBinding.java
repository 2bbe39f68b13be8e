/*
 * Binds a dialog layout: a LinearLayout root whose six children (buttons, a title field and three
 * RecyclerViews) are exposed as final fields. inflate creates the tree without attaching it, adds
 * it to the parent only when asked, and passes it to bind. bind resolves the children in a fixed
 * order and either returns an instance with every field set or throws. As a result, no instance is
 * built with a null child.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditVoteDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton mCloseBtn;

  @NonNull
  public final TextView mCommitBtn;

  @NonNull
  public final RecyclerView mDeadlineRecyclerView;

  @NonNull
  public final RecyclerView mRadioRecyclerView;

  @NonNull
  public final EditText mTitleTxt;

  @NonNull
  public final RecyclerView mTypeRecyclerView;

  private EditVoteDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton mCloseBtn, @NonNull TextView mCommitBtn,
      @NonNull RecyclerView mDeadlineRecyclerView, @NonNull RecyclerView mRadioRecyclerView,
      @NonNull EditText mTitleTxt, @NonNull RecyclerView mTypeRecyclerView) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mCommitBtn = mCommitBtn;
    this.mDeadlineRecyclerView = mDeadlineRecyclerView;
    this.mRadioRecyclerView = mRadioRecyclerView;
    this.mTitleTxt = mTitleTxt;
    this.mTypeRecyclerView = mTypeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVoteDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVoteDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type without adding the view. The addView below then does the attaching, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.edit_vote_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVoteDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, commit, deadline, radio, title, type, and the first one that
    // fails ends the block. For example, if the first four succeed and the EditText is absent, id
    // is R.id.m_title_txt and the type list is never searched.
    missingId: {
      id = R.id.m_close_btn;
      ImageButton mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.m_commit_btn;
      TextView mCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCommitBtn == null) {
        break missingId;
      }

      id = R.id.m_deadline_recycler_view;
      RecyclerView mDeadlineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mDeadlineRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_radio_recycler_view;
      RecyclerView mRadioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRadioRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_title_txt;
      EditText mTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTxt == null) {
        break missingId;
      }

      id = R.id.m_type_recycler_view;
      RecyclerView mTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mTypeRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new EditVoteDialogFragmentBinding((LinearLayout) rootView, mCloseBtn, mCommitBtn,
          mDeadlineRecyclerView, mRadioRecyclerView, mTitleTxt, mTypeRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
