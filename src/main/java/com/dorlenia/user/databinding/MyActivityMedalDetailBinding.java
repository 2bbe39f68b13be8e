/*
 * Inflates or wraps the medal detail layout and exposes typed references to its ConstraintLayout
 * root and fifteen children: a button, three images, two LinearLayouts, a RecyclerViewPager and
 * eight text views. The two inflate overloads feed bind, which checks every child id in turn and
 * calls the private constructor only when none is missing. Fields are final and assigned once, so
 * a binding stays tied to the view tree it was built from, and a new tree needs a new instance.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.widget.recycle.RecyclerViewPager;
import com.dorlenia.user.R;

public final class MyActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAction;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llGetTime;

  @NonNull
  public final RecyclerViewPager rvMedalList;

  @NonNull
  public final TextView tvEffectDesc;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final TextView tvMedalEffect;

  @NonNull
  public final TextView tvMedalLv;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalNum;

  @NonNull
  public final TextView tvValidPeriod;

  private MyActivityMedalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAction,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgQuestion,
      @NonNull LinearLayout llEffect, @NonNull LinearLayout llGetTime,
      @NonNull RecyclerViewPager rvMedalList, @NonNull TextView tvEffectDesc,
      @NonNull TextView tvGetTime, @NonNull TextView tvMedalDesc, @NonNull TextView tvMedalEffect,
      @NonNull TextView tvMedalLv, @NonNull TextView tvMedalName, @NonNull TextView tvMedalNum,
      @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgQuestion = imgQuestion;
    this.llEffect = llEffect;
    this.llGetTime = llGetTime;
    this.rvMedalList = rvMedalList;
    this.tvEffectDesc = tvEffectDesc;
    this.tvGetTime = tvGetTime;
    this.tvMedalDesc = tvMedalDesc;
    this.tvMedalEffect = tvMedalEffect;
    this.tvMedalLv = tvMedalLv;
    this.tvMedalName = tvMedalName;
    this.tvMedalNum = tvMedalNum;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent to the inflater lets the root's layout attributes be resolved against
    // it without attaching. The explicit addView does the attaching, so attachToParent set to true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.my_activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order of the constructor's parameters, and the block exits at the first
    // null, leaving id set to the failing view. For instance, with img_close absent, bt_action and
    // img_bg are resolved, id equals R.id.img_close, and the twelve later ids are never searched.
    missingId: {
      id = R.id.bt_action;
      // findChildViewById returns whatever view type the variable asks for. A view with this id
      // that is not a Button therefore fails with ClassCastException rather than yielding null.
      Button btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_question;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.ll_get_time;
      LinearLayout llGetTime = ViewBindings.findChildViewById(rootView, id);
      if (llGetTime == null) {
        break missingId;
      }

      id = R.id.rv_medal_list;
      // The view is only located here; the binding attaches nothing to it, so any setup of
      // rvMedalList must happen after bind returns.
      RecyclerViewPager rvMedalList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalList == null) {
        break missingId;
      }

      id = R.id.tv_effect_desc;
      TextView tvEffectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_effect;
      TextView tvMedalEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalEffect == null) {
        break missingId;
      }

      id = R.id.tv_medal_lv;
      TextView tvMedalLv = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLv == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_num;
      TextView tvMedalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNum == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      TextView tvValidPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout. Arguments must follow
      // the constructor's parameter order, since many neighbours share the type TextView or
      // ImageView, and a swap would still compile but bind the wrong views.
      return new MyActivityMedalDetailBinding((ConstraintLayout) rootView, btAction, imgBg,
          imgClose, imgQuestion, llEffect, llGetTime, rvMedalList, tvEffectDesc, tvGetTime,
          tvMedalDesc, tvMedalEffect, tvMedalLv, tvMedalName, tvMedalNum, tvValidPeriod);
    }
    // id still holds the value from the failed lookup, so the message names only the first missing
    // view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
