/*
 * Wraps the item_lottery_code layout, whose root is a single TextView, so the binding needs no
 * child lookups. inflate loads the layout and optionally attaches it to a parent, then calls bind,
 * which only checks for null and casts.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlenia.active.R;

public final class ItemLotteryCodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * 中奖码
   */
  @NonNull
  public final TextView tvLotteryCode;

  private ItemLotteryCodeBinding(@NonNull TextView rootView, @NonNull TextView tvLotteryCode) {
    this.rootView = rootView;
    this.tvLotteryCode = tvLotteryCode;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_lottery_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryCodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the code text view.
    TextView tvLotteryCode = (TextView) rootView;

    // rootView and tvLotteryCode are the same object, so text set through either appears on the
    // root. A root that is not a TextView throws ClassCastException at the cast above.
    return new ItemLotteryCodeBinding((TextView) rootView, tvLotteryCode);
  }
}
