/*
 * Binds the six child views of the news_item_follow layout, three ImageViews and three TextViews,
 * into public fields on a ConstraintLayout root. inflate reads the layout and passes its root to
 * bind, or a caller binds an existing hierarchy directly. bind searches the ids in a fixed order
 * starting with img_office_label and ending with tv_like_time, and throws a NullPointerException
 * naming the first one absent. The constructor runs only after all six are found.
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

public final class NewsItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOfficeLabel;

  @NonNull
  public final ImageView likeUserAvatar;

  @NonNull
  public final TextView likeUserName;

  @NonNull
  public final ImageView likeUserNameGrade;

  @NonNull
  public final TextView likeUserPraiseFans;

  @NonNull
  public final TextView tvLikeTime;

  private NewsItemFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOfficeLabel, @NonNull ImageView likeUserAvatar,
      @NonNull TextView likeUserName, @NonNull ImageView likeUserNameGrade,
      @NonNull TextView likeUserPraiseFans, @NonNull TextView tvLikeTime) {
    this.rootView = rootView;
    this.imgOfficeLabel = imgOfficeLabel;
    this.likeUserAvatar = likeUserAvatar;
    this.likeUserName = likeUserName;
    this.likeUserNameGrade = likeUserNameGrade;
    this.likeUserPraiseFans = likeUserPraiseFans;
    this.tvLikeTime = tvLikeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and no parent supplies layout params for it;
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static NewsItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static NewsItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed must have a ConstraintLayout root with all six ids somewhere beneath it;
   * lookups search under this view, not in the whole window.
   */
  @NonNull
  public static NewsItemFollowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several views are missing, img_office_label is the one reported.
      id = R.id.img_office_label;
      ImageView imgOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficeLabel == null) {
        break missingId;
      }

      id = R.id.like_user_avatar;
      ImageView likeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (likeUserAvatar == null) {
        break missingId;
      }

      id = R.id.like_user_name;
      TextView likeUserName = ViewBindings.findChildViewById(rootView, id);
      if (likeUserName == null) {
        break missingId;
      }

      id = R.id.like_user_name_grade;
      ImageView likeUserNameGrade = ViewBindings.findChildViewById(rootView, id);
      if (likeUserNameGrade == null) {
        break missingId;
      }

      id = R.id.like_user_praise_fans;
      TextView likeUserPraiseFans = ViewBindings.findChildViewById(rootView, id);
      if (likeUserPraiseFans == null) {
        break missingId;
      }

      id = R.id.tv_like_time;
      TextView tvLikeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root, and only after
      // every lookup has passed.
      return new NewsItemFollowBinding((ConstraintLayout) rootView, imgOfficeLabel, likeUserAvatar,
          likeUserName, likeUserNameGrade, likeUserPraiseFans, tvLikeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
