/*
 * Gives typed access to the views of the my_activity_poster_luck layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by ID, wraps the bottom
 * child in a MyLayoutPosterScanBinding, and only then calls the private constructor, so every
 * field is set once and is non-null. A missing child ends binding with a NullPointerException
 * instead of producing a half-filled object.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyActivityPosterLuckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPosLuckyCover;

  /**
   * Not found by ID: bind stores the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lPosLucky;

  /**
   * Holds a nested binding for the bottom sub-layout rather than a view; that sub-layout's
   * children are reached through the nested binding's own fields.
   */
  @NonNull
  public final MyLayoutPosterScanBinding llPosLuckyBottom;

  @NonNull
  public final TextView tvPosLuckyPrice;

  @NonNull
  public final TextView tvPosLuckyTime;

  @NonNull
  public final TextView tvPosLuckyTitle;

  @NonNull
  public final TextView tvPosLuckyTop;

  private MyActivityPosterLuckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPosLuckyCover, @NonNull LinearLayout lPosLucky,
      @NonNull MyLayoutPosterScanBinding llPosLuckyBottom, @NonNull TextView tvPosLuckyPrice,
      @NonNull TextView tvPosLuckyTime, @NonNull TextView tvPosLuckyTitle,
      @NonNull TextView tvPosLuckyTop) {
    this.rootView = rootView;
    this.imgPosLuckyCover = imgPosLuckyCover;
    this.lPosLucky = lPosLucky;
    this.llPosLuckyBottom = llPosLuckyBottom;
    this.tvPosLuckyPrice = tvPosLuckyPrice;
    this.tvPosLuckyTime = tvPosLuckyTime;
    this.tvPosLuckyTitle = tvPosLuckyTitle;
    this.tvPosLuckyTop = tvPosLuckyTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters.
    // addView does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_poster_luck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterLuckBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported.
    int id;
    // A null lookup breaks out of this block with id still holding the ID just checked, so the
    // message names the first absent child. Example: the cover is found but ll_pos_lucky_bottom is
    // absent, so the error names ll_pos_lucky_bottom and the later IDs are never checked.
    missingId: {
      id = R.id.img_pos_lucky_cover;
      ImageView imgPosLuckyCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPosLuckyCover == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout lPosLucky = (LinearLayout) rootView;

      id = R.id.ll_pos_lucky_bottom;
      View llPosLuckyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPosLuckyBottom == null) {
        break missingId;
      }
      MyLayoutPosterScanBinding binding_llPosLuckyBottom = MyLayoutPosterScanBinding.bind(llPosLuckyBottom);

      id = R.id.tv_pos_lucky_price;
      TextView tvPosLuckyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLuckyPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_lucky_time;
      TextView tvPosLuckyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLuckyTime == null) {
        break missingId;
      }

      id = R.id.tv_pos_lucky_title;
      TextView tvPosLuckyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLuckyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pos_lucky_top;
      TextView tvPosLuckyTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPosLuckyTop == null) {
        break missingId;
      }

      return new MyActivityPosterLuckBinding((LinearLayout) rootView, imgPosLuckyCover, lPosLucky,
          binding_llPosLuckyBottom, tvPosLuckyPrice, tvPosLuckyTime, tvPosLuckyTitle, tvPosLuckyTop
         );
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
