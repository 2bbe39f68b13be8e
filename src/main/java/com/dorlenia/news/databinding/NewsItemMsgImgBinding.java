/*
 * Wraps the news_item_msg_img layout so callers reach its image view and frame root through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which checks the one
 * required child and then builds the instance. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.news.R;

public final class NewsItemMsgImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final FrameLayout messageContent;

  private NewsItemMsgImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSend,
      @NonNull FrameLayout messageContent) {
    this.rootView = rootView;
    this.imgSend = imgSend;
    this.messageContent = messageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMsgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMsgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps the
    // root detached; attaching is done on the next line instead, so bind receives the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.news_item_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMsgImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      // messageContent is the root itself cast to FrameLayout, so it and getRoot return the same
      // object; a root of another type fails here with ClassCastException.
      FrameLayout messageContent = (FrameLayout) rootView;

      return new NewsItemMsgImgBinding((FrameLayout) rootView, imgSend, messageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
