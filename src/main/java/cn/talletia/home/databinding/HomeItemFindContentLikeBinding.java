/*
 * Wraps the home_item_find_content_like layout in typed fields: a CheckBox, two ImageViews and
 * three TextViews in a ConstraintLayout root. The inflate overloads produce a root view and pass
 * it to bind. bind verifies every required child in declaration order, and reaching the private
 * constructor means none was missing. bind also accepts a tree that was inflated elsewhere,
 * provided it contains all six ids below its root.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemFindContentLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must resolve to a CheckBox; a view of another type under this id fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cbFindContentLikeCheck;

  @NonNull
  public final ImageView ivFindContentLikeHeader;

  @NonNull
  public final ImageView ivFindContentLikePic;

  @NonNull
  public final TextView tvFindContentLikeCounts;

  @NonNull
  public final TextView tvFindContentLikeDesc;

  @NonNull
  public final TextView tvFindContentLikeName;

  private HomeItemFindContentLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFindContentLikeCheck, @NonNull ImageView ivFindContentLikeHeader,
      @NonNull ImageView ivFindContentLikePic, @NonNull TextView tvFindContentLikeCounts,
      @NonNull TextView tvFindContentLikeDesc, @NonNull TextView tvFindContentLikeName) {
    this.rootView = rootView;
    this.cbFindContentLikeCheck = cbFindContentLikeCheck;
    this.ivFindContentLikeHeader = ivFindContentLikeHeader;
    this.ivFindContentLikePic = ivFindContentLikePic;
    this.tvFindContentLikeCounts = tvFindContentLikeCounts;
    this.tvFindContentLikeDesc = tvFindContentLikeDesc;
    this.tvFindContentLikeName = tvFindContentLikeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params to the root; attaching stays false so the addView branch
    // below decides it.
    View root = inflater.inflate(R.layout.home_item_find_content_like, parent, false);
    // Calling with true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any null result breaks to the code after it, skipping the return. If the
    // header and the counts text are both missing, the header check comes second and breaks first,
    // so the header's id is the one reported.
    missingId: {
      id = R.id.cb_find_content_like_check;
      CheckBox cbFindContentLikeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFindContentLikeCheck == null) {
        break missingId;
      }

      id = R.id.iv_find_content_like_header;
      ImageView ivFindContentLikeHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFindContentLikeHeader == null) {
        break missingId;
      }

      id = R.id.iv_find_content_like_pic;
      ImageView ivFindContentLikePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFindContentLikePic == null) {
        break missingId;
      }

      id = R.id.tv_find_content_like_counts;
      TextView tvFindContentLikeCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLikeCounts == null) {
        break missingId;
      }

      id = R.id.tv_find_content_like_desc;
      TextView tvFindContentLikeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLikeDesc == null) {
        break missingId;
      }

      id = R.id.tv_find_content_like_name;
      TextView tvFindContentLikeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLikeName == null) {
        break missingId;
      }

      // Only reached when all six views were found; the root cast assumes a ConstraintLayout at
      // the top of the layout.
      return new HomeItemFindContentLikeBinding((ConstraintLayout) rootView, cbFindContentLikeCheck,
          ivFindContentLikeHeader, ivFindContentLikePic, tvFindContentLikeCounts,
          tvFindContentLikeDesc, tvFindContentLikeName);
    }
    // Only one missing id is ever named per call, even if several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
