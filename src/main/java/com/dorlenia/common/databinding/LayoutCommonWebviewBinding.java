/*
 * Binds the web view screen layout: a FrameLayout root with a back ImageView and a WVJBWebView,
 * both found by id. inflate creates the tree detached, adds it to the parent only when asked, and
 * passes it to bind. bind looks up the back image first and the web view second, throwing a
 * NullPointerException that names the first id not found.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;
import com.dorlenia.common.jsbridge.WVJBWebView;

public final class LayoutCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWebViewBack;

  /**
   * If the view with this id is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WVJBWebView wvWebViewLayout;

  private LayoutCommonWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWebViewBack, @NonNull WVJBWebView wvWebViewLayout) {
    this.rootView = rootView;
    this.ivWebViewBack = ivWebViewBack;
    this.wvWebViewLayout = wvWebViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonWebviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If iv_web_view_back is missing, the web view is never searched and the message names the
    // back image.
    missingId: {
      id = R.id.iv_web_view_back;
      ImageView ivWebViewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebViewBack == null) {
        break missingId;
      }

      id = R.id.wv_web_view_layout;
      WVJBWebView wvWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (wvWebViewLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutCommonWebviewBinding((FrameLayout) rootView, ivWebViewBack, wvWebViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
