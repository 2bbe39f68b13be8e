/*
 * Wraps the Me tab's count layout: four LinearLayout containers for works, follow, fans and
 * dynamic, each with its count TextView, under a LinearLayout root. inflate inflates the layout
 * and hands the root to bind, which looks up all eight children by id in order and throws a
 * NullPointerException naming the first one it cannot find, so a binding is only built when every
 * view exists.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

/**
 * Holds the views of R.layout.my_item_number: the works, follow, fans and dynamic counts of the Me tab.
 */
public final class MyItemNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llWorks;

  @NonNull
  public final TextView tvDynamicNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvWorksNum;

  private MyItemNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDynamic,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow, @NonNull LinearLayout llWorks,
      @NonNull TextView tvDynamicNum, @NonNull TextView tvFansNum, @NonNull TextView tvFollowNum,
      @NonNull TextView tvWorksNum) {
    this.rootView = rootView;
    this.llDynamic = llDynamic;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llWorks = llWorks;
    this.tvDynamicNum = tvDynamicNum;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvWorksNum = tvWorksNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand below, so parent only supplies layout
    // params here; with attachToParent true a null parent would throw.
    View root = inflater.inflate(R.layout.my_item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemNumberBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.ll_dynamic;
      // findChildViewById returns null when no view below rootView carries the id, which ends the
      // labelled block.
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_works;
      LinearLayout llWorks = ViewBindings.findChildViewById(rootView, id);
      if (llWorks == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_num;
      TextView tvDynamicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_works_num;
      TextView tvWorksNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new MyItemNumberBinding((LinearLayout) rootView, llDynamic, llFans, llFollow, llWorks,
          tvDynamicNum, tvFansNum, tvFollowNum, tvWorksNum);
    }
    // E.g. if tv_fans_num is absent, id still holds R.id.tv_fans_num, and its resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
