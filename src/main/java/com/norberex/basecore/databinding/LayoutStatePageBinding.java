/*
 * Binds a layout whose root LinearLayout holds a button, an image and a description text, exposing
 * each as a typed field. Both inflate methods inflate the layout resource, attach it to the parent
 * if asked, then pass the root to bind. bind looks up each child by id in a fixed order and throws
 * with the resource name of the first one it cannot find. The root view fills both getRoot and
 * llStatePageRoot.
 */
package com.norberex.basecore.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.basecore.R;

public final class LayoutStatePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatePageOption;

  @NonNull
  public final ImageView ivStatePagePic;

  @NonNull
  public final LinearLayout llStatePageRoot;

  @NonNull
  public final TextView tvStatePageDesc;

  /**
   * Private, so instances only come from bind, after every child has been found.
   */
  private LayoutStatePageBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatePageOption,
      @NonNull ImageView ivStatePagePic, @NonNull LinearLayout llStatePageRoot,
      @NonNull TextView tvStatePageDesc) {
    this.rootView = rootView;
    this.btnStatePageOption = btnStatePageOption;
    this.ivStatePagePic = ivStatePagePic;
    this.llStatePageRoot = llStatePageRoot;
    this.tvStatePageDesc = tvStatePageDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens only through the explicit addView
    // below; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_state_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatePageBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_state_page_option;
      Button btnStatePageOption = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnStatePageOption == null) {
        break missingId;
      }

      id = R.id.iv_state_page_pic;
      ImageView ivStatePagePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatePagePic == null) {
        break missingId;
      }

      // The root itself is this view, so a rootView that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout llStatePageRoot = (LinearLayout) rootView;

      id = R.id.tv_state_page_desc;
      TextView tvStatePageDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatePageDesc == null) {
        break missingId;
      }

      return new LayoutStatePageBinding((LinearLayout) rootView, btnStatePageOption, ivStatePagePic,
          llStatePageRoot, tvStatePageDesc);
    }
    // Reached only by a break, so id holds the lookup that failed; for example, if the image is
    // missing, id is R.id.iv_state_page_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
