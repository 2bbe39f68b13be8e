/*
 * Binds the no-network layout: a NestedScrollView root with an ImageView, a LinearLayout, a Button
 * and a TextView, each found by id. inflate builds the tree detached, adds it to the parent only
 * on request, and calls bind. bind tries the four ids in field order and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class LayoutCommonNoNetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llNoNetLayout;

  /**
   * The binding registers no listener on this Button; any click handling is set by the caller.
   */
  @NonNull
  public final Button noNetBtn;

  @NonNull
  public final TextView noNetTv;

  private LayoutCommonNoNetBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llNoNetLayout, @NonNull Button noNetBtn, @NonNull TextView noNetTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llNoNetLayout = llNoNetLayout;
    this.noNetBtn = noNetBtn;
    this.noNetTv = noNetTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoNetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each step sets id before its lookup, so at a break id names the view that failed. For
    // example, if imageView and ll_no_net_layout are found but no_net_btn is missing, the message
    // reports no_net_btn and no_net_tv is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_no_net_layout;
      LinearLayout llNoNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetLayout == null) {
        break missingId;
      }

      id = R.id.no_net_btn;
      Button noNetBtn = ViewBindings.findChildViewById(rootView, id);
      if (noNetBtn == null) {
        break missingId;
      }

      id = R.id.no_net_tv;
      TextView noNetTv = ViewBindings.findChildViewById(rootView, id);
      if (noNetTv == null) {
        break missingId;
      }

      return new LayoutCommonNoNetBinding((NestedScrollView) rootView, imageView, llNoNetLayout,
          noNetBtn, noNetTv);
    }
    // The name comes from the root's Resources, so the message shows the full package:type/name
    // form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
