/*
 * Gives typed access to the views of the activity_lottery_draw layout, whose root is a
 * NestedScrollView. inflate creates the layout and passes its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves each required id in turn and wraps the two
 * nested sections, layout_lottery_user and layout_my_code, in their own binding classes. It builds
 * the instance through the private constructor only when every view was found, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dorlenia.active.R;

public final class ActivityLotteryDrawBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the public fields, it is not found by id; it is the view handed to
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clProductCard;

  @NonNull
  public final FrameLayout flActLayout;

  @NonNull
  public final ImageView ivLotteryProductImg;

  /**
   * Nested binding wrapped around the view with id layout_lottery_user; that section's children
   * are reached through it.
   */
  @NonNull
  public final LayoutLotteryUserBinding layoutLotteryUser;

  /**
   * Same binding type as the my-code section of the lottery detail binding, built here from this
   * layout's own layout_my_code view.
   */
  @NonNull
  public final LayoutMyLotteryBinding layoutMyCode;

  @NonNull
  public final RecyclerView rvLotteryUserList;

  @NonNull
  public final TextView tvLotteryDrawPrice;

  @NonNull
  public final TextView tvLotteryDrawTime;

  @NonNull
  public final TextView tvLotteryDrawUnit;

  @NonNull
  public final TextView tvLotteryFooterContent;

  @NonNull
  public final TextView tvLotteryHeaderContent;

  @NonNull
  public final TextView tvLotteryJoin;

  @NonNull
  public final TextView tvLotteryProductCounts;

  @NonNull
  public final TextView tvLotteryProductName;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvMarketPriceText;

  /**
   * Private, so a binding exists only after bind has resolved every view. Parameters follow the
   * field order.
   */
  private ActivityLotteryDrawBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clProductCard, @NonNull FrameLayout flActLayout,
      @NonNull ImageView ivLotteryProductImg, @NonNull LayoutLotteryUserBinding layoutLotteryUser,
      @NonNull LayoutMyLotteryBinding layoutMyCode, @NonNull RecyclerView rvLotteryUserList,
      @NonNull TextView tvLotteryDrawPrice, @NonNull TextView tvLotteryDrawTime,
      @NonNull TextView tvLotteryDrawUnit, @NonNull TextView tvLotteryFooterContent,
      @NonNull TextView tvLotteryHeaderContent, @NonNull TextView tvLotteryJoin,
      @NonNull TextView tvLotteryProductCounts, @NonNull TextView tvLotteryProductName,
      @NonNull TextView tvMarketPrice, @NonNull TextView tvMarketPriceText) {
    this.rootView = rootView;
    this.clProductCard = clProductCard;
    this.flActLayout = flActLayout;
    this.ivLotteryProductImg = ivLotteryProductImg;
    this.layoutLotteryUser = layoutLotteryUser;
    this.layoutMyCode = layoutMyCode;
    this.rvLotteryUserList = rvLotteryUserList;
    this.tvLotteryDrawPrice = tvLotteryDrawPrice;
    this.tvLotteryDrawTime = tvLotteryDrawTime;
    this.tvLotteryDrawUnit = tvLotteryDrawUnit;
    this.tvLotteryFooterContent = tvLotteryFooterContent;
    this.tvLotteryHeaderContent = tvLotteryHeaderContent;
    this.tvLotteryJoin = tvLotteryJoin;
    this.tvLotteryProductCounts = tvLotteryProductCounts;
    this.tvLotteryProductName = tvLotteryProductName;
    this.tvMarketPrice = tvMarketPrice;
    this.tvMarketPriceText = tvMarketPriceText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and takes no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually, so bind always gets this layout's
    // root rather than the parent. The parent still supplies layout params. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_lottery_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryDrawBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup returns null, the break keeps that id
    // for the error message after the block.
    int id;
    missingId: {
      // The root is not cast up front; the cast to NestedScrollView happens only at construction.
      // A root of another type therefore passes all lookups and then fails with
      // ClassCastException.
      id = R.id.cl_product_card;
      ConstraintLayout clProductCard = rootView.findViewById(id);
      if (clProductCard == null) {
        break missingId;
      }

      id = R.id.fl_act_layout;
      FrameLayout flActLayout = rootView.findViewById(id);
      if (flActLayout == null) {
        break missingId;
      }

      id = R.id.iv_lottery_product_img;
      ImageView ivLotteryProductImg = rootView.findViewById(id);
      if (ivLotteryProductImg == null) {
        break missingId;
      }

      // Each nested section is found as a plain View and null-checked before wrapping, so a
      // missing section is reported under its own id and later lookups are skipped.
      id = R.id.layout_lottery_user;
      View layoutLotteryUser = rootView.findViewById(id);
      if (layoutLotteryUser == null) {
        break missingId;
      }
      // Wrapped immediately, before the next lookup changes id. Any failure inside the nested bind
      // belongs to that binding, not to this method's missing-id report.
      LayoutLotteryUserBinding binding_layoutLotteryUser = LayoutLotteryUserBinding.bind(layoutLotteryUser);

      id = R.id.layout_my_code;
      View layoutMyCode = rootView.findViewById(id);
      if (layoutMyCode == null) {
        break missingId;
      }
      LayoutMyLotteryBinding binding_layoutMyCode = LayoutMyLotteryBinding.bind(layoutMyCode);

      id = R.id.rv_lottery_user_list;
      RecyclerView rvLotteryUserList = rootView.findViewById(id);
      if (rvLotteryUserList == null) {
        break missingId;
      }

      id = R.id.tv_lottery_draw_price;
      TextView tvLotteryDrawPrice = rootView.findViewById(id);
      if (tvLotteryDrawPrice == null) {
        break missingId;
      }

      id = R.id.tv_lottery_draw_time;
      TextView tvLotteryDrawTime = rootView.findViewById(id);
      if (tvLotteryDrawTime == null) {
        break missingId;
      }

      id = R.id.tv_lottery_draw_unit;
      TextView tvLotteryDrawUnit = rootView.findViewById(id);
      if (tvLotteryDrawUnit == null) {
        break missingId;
      }

      id = R.id.tv_lottery_footer_content;
      TextView tvLotteryFooterContent = rootView.findViewById(id);
      if (tvLotteryFooterContent == null) {
        break missingId;
      }

      id = R.id.tv_lottery_header_content;
      TextView tvLotteryHeaderContent = rootView.findViewById(id);
      if (tvLotteryHeaderContent == null) {
        break missingId;
      }

      id = R.id.tv_lottery_join;
      TextView tvLotteryJoin = rootView.findViewById(id);
      if (tvLotteryJoin == null) {
        break missingId;
      }

      id = R.id.tv_lottery_product_counts;
      TextView tvLotteryProductCounts = rootView.findViewById(id);
      if (tvLotteryProductCounts == null) {
        break missingId;
      }

      id = R.id.tv_lottery_product_name;
      TextView tvLotteryProductName = rootView.findViewById(id);
      if (tvLotteryProductName == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = rootView.findViewById(id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_market_price_text;
      TextView tvMarketPriceText = rootView.findViewById(id);
      if (tvMarketPriceText == null) {
        break missingId;
      }

      // Reached only if none of the 16 lookups broke out. Here rootView is cast to the
      // NestedScrollView stored as the root.
      return new ActivityLotteryDrawBinding((NestedScrollView) rootView, clProductCard, flActLayout,
          ivLotteryProductImg, binding_layoutLotteryUser, binding_layoutMyCode, rvLotteryUserList,
          tvLotteryDrawPrice, tvLotteryDrawTime, tvLotteryDrawUnit, tvLotteryFooterContent,
          tvLotteryHeaderContent, tvLotteryJoin, tvLotteryProductCounts, tvLotteryProductName,
          tvMarketPrice, tvMarketPriceText);
    }
    // Runs only after a break. For example, if tv_market_price_text is absent, every earlier
    // lookup succeeded, id still holds R.id.tv_market_price_text, and the message ends with its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
