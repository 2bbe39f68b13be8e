/*
 * Binds the news_item_comment layout, whose RelativeLayout root holds ten child views, among them
 * an ExpandableTextView from the common widget package. inflate reads the layout and hands its
 * root to bind, and bind can also be called directly on an existing hierarchy. Lookups run in a
 * fixed order from another_avatar to tv_author. The first one that returns null stops the chain
 * and becomes the id named in the thrown NullPointerException. The instance is created only after
 * all ten views are found, so every public field is non-null.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.widget.powertext.ExpandableTextView;
import com.dorlenia.news.R;

public final class NewsItemCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView anotherAvatar;

  @NonNull
  public final ImageView anotherGrade;

  @NonNull
  public final TextView anotherNickname;

  @NonNull
  public final ExpandableTextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView creationLabel;

  @NonNull
  public final ImageView dynamicCover;

  @NonNull
  public final ImageView imgOfficeLabel;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView tvAuthor;

  private NewsItemCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView anotherAvatar, @NonNull ImageView anotherGrade,
      @NonNull TextView anotherNickname, @NonNull ExpandableTextView commentContent,
      @NonNull TextView commentTime, @NonNull ImageView creationLabel,
      @NonNull ImageView dynamicCover, @NonNull ImageView imgOfficeLabel,
      @NonNull TextView replay, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.anotherAvatar = anotherAvatar;
    this.anotherGrade = anotherGrade;
    this.anotherNickname = anotherNickname;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.creationLabel = creationLabel;
    this.dynamicCover = dynamicCover;
    this.imgOfficeLabel = imgOfficeLabel;
    this.replay = replay;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static NewsItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards keeps the returned binding rooted at the
    // RelativeLayout, not at the parent.
    View root = inflater.inflate(R.layout.news_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.another_avatar;
      ImageView anotherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anotherAvatar == null) {
        break missingId;
      }

      id = R.id.another_grade;
      ImageView anotherGrade = ViewBindings.findChildViewById(rootView, id);
      if (anotherGrade == null) {
        break missingId;
      }

      id = R.id.another_nickname;
      TextView anotherNickname = ViewBindings.findChildViewById(rootView, id);
      if (anotherNickname == null) {
        break missingId;
      }

      id = R.id.comment_content;
      // findChildViewById is generic, so the cast happens at this assignment: a view of another
      // class under comment_content throws ClassCastException here instead of producing the
      // missing-view message.
      ExpandableTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.creation_label;
      ImageView creationLabel = ViewBindings.findChildViewById(rootView, id);
      if (creationLabel == null) {
        break missingId;
      }

      id = R.id.dynamic_cover;
      ImageView dynamicCover = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCover == null) {
        break missingId;
      }

      id = R.id.img_office_label;
      ImageView imgOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficeLabel == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException only after
      // all ten lookups succeed.
      return new NewsItemCommentBinding((RelativeLayout) rootView, anotherAvatar, anotherGrade,
          anotherNickname, commentContent, commentTime, creationLabel, dynamicCover, imgOfficeLabel,
          replay, tvAuthor);
    }
    // For example, if comment_time is absent, the first four lookups succeed, id equals
    // R.id.comment_time when the break happens, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
