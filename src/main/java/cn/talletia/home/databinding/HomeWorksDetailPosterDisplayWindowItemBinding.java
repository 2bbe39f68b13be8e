/*
 * Binds the poster display window item, a LinearLayout row with a goods picture, goods
 * description, price and want-buy count. inflate builds the row from its layout resource and
 * passes it to bind. bind finds the four children in that order and either returns a binding
 * holding them all or throws on the first one that is absent. Any root passed to bind directly
 * must be a LinearLayout that contains these IDs.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeWorksDetailPosterDisplayWindowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWantBuyNum;

  private HomeWorksDetailPosterDisplayWindowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsPic, @NonNull TextView tvGoodsDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvWantBuyNum) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvPrice = tvPrice;
    this.tvWantBuyNum = tvWantBuyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWorksDetailPosterDisplayWindowItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the row comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWorksDetailPosterDisplayWindowItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching waits for the check below. If parent
    // is null and attachToParent is true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_works_detail_poster_display_window__item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWorksDetailPosterDisplayWindowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching. A row lacking tv_price stops after the
    // description lookup has succeeded, and tv_want_buy_num is never searched.
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_want_buy_num;
      TextView tvWantBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWantBuyNum == null) {
        break missingId;
      }

      return new HomeWorksDetailPosterDisplayWindowItemBinding((LinearLayout) rootView, ivGoodsPic,
          tvGoodsDesc, tvPrice, tvWantBuyNum);
    }
    // The message names the missing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
