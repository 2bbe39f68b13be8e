/*
 * Holds typed references to the views of the activity_lottery_detail layout, so callers need no
 * lookups of their own. An instance comes from inflate, which builds the layout and hands its root
 * to bind, or from bind called on a root inflated elsewhere. bind resolves each required id in a
 * fixed order and calls the private constructor only after all are found. The my-code section is
 * wrapped in its own LayoutMyLotteryBinding. A view that is not found ends binding with a
 * NullPointerException naming its id.
 */
package com.dorlenia.active.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dorlenia.active.R;
import com.dorlenia.common.widget.recycle.RecyclerViewPager;

public final class ActivityLotteryDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in
   * constraintParent too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes the root view itself, so this field and getRoot refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintParent;

  @NonNull
  public final ConstraintLayout constraintUserCard;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ImageView imgUserLabel;

  /**
   * Nested binding built from the view with id layout_my_code; that section's children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final LayoutMyLotteryBinding layoutMyCode;

  @NonNull
  public final LinearLayout llTimeCard;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerViewPager rvLotteryCard;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHour;

  /**
   * Typed as a Button despite its tv prefix, so the view under tv_join_active must be a Button for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final Button tvJoinActive;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvUserTips;

  /**
   * Private, so an instance exists only after bind has resolved every view, which keeps each
   * NonNull field non-null.
   */
  private ActivityLotteryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintParent, @NonNull ConstraintLayout constraintUserCard,
      @NonNull ImageView imgUserAvatar, @NonNull ImageView imgUserLabel,
      @NonNull LayoutMyLotteryBinding layoutMyCode, @NonNull LinearLayout llTimeCard,
      @NonNull LinearLayout llTips, @NonNull RecyclerViewPager rvLotteryCard,
      @NonNull RecyclerView rvTab, @NonNull TextView tvActiveStatus, @NonNull TextView tvDay,
      @NonNull TextView tvFollow, @NonNull TextView tvHour, @NonNull Button tvJoinActive,
      @NonNull TextView tvLookAll, @NonNull TextView tvMin, @NonNull TextView tvNickname,
      @NonNull TextView tvSec, @NonNull TextView tvUserTips) {
    this.rootView = rootView;
    this.constraintParent = constraintParent;
    this.constraintUserCard = constraintUserCard;
    this.imgUserAvatar = imgUserAvatar;
    this.imgUserLabel = imgUserLabel;
    this.layoutMyCode = layoutMyCode;
    this.llTimeCard = llTimeCard;
    this.llTips = llTips;
    this.rvLotteryCard = rvLotteryCard;
    this.rvTab = rvTab;
    this.tvActiveStatus = tvActiveStatus;
    this.tvDay = tvDay;
    this.tvFollow = tvFollow;
    this.tvHour = tvHour;
    this.tvJoinActive = tvJoinActive;
    this.tvLookAll = tvLookAll;
    this.tvMin = tvMin;
    this.tvNickname = tvNickname;
    this.tvSec = tvSec;
    this.tvUserTips = tvUserTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityLotteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives
    // the layout's own root, not the parent. The parent still supplies layout params to the root.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_lottery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. A break leaves it holding the id that was not
    // found, which the code after the block reports.
    int id;
    missingId: {
      // The root is cast rather than searched for. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constraintParent = (ConstraintLayout) rootView;

      // The 18 lookups run in this order and stop at the first null. If several views are absent,
      // only the first is named.
      id = R.id.constraint_user_card;
      ConstraintLayout constraintUserCard = rootView.findViewById(id);
      if (constraintUserCard == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = rootView.findViewById(id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_label;
      ImageView imgUserLabel = rootView.findViewById(id);
      if (imgUserLabel == null) {
        break missingId;
      }

      // The section is first found as a plain View and null-checked before being wrapped, so its
      // absence is reported by its own id.
      id = R.id.layout_my_code;
      View layoutMyCode = rootView.findViewById(id);
      if (layoutMyCode == null) {
        break missingId;
      }
      LayoutMyLotteryBinding binding_layoutMyCode = LayoutMyLotteryBinding.bind(layoutMyCode);

      id = R.id.ll_time_card;
      LinearLayout llTimeCard = rootView.findViewById(id);
      if (llTimeCard == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_lottery_card;
      RecyclerViewPager rvLotteryCard = rootView.findViewById(id);
      if (rvLotteryCard == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_active_status;
      TextView tvActiveStatus = rootView.findViewById(id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_join_active;
      Button tvJoinActive = rootView.findViewById(id);
      if (tvJoinActive == null) {
        break missingId;
      }

      id = R.id.tv_look_all;
      TextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = rootView.findViewById(id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tv_user_tips;
      TextView tvUserTips = rootView.findViewById(id);
      if (tvUserTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is passed twice: once as the private
      // root and once as constraintParent.
      return new ActivityLotteryDetailBinding((ConstraintLayout) rootView, constraintParent,
          constraintUserCard, imgUserAvatar, imgUserLabel, binding_layoutMyCode, llTimeCard, llTips,
          rvLotteryCard, rvTab, tvActiveStatus, tvDay, tvFollow, tvHour, tvJoinActive, tvLookAll,
          tvMin, tvNickname, tvSec, tvUserTips);
    }
    // Runs only after a break. getResourceName expands the last assigned id into its
    // package-qualified name; for example, a missing tv_day gives a message ending in that
    // package's id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
