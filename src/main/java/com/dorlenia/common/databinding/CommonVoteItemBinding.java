/*
 * Binds the common_vote_item layout, a FrameLayout root with a ProgressBar, a CheckBox, two
 * RelativeLayouts and four TextViews. inflate builds the tree and forwards it to bind, which looks
 * up the eight children in a fixed order, throws NullPointerException naming the first absent id,
 * and otherwise hands all of them to the private constructor. Unlike CommonVoteBinding, the root
 * here is cast only after every lookup has succeeded, and no field other than rootView points at
 * the root.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

/**
 * Every public field is final and non-null, set once by the constructor.
 */
public final class CommonVoteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView mVoteCountTxt;

  @NonNull
  public final CheckBox mVoteRadioBtn;

  @NonNull
  public final RelativeLayout mVoteRadioLayout;

  @NonNull
  public final TextView mVoteRadioTxt;

  @NonNull
  public final TextView mVoteTxt;

  @NonNull
  public final TextView mVoteTxtBtn;

  @NonNull
  public final RelativeLayout mVotedLayout;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private CommonVoteItemBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar mProgressBar, @NonNull TextView mVoteCountTxt,
      @NonNull CheckBox mVoteRadioBtn, @NonNull RelativeLayout mVoteRadioLayout,
      @NonNull TextView mVoteRadioTxt, @NonNull TextView mVoteTxt, @NonNull TextView mVoteTxtBtn,
      @NonNull RelativeLayout mVotedLayout) {
    this.rootView = rootView;
    this.mProgressBar = mProgressBar;
    this.mVoteCountTxt = mVoteCountTxt;
    this.mVoteRadioBtn = mVoteRadioBtn;
    this.mVoteRadioLayout = mVoteRadioLayout;
    this.mVoteRadioTxt = mVoteRadioTxt;
    this.mVoteTxt = mVoteTxt;
    this.mVoteTxtBtn = mVoteTxtBtn;
    this.mVotedLayout = mVotedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView below attaches instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_vote_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from m_progress_bar down to m_voted_layout; if m_vote_txt and m_voted_layout are
   * both absent, the error names m_vote_txt, since it comes first.
   */
  @NonNull
  public static CommonVoteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.m_progress_bar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.m_vote_count_txt;
      TextView mVoteCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mVoteCountTxt == null) {
        break missingId;
      }

      id = R.id.m_vote_radio_btn;
      CheckBox mVoteRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (mVoteRadioBtn == null) {
        break missingId;
      }

      id = R.id.m_vote_radio_layout;
      RelativeLayout mVoteRadioLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVoteRadioLayout == null) {
        break missingId;
      }

      id = R.id.m_vote_radio_txt;
      TextView mVoteRadioTxt = ViewBindings.findChildViewById(rootView, id);
      if (mVoteRadioTxt == null) {
        break missingId;
      }

      id = R.id.m_vote_txt;
      TextView mVoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (mVoteTxt == null) {
        break missingId;
      }

      id = R.id.m_vote_txt_btn;
      TextView mVoteTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (mVoteTxtBtn == null) {
        break missingId;
      }

      id = R.id.m_voted_layout;
      RelativeLayout mVotedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mVotedLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so an absent child is reported before a wrong root type
      // would raise ClassCastException.
      return new CommonVoteItemBinding((FrameLayout) rootView, mProgressBar, mVoteCountTxt,
          mVoteRadioBtn, mVoteRadioLayout, mVoteRadioTxt, mVoteTxt, mVoteTxtBtn, mVotedLayout);
    }
    // id holds the value set just before the failed check; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
