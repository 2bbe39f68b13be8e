/*
 * Wraps the home web layout, whose root is itself a WVJBWebView, so the same object serves as both
 * the root and webview. Inflation never attaches. The view is added to the parent afterward only
 * when attachToParent is true, and then bound.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

import com.dorlenia.common.jsbridge.WVJBWebView;

public final class LayoutHomeWebBinding implements ViewBinding {
  @NonNull
  private final WVJBWebView rootView;

  @NonNull
  public final WVJBWebView webview;

  private LayoutHomeWebBinding(@NonNull WVJBWebView rootView, @NonNull WVJBWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public WVJBWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_web, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so any other root view type fails with
    // ClassCastException.
    WVJBWebView webview = (WVJBWebView) rootView;

    return new LayoutHomeWebBinding((WVJBWebView) rootView, webview);
  }
}
