/*
 * Binds the topic user rule dialog layout: a RelativeLayout root with a toolbar RelativeLayout, a
 * TextView for the rule text and a close ImageView. The inflate overloads build the view tree and
 * pass its root to bind, which collects the three children by ID in a fixed order and throws on
 * the first one that is absent.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

public final class CircleDialogTopicUserRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested RelativeLayout found under dialog_toolbar, a different object from the root even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout dialogToolbar;

  @NonNull
  public final TextView ruleContentTx;

  @NonNull
  public final ImageView topicUserCloseImg;

  private CircleDialogTopicUserRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogToolbar, @NonNull TextView ruleContentTx,
      @NonNull ImageView topicUserCloseImg) {
    this.rootView = rootView;
    this.dialogToolbar = dialogToolbar;
    this.ruleContentTx = ruleContentTx;
    this.topicUserCloseImg = topicUserCloseImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDialogTopicUserRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDialogTopicUserRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.circle_dialog_topic_user_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDialogTopicUserRuleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The order is dialog_toolbar, rule_content_tx, topic_user_close_img; id always holds the last
    // ID tried, which is the missing one when a break leaves the block.
    missingId: {
      id = R.id.dialog_toolbar;
      RelativeLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.rule_content_tx;
      TextView ruleContentTx = ViewBindings.findChildViewById(rootView, id);
      if (ruleContentTx == null) {
        break missingId;
      }

      id = R.id.topic_user_close_img;
      ImageView topicUserCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (topicUserCloseImg == null) {
        break missingId;
      }

      return new CircleDialogTopicUserRuleBinding((RelativeLayout) rootView, dialogToolbar,
          ruleContentTx, topicUserCloseImg);
    }
    // Reached only by a break, so id is the missing view; getResourceName turns it into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
