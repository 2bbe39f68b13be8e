/*
 * Binds the my_activity_poster_h5 layout, whose root LinearLayout holds a WVJBWebView and an
 * included poster-scan section. inflate builds the tree and passes its root to bind. bind takes
 * the root itself as one field and looks up the other two by id. The included section is wrapped
 * in its own MyLayoutPosterScanBinding. A missing child makes bind throw a NullPointerException
 * naming that id.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.jsbridge.WVJBWebView;
import com.dorlenia.user.R;

public final class MyActivityPosterH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout lPosH5;

  /**
   * A nested binding built by MyLayoutPosterScanBinding.bind from the child with id
   * ll_pos_h5_bottom.
   */
  @NonNull
  public final MyLayoutPosterScanBinding llPosH5Bottom;

  @NonNull
  public final WVJBWebView webView;

  private MyActivityPosterH5Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lPosH5, @NonNull MyLayoutPosterScanBinding llPosH5Bottom,
      @NonNull WVJBWebView webView) {
    this.rootView = rootView;
    this.lPosH5 = lPosH5;
    this.llPosH5Bottom = llPosH5Bottom;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView does it on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.my_activity_poster_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterH5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken directly, not found by id, so it has no missing-id check. A root that is
      // not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout lPosH5 = (LinearLayout) rootView;

      id = R.id.ll_pos_h5_bottom;
      View llPosH5Bottom = ViewBindings.findChildViewById(rootView, id);
      if (llPosH5Bottom == null) {
        break missingId;
      }
      // Built right after the child is found, before web_view is searched.
      MyLayoutPosterScanBinding binding_llPosH5Bottom = MyLayoutPosterScanBinding.bind(llPosH5Bottom);

      id = R.id.web_view;
      WVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new MyActivityPosterH5Binding((LinearLayout) rootView, lPosH5,
          binding_llPosH5Bottom, webView);
    }
    // Only two lookups can fail. If ll_pos_h5_bottom is absent, web_view is never checked and the
    // message names ll_pos_h5_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
