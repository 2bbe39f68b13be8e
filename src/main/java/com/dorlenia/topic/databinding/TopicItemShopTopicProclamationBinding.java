/*
 * Wraps one inflated proclamation item layout. The two inflate overloads create the view tree from
 * the layout resource and then call bind. bind looks up the arrow image and the two text views and
 * returns an object that holds them together with the FrameLayout root. Because every entry point
 * ends in bind, a layout missing any of the three ids fails the same way, whichever path is used.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

/**
 * Instances are made only by bind, through the private constructor, and every field is final, so a
 * binding keeps the same views for its whole life.
 */
public final class TopicItemShopTopicProclamationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProclamationArrow;

  @NonNull
  public final TextView tvProclamationContent;

  @NonNull
  public final TextView tvProclamationLabel;

  private TopicItemShopTopicProclamationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivProclamationArrow, @NonNull TextView tvProclamationContent,
      @NonNull TextView tvProclamationLabel) {
    this.rootView = rootView;
    this.ivProclamationArrow = ivProclamationArrow;
    this.tvProclamationContent = tvProclamationContent;
    this.tvProclamationLabel = tvProclamationLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemShopTopicProclamationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemShopTopicProclamationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below, so the returned root
    // is the inflated layout itself rather than the parent. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.topic_item_shop_topic_proclamation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemShopTopicProclamationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first id that is not found is reported.
    int id;
    // Lookups run in a fixed order: arrow, then content, then label. The labeled block lets each
    // failed lookup jump to the error path with id still holding the failed id, and reaching the
    // return skips the throw.
    missingId: {
      id = R.id.iv_proclamation_arrow;
      ImageView ivProclamationArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProclamationArrow == null) {
        break missingId;
      }

      id = R.id.tv_proclamation_content;
      TextView tvProclamationContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProclamationContent == null) {
        break missingId;
      }

      id = R.id.tv_proclamation_label;
      TextView tvProclamationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProclamationLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects a view tree whose root is a FrameLayout.
      return new TopicItemShopTopicProclamationBinding((FrameLayout) rootView, ivProclamationArrow,
          tvProclamationContent, tvProclamationLabel);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
