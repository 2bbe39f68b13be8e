/*
 * Binds the my_item_feedback_type layout, whose root is itself a single TextView, so the only
 * child field and the root are the same object and bind does no id lookups.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView myFeedbackTypeInfo;

  private MyItemFeedbackTypeBinding(@NonNull TextView rootView,
      @NonNull TextView myFeedbackTypeInfo) {
    this.rootView = rootView;
    this.myFeedbackTypeInfo = myFeedbackTypeInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemFeedbackTypeBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check, which throws with the message rootView, and the
    // casts below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView for both fields, so a root of any other type throws
    // ClassCastException.
    TextView myFeedbackTypeInfo = (TextView) rootView;

    return new MyItemFeedbackTypeBinding((TextView) rootView, myFeedbackTypeInfo);
  }
}
