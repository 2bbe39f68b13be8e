/*
 * Binds a date and time selection layout rooted at a LinearLayout to six WheelView fields (day,
 * hour, min, month, second, year), two TextViews and the timepicker container. bind looks up all
 * nine children by ID and builds the binding only when every one exists; otherwise it throws with
 * the name of the first missing one. The wheels are searched from the root rather than from
 * timepicker, so they only need to sit somewhere below the root.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;
import com.dorlenia.common.widget.timepickerview.view.WheelView;

public final class CommonDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView myBirthdayCancel;

  @NonNull
  public final TextView myBirthdayTrue;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final WheelView year;

  /**
   * The constructor only stores references and does no checking, because bind reaches it only
   * after every lookup returned a non-null view.
   */
  private CommonDateSelectBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull TextView myBirthdayCancel, @NonNull TextView myBirthdayTrue,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.myBirthdayCancel = myBirthdayCancel;
    this.myBirthdayTrue = myBirthdayTrue;
    this.second = second;
    this.timepicker = timepicker;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only on request, so the view handed
    // to bind is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.common_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the fields' alphabetical order, day first and year last. If hour and min were
    // both missing, the message would name hour, because the search stops at the first failure.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.my_birthday_cancel;
      TextView myBirthdayCancel = ViewBindings.findChildViewById(rootView, id);
      if (myBirthdayCancel == null) {
        break missingId;
      }

      id = R.id.my_birthday_true;
      TextView myBirthdayTrue = ViewBindings.findChildViewById(rootView, id);
      if (myBirthdayTrue == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. If the root is some other type, ClassCastException
      // is thrown even though all nine children were found.
      return new CommonDateSelectBinding((LinearLayout) rootView, day, hour, min, month,
          myBirthdayCancel, myBirthdayTrue, second, timepicker, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
