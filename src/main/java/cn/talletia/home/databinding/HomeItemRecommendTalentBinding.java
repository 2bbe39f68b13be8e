/*
 * Inflates or binds the recommend talent item layout and exposes its delete and photo images and
 * its focus, nickname and resume texts. Each inflate overload ends in bind. Bind looks up the five
 * children in a fixed order and builds the binding only when all are present; otherwise it throws
 * a NullPointerException naming one missing resource. The root is held as a FrameLayout and
 * returned by getRoot.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemRecommendTalentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvResume;

  private HomeItemRecommendTalentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPhoto, @NonNull TextView tvFocus, @NonNull TextView tvNickname,
      @NonNull TextView tvResume) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
    this.tvResume = tvResume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendTalentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout params. The view joins parent through
    // addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendTalentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order iv_delete, iv_photo, tv_focus, tv_nickname, tv_resume. For
    // example, if iv_photo and tv_resume are both absent, id still holds R.id.iv_photo at the
    // break, so only iv_photo is reported. Reordering these steps changes which id a layout with
    // several missing views reports.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      // All five children are non-null here. The root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new HomeItemRecommendTalentBinding((FrameLayout) rootView, ivDelete, ivPhoto, tvFocus,
          tvNickname, tvResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
