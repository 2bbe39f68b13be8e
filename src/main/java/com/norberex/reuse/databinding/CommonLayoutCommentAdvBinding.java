/*
 * Binds the common_layout_comment_adv layout: a close image, an inner LinearLayout and a text
 * view. Besides inflate, its bind is called by CommonItemCommentsTopBinding on the view found
 * under include_base_adv, so a view missing here also surfaces from that outer bind.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

public final class CommonLayoutCommentAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdvClose;

  @NonNull
  public final LinearLayout llCommentAdv;

  @NonNull
  public final TextView tvCommentAdv;

  private CommonLayoutCommentAdvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvClose, @NonNull LinearLayout llCommentAdv, @NonNull TextView tvCommentAdv) {
    this.rootView = rootView;
    this.ivAdvClose = ivAdvClose;
    this.llCommentAdv = llCommentAdv;
    this.tvCommentAdv = tvCommentAdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutCommentAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutCommentAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching, which needs a non-null parent, is
    // done by the check that follows.
    View root = inflater.inflate(R.layout.common_layout_comment_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutCommentAdvBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception below names iv_adv_close, ll_comment_adv or
    // tv_comment_adv, whichever is missing first.
    missingId: {
      id = R.id.iv_adv_close;
      ImageView ivAdvClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvClose == null) {
        break missingId;
      }

      id = R.id.ll_comment_adv;
      LinearLayout llCommentAdv = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAdv == null) {
        break missingId;
      }

      id = R.id.tv_comment_adv;
      TextView tvCommentAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAdv == null) {
        break missingId;
      }

      // Requires a LinearLayout root, else ClassCastException.
      return new CommonLayoutCommentAdvBinding((LinearLayout) rootView, ivAdvClose, llCommentAdv, tvCommentAdv);
    }
    // When called through CommonItemCommentsTopBinding, this message names a view inside the
    // include, not the include itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
