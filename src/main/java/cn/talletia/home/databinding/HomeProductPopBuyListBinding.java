/*
 * Binds the close icon, list and title of the home_product_pop_buy_list layout to final typed
 * fields under a FrameLayout root. Inflating through either overload ends in bind. bind finds the
 * three children in order and either returns an instance holding them or throws naming the first
 * missing ID.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeProductPopBuyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final RecyclerView rvBuyList;

  @NonNull
  public final TextView tvPopTitle;

  private HomeProductPopBuyListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull RecyclerView rvBuyList,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.rvBuyList = rvBuyList;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductPopBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductPopBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes the layout params; adding happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_product_pop_buy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductPopBuyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is updated before every lookup; with only tv_pop_title missing, the block is left after
    // two successful lookups, and id names tv_pop_title.
    missingId: {
      id = R.id.iv_pop_close;
      ImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.rv_buy_list;
      // The generic lookup casts to RecyclerView; a different view type under this ID throws
      // ClassCastException rather than counting as missing.
      RecyclerView rvBuyList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyList == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // rootView has to be a FrameLayout, or this cast throws ClassCastException.
      return new HomeProductPopBuyListBinding((FrameLayout) rootView, ivPopClose, rvBuyList,
          tvPopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
