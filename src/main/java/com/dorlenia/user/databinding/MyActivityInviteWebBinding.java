/*
 * Inflates or wraps the invite web page layout and keeps typed references to its FrameLayout root,
 * a back image and a WVJBWebView. inflate(inflater) delegates to the three-argument inflate, which
 * delegates to bind. bind resolves the two children by id, back image first, and only then calls
 * the private constructor.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.jsbridge.WVJBWebView;
import com.dorlenia.user.R;

public final class MyActivityInviteWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWebViewBack;

  @NonNull
  public final WVJBWebView wvWebViewLayout;

  private MyActivityInviteWebBinding(@NonNull FrameLayout rootView,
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
  public static MyActivityInviteWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityInviteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.my_activity_invite_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityInviteWebBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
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

      // This line is reached only when both lookups returned non-null. If iv_web_view_back is
      // missing, the web view is never searched, and the error names iv_web_view_back.
      return new MyActivityInviteWebBinding((FrameLayout) rootView, ivWebViewBack,
          wvWebViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
