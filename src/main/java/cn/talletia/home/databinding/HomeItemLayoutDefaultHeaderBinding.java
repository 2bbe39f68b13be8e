/*
 * Binds the default header layout. inflate builds R.layout.home_item_layout_default_header and
 * passes the root to bind, which finds two Barriers, two ImageViews and two ViewStubs by id. It
 * also exposes the ConstraintLayout root as clFlowHeaderLayout. The ViewStub fields hold the
 * stubs, not their content. ViewStub.inflate removes a stub from its parent, so after that call
 * the field no longer refers to a view in the tree. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemLayoutDefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bEndBarrier;

  @NonNull
  public final Barrier bEndBarrier2;

  @NonNull
  public final ConstraintLayout clFlowHeaderLayout;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ImageView ivUserRank;

  /**
   * Holds the stub itself. Calling inflate on it puts the stub's content in its place in the
   * layout and returns that content view.
   */
  @NonNull
  public final ViewStub vsDynamicReviewShop;

  @NonNull
  public final ViewStub vsWorksMorningTag;

  private HomeItemLayoutDefaultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bEndBarrier, @NonNull Barrier bEndBarrier2,
      @NonNull ConstraintLayout clFlowHeaderLayout, @NonNull ImageView ivUserLevel,
      @NonNull ImageView ivUserRank, @NonNull ViewStub vsDynamicReviewShop,
      @NonNull ViewStub vsWorksMorningTag) {
    this.rootView = rootView;
    this.bEndBarrier = bEndBarrier;
    this.bEndBarrier2 = bEndBarrier2;
    this.clFlowHeaderLayout = clFlowHeaderLayout;
    this.ivUserLevel = ivUserLevel;
    this.ivUserRank = ivUserRank;
    this.vsDynamicReviewShop = vsDynamicReviewShop;
    this.vsWorksMorningTag = vsWorksMorningTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing attachToParent as true relies on the addView
    // call below, and so on a non-null parent.
    View root = inflater.inflate(R.layout.home_item_layout_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutDefaultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming the missing view. The
    // six lookups run in order, and the first failure stops the rest.
    missingId: {
      id = R.id.b_end_barrier;
      Barrier bEndBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bEndBarrier == null) {
        break missingId;
      }

      id = R.id.b_end_barrier2;
      Barrier bEndBarrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bEndBarrier2 == null) {
        break missingId;
      }

      // This is the root itself, taken without a lookup, so it is never the reported missing view.
      // It is the same object as rootView.
      ConstraintLayout clFlowHeaderLayout = (ConstraintLayout) rootView;

      id = R.id.iv_user_level;
      ImageView ivUserLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_rank;
      ImageView ivUserRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserRank == null) {
        break missingId;
      }

      id = R.id.vs_dynamic_review_shop;
      ViewStub vsDynamicReviewShop = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsDynamicReviewShop == null) {
        break missingId;
      }

      id = R.id.vs_works_morning_tag;
      ViewStub vsWorksMorningTag = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsWorksMorningTag == null) {
        break missingId;
      }

      return new HomeItemLayoutDefaultHeaderBinding((ConstraintLayout) rootView, bEndBarrier,
          bEndBarrier2, clFlowHeaderLayout, ivUserLevel, ivUserRank, vsDynamicReviewShop,
          vsWorksMorningTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
