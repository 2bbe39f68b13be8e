/*
 * Binds the news_item_base_mine layout, whose root ConstraintLayout doubles as the
 * constraintContent field, together with an avatar ImageView and a ViewStub. bind casts the root
 * first, then looks up img_avatar and vs_message in that order, and throws a NullPointerException
 * with the name of the first id not found.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.news.R;

public final class NewsItemBaseMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * no constraint_content lookup can fail.
   */
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * A ViewStub reference; once the stub is inflated it is taken out of its parent, and this field
   * no longer points into the visible hierarchy.
   */
  @NonNull
  public final ViewStub vsMessage;

  private NewsItemBaseMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContent, @NonNull ImageView imgAvatar,
      @NonNull ViewStub vsMessage) {
    this.rootView = rootView;
    this.constraintContent = constraintContent;
    this.imgAvatar = imgAvatar;
    this.vsMessage = vsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBaseMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBaseMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_base_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBaseMineBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout constraintContent = (ConstraintLayout) rootView;

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.vs_message;
      ViewStub vsMessage = ViewBindings.findChildViewById(rootView, id);
      if (vsMessage == null) {
        break missingId;
      }

      // rootView and constraintContent are passed as the same object under two parameters.
      return new NewsItemBaseMineBinding((ConstraintLayout) rootView, constraintContent, imgAvatar,
          vsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
