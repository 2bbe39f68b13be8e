/*
 * Binds the news_item_base_other layout, which has the same shape as the one bound by
 * NewsItemBaseMineBinding. The root ConstraintLayout serves as constraintContent, and img_avatar
 * and vs_message are looked up in that order. An absent id ends bind with a NullPointerException
 * that carries its resource name; nothing is constructed until both lookups pass.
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

public final class NewsItemBaseOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, assigned from the cast in bind, so changes made through it also apply
   * to the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Valid as a stub only until it is inflated; ViewStub.inflate removes it from its parent and
   * returns the new view, which callers must keep separately.
   */
  @NonNull
  public final ViewStub vsMessage;

  private NewsItemBaseOtherBinding(@NonNull ConstraintLayout rootView,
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
  public static NewsItemBaseOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBaseOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_base_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBaseOtherBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before img_avatar is
      // even checked.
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

      return new NewsItemBaseOtherBinding((ConstraintLayout) rootView, constraintContent, imgAvatar,
          vsMessage);
    }
    // With both ids missing, the message names img_avatar, because that lookup breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
