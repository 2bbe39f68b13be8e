/*
 * Holds typed references to the item_lottery_indicator layout: a cover image and two texts found
 * by ID, plus tabCard, which is the ConstraintLayout root itself. inflate loads the layout,
 * optionally attaches it and passes the root to bind. bind looks up the children in order and
 * throws on the first absent one, naming it.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class ItemLotteryIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 夺宝商品封面
   */
  @NonNull
  public final ImageView imgLotteryCover;

  /**
   * 商品封面和商品状态的布局
   */
  @NonNull
  public final ConstraintLayout tabCard;

  /**
   * 夺宝商品结束时间
   */
  @NonNull
  public final TextView tvEndTime;

  /**
   * 夺宝商品状态
   */
  @NonNull
  public final TextView tvStatus;

  private ItemLotteryIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLotteryCover, @NonNull ConstraintLayout tabCard,
      @NonNull TextView tvEndTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgLotteryCover = imgLotteryCover;
    this.tabCard = tabCard;
    this.tvEndTime = tvEndTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind gets the layout root. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_lottery_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryIndicatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_lottery_cover;
      ImageView imgLotteryCover = ViewBindings.findChildViewById(rootView, id);
      if (imgLotteryCover == null) {
        break missingId;
      }

      // tabCard is the root, not a child, so there is no lookup and id is not changed; tabCard and
      // getRoot() return the same view. This cast runs before tv_end_time is searched, so a root
      // of another type throws ClassCastException even when later children are missing.
      ConstraintLayout tabCard = (ConstraintLayout) rootView;

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemLotteryIndicatorBinding((ConstraintLayout) rootView, imgLotteryCover, tabCard,
          tvEndTime, tvStatus);
    }
    // id names the first missing child. tabCard can never be the one reported, because it is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
