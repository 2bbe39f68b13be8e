/*
 * Binds the layout common_comment_reply_item to its root LinearLayout and two required children,
 * content_l and reply_tv. inflate always inflates detached, adds the root to the parent itself
 * when asked, and hands it to bind, which fails with a NullPointerException naming the first id it
 * cannot find.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

/**
 * Only bind creates instances, so every field is non-null once a binding exists.
 */
public final class CommonCommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentL;

  @NonNull
  public final TextView replyTv;

  private CommonCommentReplyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentL, @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.contentL = contentL;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself; with it true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.common_comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCommentReplyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run one at a time; after a break, id still holds the one that was missing.
      id = R.id.content_l;
      LinearLayout contentL = ViewBindings.findChildViewById(rootView, id);
      if (contentL == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      return new CommonCommentReplyItemBinding((LinearLayout) rootView, contentL, replyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
