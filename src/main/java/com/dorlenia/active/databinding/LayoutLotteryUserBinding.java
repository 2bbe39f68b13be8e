/*
 * Binds layout_lottery_user, a FrameLayout root holding two ImageViews and a TextView. inflate
 * parses the resource and calls bind. bind treats the root itself as flActLotteryCode and then
 * resolves the other three children by ID in order. It throws a NullPointerException naming the
 * first ID that is absent, or else passes the four references and the root to the private
 * constructor.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class LayoutLotteryUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; the element with this name is the layout's root, so bind casts it
   * instead of searching for it.
   */
  @NonNull
  public final FrameLayout flActLotteryCode;

  @NonNull
  public final ImageView ivLotteryUserAvatar;

  @NonNull
  public final ImageView ivUserLotteryCircle;

  @NonNull
  public final TextView tvLotteryUserNumber;

  /**
   * Stores references only; bind has already ensured none is null.
   */
  private LayoutLotteryUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActLotteryCode, @NonNull ImageView ivLotteryUserAvatar,
      @NonNull ImageView ivUserLotteryCircle, @NonNull TextView tvLotteryUserNumber) {
    this.rootView = rootView;
    this.flActLotteryCode = flActLotteryCode;
    this.ivLotteryUserAvatar = ivLotteryUserAvatar;
    this.ivUserLotteryCircle = ivUserLotteryCircle;
    this.tvLotteryUserNumber = tvLotteryUserNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLotteryUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLotteryUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lottery_user, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLotteryUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // No lookup and no null check here: a wrong root type fails with ClassCastException before
      // any child is searched, never through the missing-ID message.
      FrameLayout flActLotteryCode = (FrameLayout) rootView;

      // If this first lookup fails, id holds R.id.iv_lottery_user_avatar and the message names
      // that entry.
      id = R.id.iv_lottery_user_avatar;
      ImageView ivLotteryUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_lottery_circle;
      ImageView ivUserLotteryCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLotteryCircle == null) {
        break missingId;
      }

      id = R.id.tv_lottery_user_number;
      TextView tvLotteryUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryUserNumber == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already stored as
      // flActLotteryCode.
      return new LayoutLotteryUserBinding((FrameLayout) rootView, flActLotteryCode,
          ivLotteryUserAvatar, ivUserLotteryCircle, tvLotteryUserNumber);
    }
    // Resolves whichever id was being searched when the block was left into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
