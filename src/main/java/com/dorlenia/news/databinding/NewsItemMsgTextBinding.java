/*
 * Binds the news_item_msg_text layout, whose ConstraintLayout root holds a cover image, two text
 * views and a plain View, all exposed as final fields. Inflation always ends in bind, which looks
 * the children up in order and throws on the first absent one, so a returned binding has every
 * field set. messageContent and getRoot hand back the same root view.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.news.R;

public final class NewsItemMsgTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ConstraintLayout messageContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookContent;

  /**
   * Typed as plain View, so any view class under id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private NewsItemMsgTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCover,
      @NonNull ConstraintLayout messageContent, @NonNull TextView tvContent,
      @NonNull TextView tvLookContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.messageContent = messageContent;
    this.tvContent = tvContent;
    this.tvLookContent = tvLookContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMsgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMsgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent; the attach step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_msg_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMsgTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Casting before the text lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child exists.
      ConstraintLayout messageContent = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look_content;
      TextView tvLookContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLookContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new NewsItemMsgTextBinding((ConstraintLayout) rootView, imgCover, messageContent,
          tvContent, tvLookContent, vLine);
    }
    // Example: if tv_content and tv_look_content are found but v_line is absent, id still holds
    // R.id.v_line here, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
