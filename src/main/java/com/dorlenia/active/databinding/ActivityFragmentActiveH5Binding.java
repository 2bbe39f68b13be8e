/*
 * Inflates or wraps the activity_fragment_active_h5 layout and hands out typed references to its
 * rule text view and its WVJBWebView. Both inflate overloads end in bind, which finds each
 * required child by id and throws when one is absent. The root is cast to FrameLayout, so the
 * layout's top view has to be one.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;
import com.dorlenia.common.jsbridge.WVJBWebView;

/**
 * Binding for activity_fragment_active_h5: the rules as plain text or as a web page.
 */
public final class ActivityFragmentActiveH5Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot so a fragment or activity can use it as its
   * content view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final WVJBWebView webView;

  private ActivityFragmentActiveH5Binding(@NonNull FrameLayout rootView, @NonNull TextView tvRule, @NonNull WVJBWebView webView) {
    this.rootView = rootView;
    this.tvRule = tvRule;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentActiveH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentActiveH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params; the view is added
    // by hand below when asked, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fragment_active_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentActiveH5Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first child not found, and id then still holds that
    // child's id, which becomes the resource name in the exception message.
    missingId: {
      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.web_view;
      WVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFragmentActiveH5Binding((FrameLayout) rootView, tvRule, webView);
    }
    // Reached only through a break, so the message always names the first missing view, never a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
