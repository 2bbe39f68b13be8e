/*
 * Binds the common_dialog_share_friend layout, whose FrameLayout root holds eleven required child
 * views. These are an EditText, three ImageViews, two plain Views and five TextViews covering
 * friend and shared-content details plus cancel and send. inflate inflates the layout detached and
 * passes the root to bind. bind looks up all eleven ids in a fixed order and calls the private
 * constructor only when every one is found, so a returned binding has no null field.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonDialogShareFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etShareContentHint;

  @NonNull
  public final ImageView ivFriendAvatar;

  @NonNull
  public final ImageView ivShareContentAvatar;

  @NonNull
  public final ImageView ivShareContentCover;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvFriendNickname;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareContentNickname;

  @NonNull
  public final TextView tvShareContentTitle;

  @NonNull
  public final TextView tvShareSend;

  /**
   * The constructor is private, so instances exist only after bind has found every child. The
   * argument order must match the order used at the constructor call in bind, since several
   * parameters share the same type.
   */
  private CommonDialogShareFriendBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etShareContentHint, @NonNull ImageView ivFriendAvatar,
      @NonNull ImageView ivShareContentAvatar, @NonNull ImageView ivShareContentCover,
      @NonNull View line, @NonNull View line2, @NonNull TextView tvFriendNickname,
      @NonNull TextView tvShareCancel, @NonNull TextView tvShareContentNickname,
      @NonNull TextView tvShareContentTitle, @NonNull TextView tvShareSend) {
    this.rootView = rootView;
    this.etShareContentHint = etShareContentHint;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivShareContentAvatar = ivShareContentAvatar;
    this.ivShareContentCover = ivShareContentCover;
    this.line = line;
    this.line2 = line2;
    this.tvFriendNickname = tvFriendNickname;
    this.tvShareCancel = tvShareCancel;
    this.tvShareContentNickname = tvShareContentNickname;
    this.tvShareContentTitle = tvShareContentTitle;
    this.tvShareSend = tvShareSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root and not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.common_dialog_share_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogShareFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup and left unchanged on a break, so the exception names the
      // first missing view. For example, if et_share_content_hint is present but
      // iv_share_content_cover is absent, id ends as R.id.iv_share_content_cover.
      id = R.id.et_share_content_hint;
      EditText etShareContentHint = ViewBindings.findChildViewById(rootView, id);
      if (etShareContentHint == null) {
        break missingId;
      }

      id = R.id.iv_friend_avatar;
      ImageView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share_content_avatar;
      ImageView ivShareContentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivShareContentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share_content_cover;
      ImageView ivShareContentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareContentCover == null) {
        break missingId;
      }

      // line and line2 are typed as plain View, so any view class with these ids is accepted. Only
      // their absence stops the binding.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_friend_nickname;
      TextView tvFriendNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNickname == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_content_nickname;
      TextView tvShareContentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContentNickname == null) {
        break missingId;
      }

      id = R.id.tv_share_content_title;
      TextView tvShareContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_send;
      TextView tvShareSend = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSend == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all eleven lookups
      // have succeeded.
      return new CommonDialogShareFriendBinding((FrameLayout) rootView, etShareContentHint,
          ivFriendAvatar, ivShareContentAvatar, ivShareContentCover, line, line2, tvFriendNickname,
          tvShareCancel, tvShareContentNickname, tvShareContentTitle, tvShareSend);
    }
    // Reached only through a break. The message carries the full resource name of the one id that
    // failed, not a list of every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
