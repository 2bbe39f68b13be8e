/*
 * Binds the layout home_item_focus_list_energy_exchange, a ConstraintLayout with a cover ImageView
 * and six TextViews. The inflate overloads build the tree and pass the root to bind. bind searches
 * the seven ids one after another and keeps the current id in a single local. At the first miss it
 * leaves the labelled block and throws with that id's resource name. Only when every lookup
 * succeeds does it cast the root and build the binding, so a returned binding always has all seven
 * views.
 */
package cn.talletia.home.databinding;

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

import cn.talletia.home.R;

public final class HomeItemFocusListEnergyExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnergyExchangeCover;

  @NonNull
  public final TextView tvEnergyExchangeBtn;

  @NonNull
  public final TextView tvEnergyExchangePrice;

  @NonNull
  public final TextView tvEnergyExchangeReview;

  @NonNull
  public final TextView tvEnergyExchangeStatus;

  @NonNull
  public final TextView tvEnergyExchangeTime;

  @NonNull
  public final TextView tvEnergyExchangeTitle;

  private HomeItemFocusListEnergyExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEnergyExchangeCover, @NonNull TextView tvEnergyExchangeBtn,
      @NonNull TextView tvEnergyExchangePrice, @NonNull TextView tvEnergyExchangeReview,
      @NonNull TextView tvEnergyExchangeStatus, @NonNull TextView tvEnergyExchangeTime,
      @NonNull TextView tvEnergyExchangeTitle) {
    this.rootView = rootView;
    this.ivEnergyExchangeCover = ivEnergyExchangeCover;
    this.tvEnergyExchangeBtn = tvEnergyExchangeBtn;
    this.tvEnergyExchangePrice = tvEnergyExchangePrice;
    this.tvEnergyExchangeReview = tvEnergyExchangeReview;
    this.tvEnergyExchangeStatus = tvEnergyExchangeStatus;
    this.tvEnergyExchangeTime = tvEnergyExchangeTime;
    this.tvEnergyExchangeTitle = tvEnergyExchangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListEnergyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and its layout_ attributes are not yet
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListEnergyExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. A true attachToParent therefore
    // needs a non-null parent, or the later addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_focus_list_energy_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListEnergyExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is cover, button, price, review, status, time, title. If the cover and button are
      // found but the price is not, id holds R.id.tv_energy_exchange_price at the break. The four
      // later views are never searched, and the message names tv_energy_exchange_price.
      id = R.id.iv_energy_exchange_cover;
      ImageView ivEnergyExchangeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyExchangeCover == null) {
        break missingId;
      }

      id = R.id.tv_energy_exchange_btn;
      TextView tvEnergyExchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyExchangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_energy_exchange_price;
      TextView tvEnergyExchangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyExchangePrice == null) {
        break missingId;
      }

      id = R.id.tv_energy_exchange_review;
      TextView tvEnergyExchangeReview = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyExchangeReview == null) {
        break missingId;
      }

      id = R.id.tv_energy_exchange_status;
      TextView tvEnergyExchangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyExchangeStatus == null) {
        break missingId;
      }

      id = R.id.tv_energy_exchange_time;
      TextView tvEnergyExchangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyExchangeTime == null) {
        break missingId;
      }

      id = R.id.tv_energy_exchange_title;
      TextView tvEnergyExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyExchangeTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, even with every child present.
      return new HomeItemFocusListEnergyExchangeBinding((ConstraintLayout) rootView,
          ivEnergyExchangeCover, tvEnergyExchangeBtn, tvEnergyExchangePrice, tvEnergyExchangeReview,
          tvEnergyExchangeStatus, tvEnergyExchangeTime, tvEnergyExchangeTitle);
    }
    // Runs only after a break, with id set to the failed lookup. Any number of later missing views
    // is not reported, only the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
