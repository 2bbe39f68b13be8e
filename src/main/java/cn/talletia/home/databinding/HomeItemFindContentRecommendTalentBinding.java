/*
 * Holds typed references to the ten named views of the home_item_find_content_recommend_talent
 * layout under a ConstraintLayout root. These are a Barrier, five images and four texts. inflate
 * creates the view tree and passes its root to bind; bind can also be called on a tree that
 * already exists. bind resolves the ids one after another and throws as soon as one cannot be
 * found, so a binding either has all ten views or is never created.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

/**
 * Instances exist only through bind, and they never change their view references after
 * construction.
 */
public final class HomeItemFindContentRecommendTalentBinding implements ViewBinding {
  /**
   * Kept only so getRoot can return the root with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is found by id and kept
   * like the other children.
   */
  @NonNull
  public final Barrier bFollowProfilesBarrier;

  @NonNull
  public final ImageView ivFollowProfilesFirst;

  @NonNull
  public final ImageView ivFollowProfilesSecond;

  @NonNull
  public final ImageView ivFollowProfilesThird;

  @NonNull
  public final ImageView ivTalentAvatar;

  @NonNull
  public final ImageView ivTalentMask;

  @NonNull
  public final TextView tvBrowseCounts;

  @NonNull
  public final TextView tvFollowCounts;

  @NonNull
  public final TextView tvTalentNickname;

  @NonNull
  public final TextView tvTalentTag;

  /**
   * Private; bind is the only caller, and it passes every view only after checking that it is
   * non-null.
   */
  private HomeItemFindContentRecommendTalentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bFollowProfilesBarrier, @NonNull ImageView ivFollowProfilesFirst,
      @NonNull ImageView ivFollowProfilesSecond, @NonNull ImageView ivFollowProfilesThird,
      @NonNull ImageView ivTalentAvatar, @NonNull ImageView ivTalentMask,
      @NonNull TextView tvBrowseCounts, @NonNull TextView tvFollowCounts,
      @NonNull TextView tvTalentNickname, @NonNull TextView tvTalentTag) {
    this.rootView = rootView;
    this.bFollowProfilesBarrier = bFollowProfilesBarrier;
    this.ivFollowProfilesFirst = ivFollowProfilesFirst;
    this.ivFollowProfilesSecond = ivFollowProfilesSecond;
    this.ivFollowProfilesThird = ivFollowProfilesThird;
    this.ivTalentAvatar = ivTalentAvatar;
    this.ivTalentMask = ivTalentMask;
    this.tvBrowseCounts = tvBrowseCounts;
    this.tvFollowCounts = tvFollowCounts;
    this.tvTalentNickname = tvTalentNickname;
    this.tvTalentTag = tvTalentTag;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so no cast is needed at call sites.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentRecommendTalentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentRecommendTalentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only for layout params, with attach false. Attaching,
    // if asked for, happens in the next step, so inflate returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_item_find_content_recommend_talent, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, since addView is
    // called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentRecommendTalentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, barrier first. A layout that lacks both
      // iv_follow_profiles_second and tv_talent_tag reports the second profile image, since it is
      // the fourth lookup.
      id = R.id.b_follow_profiles_barrier;
      Barrier bFollowProfilesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bFollowProfilesBarrier == null) {
        break missingId;
      }

      id = R.id.iv_follow_profiles_first;
      ImageView ivFollowProfilesFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowProfilesFirst == null) {
        break missingId;
      }

      id = R.id.iv_follow_profiles_second;
      ImageView ivFollowProfilesSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowProfilesSecond == null) {
        break missingId;
      }

      id = R.id.iv_follow_profiles_third;
      ImageView ivFollowProfilesThird = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowProfilesThird == null) {
        break missingId;
      }

      id = R.id.iv_talent_avatar;
      ImageView ivTalentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTalentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_talent_mask;
      ImageView ivTalentMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTalentMask == null) {
        break missingId;
      }

      id = R.id.tv_browse_counts;
      TextView tvBrowseCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCounts == null) {
        break missingId;
      }

      id = R.id.tv_follow_counts;
      TextView tvFollowCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCounts == null) {
        break missingId;
      }

      id = R.id.tv_talent_nickname;
      TextView tvTalentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTalentNickname == null) {
        break missingId;
      }

      id = R.id.tv_talent_tag;
      TextView tvTalentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTalentTag == null) {
        break missingId;
      }

      // The root is cast here, only after all ten lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new HomeItemFindContentRecommendTalentBinding((ConstraintLayout) rootView,
          bFollowProfilesBarrier, ivFollowProfilesFirst, ivFollowProfilesSecond,
          ivFollowProfilesThird, ivTalentAvatar, ivTalentMask, tvBrowseCounts, tvFollowCounts,
          tvTalentNickname, tvTalentTag);
    }
    // Reached only by a break, with id still holding the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
