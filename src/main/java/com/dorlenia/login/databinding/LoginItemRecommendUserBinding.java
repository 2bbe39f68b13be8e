/*
 * Binds R.layout.login_item_recommend_user, a ConstraintLayout root with one ImageView and three
 * TextViews. inflate builds the tree and forwards it to bind. bind looks up the four children in a
 * fixed order and stores them in final fields, or stops at the first absent one and throws a
 * NullPointerException with that id's resource name. getRoot returns the root with its concrete
 * type.
 */
package com.dorlenia.login.databinding;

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

import com.dorlenia.login.R;

public final class LoginItemRecommendUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * tvFansCount, tvFollow and tvNickname share the TextView type, so only their ids tell them
   * apart.
   */
  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNickname;

  private LoginItemRecommendUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvFansCount, @NonNull TextView tvFollow,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which needs nothing from the caller
    // besides the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item view itself; the optional parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.login_item_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginItemRecommendUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the failing view.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Checked last; if tv_nickname is the only missing view, the three earlier lookups have
      // already succeeded before the throw.
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new LoginItemRecommendUserBinding((ConstraintLayout) rootView, ivUserAvatar,
          tvFansCount, tvFollow, tvNickname);
    }
    // Resolves the remembered id to its resource name so the message identifies the view without a
    // lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
