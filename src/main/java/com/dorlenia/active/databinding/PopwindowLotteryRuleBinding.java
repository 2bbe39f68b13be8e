/*
 * Binds popwindow_lottery_rule, a FrameLayout root holding one ImageView and two TextViews found
 * by ID. inflate parses the resource and passes it to bind. bind resolves the three children in
 * order and throws with the name of the first one missing; otherwise it builds the binding. The
 * root has no named field and is reached only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class PopwindowLotteryRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvRuleText;

  /**
   * Stores references only; bind has already ensured each is non-null.
   */
  private PopwindowLotteryRuleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull TextView tvPopTitle, @NonNull TextView tvRuleText) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.tvPopTitle = tvPopTitle;
    this.tvRuleText = tvRuleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLotteryRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLotteryRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popwindow_lottery_rule, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLotteryRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Searching starts directly with children, because the root gets no named field in this
      // binding.
      id = R.id.iv_pop_close;
      ImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_rule_text;
      TextView tvRuleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root of the wrong type
      // fails with ClassCastException rather than the missing-ID message.
      return new PopwindowLotteryRuleBinding((FrameLayout) rootView, ivPopClose, tvPopTitle,
          tvRuleText);
    }
    // id holds R.id.iv_pop_close, R.id.tv_pop_title or R.id.tv_rule_text, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
