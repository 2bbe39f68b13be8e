/*
 * Binds the my_item_creative_center_code layout, which has a RelativeLayout root and twelve
 * required children: two LinearLayouts, eight TextViews and two RelativeLayouts. inflate creates
 * the view and passes it to bind. bind looks up every child in a fixed order, stops at the first
 * one that is absent, and only then builds the binding. Callers therefore either get all twelve
 * views as non-null fields or get an exception naming the first missing id.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemCreativeCenterCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView mCreativeCenterComment;

  @NonNull
  public final TextView mCreativeCenterDays;

  @NonNull
  public final TextView mCreativeCenterDynamic;

  @NonNull
  public final TextView mCreativeCenterFans;

  @NonNull
  public final TextView mCreativeCenterPraise;

  @NonNull
  public final TextView mCreativeCenterReads;

  @NonNull
  public final TextView mCreativeCenterShare;

  @NonNull
  public final TextView mCreativeCenterWorks;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlCreativeInfo;

  /**
   * Parameter order must match the positional arguments passed from bind. The eight TextView
   * parameters share one type, so swapping two of them would still compile while wiring the wrong
   * views to the fields.
   */
  private MyItemCreativeCenterCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull TextView mCreativeCenterComment, @NonNull TextView mCreativeCenterDays,
      @NonNull TextView mCreativeCenterDynamic, @NonNull TextView mCreativeCenterFans,
      @NonNull TextView mCreativeCenterPraise, @NonNull TextView mCreativeCenterReads,
      @NonNull TextView mCreativeCenterShare, @NonNull TextView mCreativeCenterWorks,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlCreativeInfo) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.mCreativeCenterComment = mCreativeCenterComment;
    this.mCreativeCenterDays = mCreativeCenterDays;
    this.mCreativeCenterDynamic = mCreativeCenterDynamic;
    this.mCreativeCenterFans = mCreativeCenterFans;
    this.mCreativeCenterPraise = mCreativeCenterPraise;
    this.mCreativeCenterReads = mCreativeCenterReads;
    this.mCreativeCenterShare = mCreativeCenterShare;
    this.mCreativeCenterWorks = mCreativeCenterWorks;
    this.rl1 = rl1;
    this.rlCreativeInfo = rlCreativeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemCreativeCenterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemCreativeCenterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so the parent only shapes layout parameters here.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_item_creative_center_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemCreativeCenterCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in the order listed and each one overwrites id first. For example, if ll1 and
    // ll2 are found but m_creative_center_comment is not, the block exits with id set to that
    // view's id and the remaining nine lookups never run.
    missingId: {
      id = R.id.ll1;
      // findChildViewById returns the view already cast to the declared variable type. A child
      // whose id matches but whose class differs fails at this assignment rather than at the null
      // check.
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.m_creative_center_comment;
      TextView mCreativeCenterComment = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterComment == null) {
        break missingId;
      }

      id = R.id.m_creative_center_days;
      TextView mCreativeCenterDays = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterDays == null) {
        break missingId;
      }

      id = R.id.m_creative_center_dynamic;
      TextView mCreativeCenterDynamic = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterDynamic == null) {
        break missingId;
      }

      id = R.id.m_creative_center_fans;
      TextView mCreativeCenterFans = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterFans == null) {
        break missingId;
      }

      id = R.id.m_creative_center_praise;
      TextView mCreativeCenterPraise = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterPraise == null) {
        break missingId;
      }

      id = R.id.m_creative_center_reads;
      TextView mCreativeCenterReads = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterReads == null) {
        break missingId;
      }

      id = R.id.m_creative_center_share;
      TextView mCreativeCenterShare = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterShare == null) {
        break missingId;
      }

      id = R.id.m_creative_center_works;
      TextView mCreativeCenterWorks = ViewBindings.findChildViewById(rootView, id);
      if (mCreativeCenterWorks == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_creative_info;
      RelativeLayout rlCreativeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCreativeInfo == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. If a view is added to or
      // removed from the layout, the field, the constructor parameter, the lookup and this
      // argument list must all change together.
      return new MyItemCreativeCenterCodeBinding((RelativeLayout) rootView, ll1, ll2,
          mCreativeCenterComment, mCreativeCenterDays, mCreativeCenterDynamic, mCreativeCenterFans,
          mCreativeCenterPraise, mCreativeCenterReads, mCreativeCenterShare, mCreativeCenterWorks,
          rl1, rlCreativeInfo);
    }
    // getResourceName converts the last id tried into a readable resource name, so the message
    // points at the first view the layout lacks and not just at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
