/*
 * Binds the home_item_focus_list_label_layout layout, a ConstraintLayout root holding eight
 * required views: a Barrier, an ImageView, a LinearLayout and five TextViews. bind looks them up
 * by id in the order the fields are declared and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. If all eight are found, bind casts the root
 * and builds the binding. The constructor is private and called only from bind, so no binding
 * exists with a null field.
 */
package cn.talletia.home.databinding;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemFocusListLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than content, yet bind still fails if it is missing.
   */
  @NonNull
  public final Barrier bTopicBarrier;

  @NonNull
  public final ImageView ivShopImg;

  /**
   * Declared as a LinearLayout, so the view with id ll_shop_layout must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llShopLayout;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvFromInfo;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvShopInfo;

  private HomeItemFocusListLabelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bTopicBarrier, @NonNull ImageView ivShopImg,
      @NonNull LinearLayout llShopLayout, @NonNull TextView tvActiveName,
      @NonNull TextView tvCircleName, @NonNull TextView tvFromInfo,
      @NonNull TextView tvLocationInfo, @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.bTopicBarrier = bTopicBarrier;
    this.ivShopImg = ivShopImg;
    this.llShopLayout = llShopLayout;
    this.tvActiveName = tvActiveName;
    this.tvCircleName = tvCircleName;
    this.tvFromInfo = tvFromInfo;
    this.tvLocationInfo = tvLocationInfo;
    this.tvShopInfo = tvShopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_focus_list_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListLabelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its search, which lets the code after the block report exactly
      // which lookup failed. For example, if only tv_from_info is missing, five lookups succeed
      // and the sixth breaks with id equal to R.id.tv_from_info.
      id = R.id.b_topic_barrier;
      Barrier bTopicBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bTopicBarrier == null) {
        break missingId;
      }

      id = R.id.iv_shop_img;
      ImageView ivShopImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShopImg == null) {
        break missingId;
      }

      id = R.id.ll_shop_layout;
      LinearLayout llShopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShopLayout == null) {
        break missingId;
      }

      id = R.id.tv_active_name;
      TextView tvActiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_from_info;
      TextView tvFromInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopInfo == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new HomeItemFocusListLabelLayoutBinding((ConstraintLayout) rootView, bTopicBarrier,
          ivShopImg, llShopLayout, tvActiveName, tvCircleName, tvFromInfo, tvLocationInfo,
          tvShopInfo);
    }
    // The message carries the resource name of the failing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
