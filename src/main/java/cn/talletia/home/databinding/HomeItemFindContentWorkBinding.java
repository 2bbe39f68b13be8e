/*
 * Binds the home_item_find_content_work layout. Its ConstraintLayout root holds ten required
 * children: one CheckBox, four ImageViews and five TextViews. inflate builds the tree from
 * resources and forwards the root to bind, while bind can also take a tree that already exists.
 * bind resolves the ten ids in field order; the first one not found ends the search with an
 * exception naming it, so callers never get a partly filled binding.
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

public final class HomeItemFindContentWorkBinding implements ViewBinding {
  /**
   * The root that bind was given, stored with its ConstraintLayout type for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CheckBox here; like the other fields, it is final and set once in the constructor.
   */
  @NonNull
  public final CheckBox cbLikeCheck;

  @NonNull
  public final ImageView ivLikeHeader;

  @NonNull
  public final ImageView ivWorkMask;

  @NonNull
  public final ImageView ivWorkPic;

  @NonNull
  public final ImageView ivWorkTypeVideo;

  @NonNull
  public final TextView tvFromContent;

  @NonNull
  public final TextView tvLikeCounts;

  @NonNull
  public final TextView tvWorkDesc;

  @NonNull
  public final TextView tvWorkLikeName;

  @NonNull
  public final TextView tvWorkType;

  /**
   * Only bind calls this private constructor, and only once all ten lookups have returned views.
   */
  private HomeItemFindContentWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLikeCheck, @NonNull ImageView ivLikeHeader, @NonNull ImageView ivWorkMask,
      @NonNull ImageView ivWorkPic, @NonNull ImageView ivWorkTypeVideo,
      @NonNull TextView tvFromContent, @NonNull TextView tvLikeCounts, @NonNull TextView tvWorkDesc,
      @NonNull TextView tvWorkLikeName, @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.cbLikeCheck = cbLikeCheck;
    this.ivLikeHeader = ivLikeHeader;
    this.ivWorkMask = ivWorkMask;
    this.ivWorkPic = ivWorkPic;
    this.ivWorkTypeVideo = ivWorkTypeVideo;
    this.tvFromContent = tvFromContent;
    this.tvLikeCounts = tvLikeCounts;
    this.tvWorkDesc = tvWorkDesc;
    this.tvWorkLikeName = tvWorkLikeName;
    this.tvWorkType = tvWorkType;
  }

  /**
   * Gives callers the root typed as ConstraintLayout instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root itself, and the parent only shapes its
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.home_item_find_content_work, parent, false);
    // A true flag with a null parent fails on this addView call, so callers pass true only
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // cb_like_check is checked first, so a layout that lacks it reports that id even when every
      // other view is present.
      id = R.id.cb_like_check;
      CheckBox cbLikeCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbLikeCheck == null) {
        break missingId;
      }

      id = R.id.iv_like_header;
      ImageView ivLikeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeHeader == null) {
        break missingId;
      }

      id = R.id.iv_work_mask;
      ImageView ivWorkMask = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkMask == null) {
        break missingId;
      }

      id = R.id.iv_work_pic;
      ImageView ivWorkPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPic == null) {
        break missingId;
      }

      id = R.id.iv_work_type_video;
      ImageView ivWorkTypeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkTypeVideo == null) {
        break missingId;
      }

      id = R.id.tv_from_content;
      TextView tvFromContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFromContent == null) {
        break missingId;
      }

      id = R.id.tv_like_counts;
      TextView tvLikeCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCounts == null) {
        break missingId;
      }

      id = R.id.tv_work_desc;
      TextView tvWorkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDesc == null) {
        break missingId;
      }

      id = R.id.tv_work_like_name;
      TextView tvWorkLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLikeName == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // A ClassCastException comes from this cast if the view passed in is not a ConstraintLayout.
      return new HomeItemFindContentWorkBinding((ConstraintLayout) rootView, cbLikeCheck,
          ivLikeHeader, ivWorkMask, ivWorkPic, ivWorkTypeVideo, tvFromContent, tvLikeCounts,
          tvWorkDesc, tvWorkLikeName, tvWorkType);
    }
    // Turns the numeric id left in id by the last assignment before the break into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
