/*
 * Binds the common_vote layout, a FrameLayout root containing TextViews, a CheckBox, a
 * LinearLayout and a RecyclerView. inflate produces the view tree and forwards it to bind, which
 * casts the root, then looks up nine child ids in turn and either throws for the first one absent
 * or passes all views to the private constructor. mContainer and getRoot() refer to the same
 * FrameLayout. The RecyclerView is only located here; no adapter is set on it in this code.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class CommonVoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by id: bind casts the root view into this field, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final TextView mDescriptionTxt;

  @NonNull
  public final LinearLayout mDialog;

  @NonNull
  public final CheckBox mNimingCheckBox;

  @NonNull
  public final TextView mNimingTip;

  @NonNull
  public final TextView mQuestionTxt;

  /**
   * Bound without an adapter; it shows no rows until the caller supplies one.
   */
  @NonNull
  public final RecyclerView mRadioList;

  @NonNull
  public final TextView mUserVoteDescTxt;

  @NonNull
  public final TextView mVoteBtn;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; only bind calls it, after all nine lookups returned non-null views.
   */
  private CommonVoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mContainer,
      @NonNull TextView mDescriptionTxt, @NonNull LinearLayout mDialog,
      @NonNull CheckBox mNimingCheckBox, @NonNull TextView mNimingTip,
      @NonNull TextView mQuestionTxt, @NonNull RecyclerView mRadioList,
      @NonNull TextView mUserVoteDescTxt, @NonNull TextView mVoteBtn, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.mContainer = mContainer;
    this.mDescriptionTxt = mDescriptionTxt;
    this.mDialog = mDialog;
    this.mNimingCheckBox = mNimingCheckBox;
    this.mNimingTip = mNimingTip;
    this.mQuestionTxt = mQuestionTxt;
    this.mRadioList = mRadioList;
    this.mUserVoteDescTxt = mUserVoteDescTxt;
    this.mVoteBtn = mVoteBtn;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the LayoutParams; addView below attaches, and
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child id exists.
      FrameLayout mContainer = (FrameLayout) rootView;

      id = R.id.m_description_txt;
      TextView mDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (mDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.m_dialog;
      LinearLayout mDialog = ViewBindings.findChildViewById(rootView, id);
      if (mDialog == null) {
        break missingId;
      }

      id = R.id.m_niming_check_box;
      CheckBox mNimingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mNimingCheckBox == null) {
        break missingId;
      }

      id = R.id.m_niming_tip;
      TextView mNimingTip = ViewBindings.findChildViewById(rootView, id);
      if (mNimingTip == null) {
        break missingId;
      }

      id = R.id.m_question_txt;
      TextView mQuestionTxt = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionTxt == null) {
        break missingId;
      }

      id = R.id.m_radio_list;
      RecyclerView mRadioList = ViewBindings.findChildViewById(rootView, id);
      if (mRadioList == null) {
        break missingId;
      }

      id = R.id.m_user_vote_desc_txt;
      TextView mUserVoteDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (mUserVoteDescTxt == null) {
        break missingId;
      }

      id = R.id.m_vote_btn;
      TextView mVoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mVoteBtn == null) {
        break missingId;
      }

      // This id is named tvTip, so a failure here reports a name ending in id/tvTip rather than an
      // underscored one.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as mContainer.
      return new CommonVoteBinding((FrameLayout) rootView, mContainer, mDescriptionTxt, mDialog,
          mNimingCheckBox, mNimingTip, mQuestionTxt, mRadioList, mUserVoteDescTxt, mVoteBtn, tvTip);
    }
    // Names only the first absent id in the order above: with m_dialog and m_vote_btn both absent,
    // the message names m_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
