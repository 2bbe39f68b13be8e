/*
 * Resolves the login_mine_drawer_layout tree into typed fields: a NestedScrollView root, seven
 * LinearLayout rows (feedback, grade, invite, like, lottery, review, setting) and a tvPoint
 * TextView. inflate builds the tree and passes it to bind, and bind may also be called on an
 * existing tree. bind succeeds only when all eight children are present, so a constructed binding
 * has no null field.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dorlenia.login.R;

public final class LoginMineDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The seven ll* rows are declared, constructed and looked up in the same alphabetical order, and
   * bind reports missing ids in that order too.
   */
  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLottery;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * tvPoint is the only TextView here and is looked up last. A layout missing several views
   * therefore reports tvPoint only when all seven rows are present.
   */
  @NonNull
  public final TextView tvPoint;

  private LoginMineDrawerLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llGrade,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llLike, @NonNull LinearLayout llLottery,
      @NonNull LinearLayout llReview, @NonNull LinearLayout llSetting, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.llFeedback = llFeedback;
    this.llGrade = llGrade;
    this.llInvite = llInvite;
    this.llLike = llLike;
    this.llLottery = llLottery;
    this.llReview = llReview;
    this.llSetting = llSetting;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMineDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMineDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching happens below
    // through parent.addView. For that reason attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.login_mine_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMineDrawerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Each break skips the remaining lookups and the constructor, landing at the error path with
    // id unchanged. For example, a tree lacking ll_invite stops after ll_grade, and the message
    // names ll_invite.
    missingId: {
      id = R.id.ll_feedback;
      // findChildViewById searches below the root. A matching view of another type fails the cast
      // with ClassCastException.
      LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_grade;
      LinearLayout llGrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGrade == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_lottery;
      LinearLayout llLottery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLottery == null) {
        break missingId;
      }

      id = R.id.ll_review;
      LinearLayout llReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new LoginMineDrawerLayoutBinding((NestedScrollView) rootView, llFeedback, llGrade,
          llInvite, llLike, llLottery, llReview, llSetting, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
