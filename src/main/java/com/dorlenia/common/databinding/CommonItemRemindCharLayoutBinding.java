/*
 * Wraps the common_item_remind_char_layout layout, whose whole tree is a single TextView. bind
 * needs no child lookups: it casts the root and stores it both as rootView and as
 * tvRemindFriendChart, so this class has no missing-view error path.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonItemRemindCharLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRemindFriendChart;

  private CommonItemRemindCharLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvRemindFriendChart) {
    this.rootView = rootView;
    this.tvRemindFriendChart = tvRemindFriendChart;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemRemindCharLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRemindCharLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_remind_char_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRemindCharLayoutBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException before the cast; with
    // no children to search, this is the only failure besides a ClassCastException for a
    // non-TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvRemindFriendChart = (TextView)rootView;

    return new CommonItemRemindCharLayoutBinding((TextView) rootView, tvRemindFriendChart);
  }
}
