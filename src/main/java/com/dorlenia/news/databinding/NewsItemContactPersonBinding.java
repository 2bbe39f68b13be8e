/*
 * Binds the news_item_contact_person layout into typed fields: two ImageViews, four TextViews, and
 * the root ConstraintLayout, which is also exposed as newsContactInfo. bind searches
 * news_contact_avatar first, then casts the root, then searches the remaining five ids. The first
 * id not found is named in a NullPointerException, and no instance exists until every step passes.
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

public final class NewsItemContactPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newsContactAvatar;

  /**
   * Refers to the root rather than to a separately found child, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout newsContactInfo;

  @NonNull
  public final ImageView newsContactLabel;

  @NonNull
  public final TextView newsContactName;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView newsNumber;

  @NonNull
  public final TextView newsTime;

  private NewsItemContactPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView newsContactAvatar, @NonNull ConstraintLayout newsContactInfo,
      @NonNull ImageView newsContactLabel, @NonNull TextView newsContactName,
      @NonNull TextView newsContent, @NonNull TextView newsNumber, @NonNull TextView newsTime) {
    this.rootView = rootView;
    this.newsContactAvatar = newsContactAvatar;
    this.newsContactInfo = newsContactInfo;
    this.newsContactLabel = newsContactLabel;
    this.newsContactName = newsContactName;
    this.newsContent = newsContent;
    this.newsNumber = newsNumber;
    this.newsTime = newsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemContactPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at parent.addView with a NullPointerException;
   * with false, the parent only supplies layout params to the inflater.
   */
  @NonNull
  public static NewsItemContactPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_contact_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemContactPersonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_contact_avatar;
      ImageView newsContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (newsContactAvatar == null) {
        break missingId;
      }

      // Because this cast comes after the avatar check, a hierarchy missing news_contact_avatar
      // reports that id even when its root is not a ConstraintLayout. Only once the avatar is
      // found does a wrong root type throw ClassCastException here.
      ConstraintLayout newsContactInfo = (ConstraintLayout) rootView;

      id = R.id.news_contact_label;
      ImageView newsContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsContactLabel == null) {
        break missingId;
      }

      id = R.id.news_contact_name;
      TextView newsContactName = ViewBindings.findChildViewById(rootView, id);
      if (newsContactName == null) {
        break missingId;
      }

      id = R.id.news_content;
      TextView newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.news_number;
      TextView newsNumber = ViewBindings.findChildViewById(rootView, id);
      if (newsNumber == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      // newsContactInfo and the cast rootView are the same object, passed under two parameters.
      return new NewsItemContactPersonBinding((ConstraintLayout) rootView, newsContactAvatar,
          newsContactInfo, newsContactLabel, newsContactName, newsContent, newsNumber, newsTime);
    }
    // For example, with news_number absent, the avatar, label, name and content lookups pass, id
    // is left at R.id.news_number, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
