/*
 * Holds typed references to the views of the common_random_drag_tag_view layout: a
 * ConstraintLayout root with an EditText, an ImageView, a line ImageView and a LinearLayout for
 * each of top, bottom, left and right, plus two barriers and a FrameLayout with a white view. The
 * inflate methods build the view tree and hand it to bind. bind looks up each required child id,
 * throws for the first one absent, and otherwise passes every view to the private constructor.
 * After construction nothing changes; callers read the public final fields and getRoot.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

/**
 * No field can hold null, because bind reaches the constructor only after every lookup has
 * returned a view.
 */
public final class CommonRandomDragTagViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as clLayout, because bind
   * casts the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both barriers are required children like every other view; a layout without them fails in
   * bind.
   */
  @NonNull
  public final Barrier bBottomBarrier;

  @NonNull
  public final Barrier bEndBarrier;

  @NonNull
  public final ImageView bottomLineView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * One EditText per side; the image, line and LinearLayout fields below follow the same top,
   * bottom, left, right grouping.
   */
  @NonNull
  public final EditText etBottomStampTag;

  @NonNull
  public final EditText etLeftStampTag;

  @NonNull
  public final EditText etRightStampTag;

  @NonNull
  public final EditText etTopStampTag;

  @NonNull
  public final FrameLayout flBreathing;

  @NonNull
  public final ImageView ivBottomStampShop;

  @NonNull
  public final ImageView ivLeftStampShop;

  @NonNull
  public final ImageView ivRightStampShop;

  @NonNull
  public final ImageView ivTopStampShop;

  @NonNull
  public final ImageView leftLineView;

  @NonNull
  public final LinearLayout llBottomTagLayout;

  @NonNull
  public final LinearLayout llLeftTagLayout;

  @NonNull
  public final LinearLayout llRightTagLayout;

  @NonNull
  public final LinearLayout llTopTagLayout;

  @NonNull
  public final ImageView rightLineView;

  @NonNull
  public final ImageView topLineView;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View whiteBreathingView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each argument is stored as given.
   */
  private CommonRandomDragTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bBottomBarrier, @NonNull Barrier bEndBarrier,
      @NonNull ImageView bottomLineView, @NonNull ConstraintLayout clLayout,
      @NonNull EditText etBottomStampTag, @NonNull EditText etLeftStampTag,
      @NonNull EditText etRightStampTag, @NonNull EditText etTopStampTag,
      @NonNull FrameLayout flBreathing, @NonNull ImageView ivBottomStampShop,
      @NonNull ImageView ivLeftStampShop, @NonNull ImageView ivRightStampShop,
      @NonNull ImageView ivTopStampShop, @NonNull ImageView leftLineView,
      @NonNull LinearLayout llBottomTagLayout, @NonNull LinearLayout llLeftTagLayout,
      @NonNull LinearLayout llRightTagLayout, @NonNull LinearLayout llTopTagLayout,
      @NonNull ImageView rightLineView, @NonNull ImageView topLineView,
      @NonNull View whiteBreathingView) {
    this.rootView = rootView;
    this.bBottomBarrier = bBottomBarrier;
    this.bEndBarrier = bEndBarrier;
    this.bottomLineView = bottomLineView;
    this.clLayout = clLayout;
    this.etBottomStampTag = etBottomStampTag;
    this.etLeftStampTag = etLeftStampTag;
    this.etRightStampTag = etRightStampTag;
    this.etTopStampTag = etTopStampTag;
    this.flBreathing = flBreathing;
    this.ivBottomStampShop = ivBottomStampShop;
    this.ivLeftStampShop = ivLeftStampShop;
    this.ivRightStampShop = ivRightStampShop;
    this.ivTopStampShop = ivTopStampShop;
    this.leftLineView = leftLineView;
    this.llBottomTagLayout = llBottomTagLayout;
    this.llLeftTagLayout = llLeftTagLayout;
    this.llRightTagLayout = llRightTagLayout;
    this.llTopTagLayout = llTopTagLayout;
    this.rightLineView = rightLineView;
    this.topLineView = topLineView;
    this.whiteBreathingView = whiteBreathingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes get no parent LayoutParams and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static CommonRandomDragTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRandomDragTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies LayoutParams, and the explicit
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_random_drag_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and only the first absent one is reported: if both
   * et_left_stamp_tag and fl_breathing are absent, the exception names et_left_stamp_tag because
   * its check runs earlier.
   */
  @NonNull
  public static CommonRandomDragTagViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.b_bottom_barrier;
      Barrier bBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bBottomBarrier == null) {
        break missingId;
      }

      id = R.id.b_end_barrier;
      Barrier bEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bEndBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_line_view;
      ImageView bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // A cast, not a lookup; it runs after the first three checks, so an absent barrier or bottom
      // line view gives NullPointerException before a root that is not a ConstraintLayout would
      // give ClassCastException here.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.et_bottom_stamp_tag;
      EditText etBottomStampTag = ViewBindings.findChildViewById(rootView, id);
      if (etBottomStampTag == null) {
        break missingId;
      }

      id = R.id.et_left_stamp_tag;
      EditText etLeftStampTag = ViewBindings.findChildViewById(rootView, id);
      if (etLeftStampTag == null) {
        break missingId;
      }

      id = R.id.et_right_stamp_tag;
      EditText etRightStampTag = ViewBindings.findChildViewById(rootView, id);
      if (etRightStampTag == null) {
        break missingId;
      }

      id = R.id.et_top_stamp_tag;
      EditText etTopStampTag = ViewBindings.findChildViewById(rootView, id);
      if (etTopStampTag == null) {
        break missingId;
      }

      id = R.id.fl_breathing;
      FrameLayout flBreathing = ViewBindings.findChildViewById(rootView, id);
      if (flBreathing == null) {
        break missingId;
      }

      id = R.id.iv_bottom_stamp_shop;
      ImageView ivBottomStampShop = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomStampShop == null) {
        break missingId;
      }

      id = R.id.iv_left_stamp_shop;
      ImageView ivLeftStampShop = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStampShop == null) {
        break missingId;
      }

      id = R.id.iv_right_stamp_shop;
      ImageView ivRightStampShop = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStampShop == null) {
        break missingId;
      }

      id = R.id.iv_top_stamp_shop;
      ImageView ivTopStampShop = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStampShop == null) {
        break missingId;
      }

      id = R.id.left_line_view;
      ImageView leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tag_layout;
      LinearLayout llBottomTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTagLayout == null) {
        break missingId;
      }

      id = R.id.ll_left_tag_layout;
      LinearLayout llLeftTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLeftTagLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_tag_layout;
      LinearLayout llRightTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightTagLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_tag_layout;
      LinearLayout llTopTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopTagLayout == null) {
        break missingId;
      }

      id = R.id.right_line_view;
      ImageView rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      ImageView topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.white_breathing_view;
      View whiteBreathingView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBreathingView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the private rootView
      // field.
      return new CommonRandomDragTagViewBinding((ConstraintLayout) rootView, bBottomBarrier,
          bEndBarrier, bottomLineView, clLayout, etBottomStampTag, etLeftStampTag, etRightStampTag,
          etTopStampTag, flBreathing, ivBottomStampShop, ivLeftStampShop, ivRightStampShop,
          ivTopStampShop, leftLineView, llBottomTagLayout, llLeftTagLayout, llRightTagLayout,
          llTopTagLayout, rightLineView, topLineView, whiteBreathingView);
    }
    // id still holds the value assigned just before the failed check, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as NullPointerException, and no binding object is returned for a partly
    // matching layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
