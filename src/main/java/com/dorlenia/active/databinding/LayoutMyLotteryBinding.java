/*
 * Binds layout_my_lottery, whose FrameLayout root doubles as flMyLotteryCode and contains one
 * RecyclerView found by ID. inflate feeds its result to bind. If rv_lottery_mine is missing, bind
 * throws a NullPointerException naming that ID; otherwise the constructor stores the three
 * references.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class LayoutMyLotteryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same instance as rootView and the value of getRoot.
   */
  @NonNull
  public final FrameLayout flMyLotteryCode;

  /**
   * The only child bound by ID, so it is never null in a constructed binding.
   */
  @NonNull
  public final RecyclerView rvLotteryMine;

  private LayoutMyLotteryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMyLotteryCode, @NonNull RecyclerView rvLotteryMine) {
    this.rootView = rootView;
    this.flMyLotteryCode = flMyLotteryCode;
    this.rvLotteryMine = rvLotteryMine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_lottery, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyLotteryBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing ID is reported.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before the
      // RecyclerView is searched.
      FrameLayout flMyLotteryCode = (FrameLayout) rootView;

      id = R.id.rv_lottery_mine;
      RecyclerView rvLotteryMine = ViewBindings.findChildViewById(rootView, id);
      if (rvLotteryMine == null) {
        break missingId;
      }

      return new LayoutMyLotteryBinding((FrameLayout) rootView, flMyLotteryCode, rvLotteryMine);
    }
    // Reached only when the single lookup fails, so id here is always R.id.rv_lottery_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
