/*
 * Maps the home_item_find_content_recommend_circle layout onto ten typed children: a Barrier, five
 * ImageViews and four TextViews under a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind looks up each id in a fixed sequence and constructs the binding only when all ten are
 * present. The constructor just stores the references, so the binding holds no state of its own
 * beyond them.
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

public final class HomeItemFindContentRecommendCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View with an id, so bind requires it
   * and looks it up like any visible child; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bFollowProfilesBarrier;

  @NonNull
  public final ImageView ivCircleBg;

  /**
   * The first, second and third profile image views are three separate required ids; each needs
   * its own entry in the layout.
   */
  @NonNull
  public final ImageView ivFollowProfilesFirst;

  @NonNull
  public final ImageView ivFollowProfilesSecond;

  @NonNull
  public final ImageView ivFollowProfilesThird;

  @NonNull
  public final ImageView ivGroupCover;

  @NonNull
  public final TextView tvBrowseCounts;

  @NonNull
  public final TextView tvFollowCounts;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTag;

  private HomeItemFindContentRecommendCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bFollowProfilesBarrier, @NonNull ImageView ivCircleBg,
      @NonNull ImageView ivFollowProfilesFirst, @NonNull ImageView ivFollowProfilesSecond,
      @NonNull ImageView ivFollowProfilesThird, @NonNull ImageView ivGroupCover,
      @NonNull TextView tvBrowseCounts, @NonNull TextView tvFollowCounts,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupTag) {
    this.rootView = rootView;
    this.bFollowProfilesBarrier = bFollowProfilesBarrier;
    this.ivCircleBg = ivCircleBg;
    this.ivFollowProfilesFirst = ivFollowProfilesFirst;
    this.ivFollowProfilesSecond = ivFollowProfilesSecond;
    this.ivFollowProfilesThird = ivFollowProfilesThird;
    this.ivGroupCover = ivGroupCover;
    this.tvBrowseCounts = tvBrowseCounts;
    this.tvFollowCounts = tvFollowCounts;
    this.tvGroupName = tvGroupName;
    this.tvGroupTag = tvGroupTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentRecommendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attaching; the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentRecommendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the root's layout attributes resolve against
    // it, leaving the actual add to the branch below.
    View root = inflater.inflate(R.layout.home_item_find_content_recommend_circle, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentRecommendCircleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Ten lookups run from the barrier down to tv_group_tag, and each assigns id before its
    // search. If the barrier is missing, the block exits at the first check and the barrier's name
    // is reported even when later views are absent too.
    missingId: {
      id = R.id.b_follow_profiles_barrier;
      Barrier bFollowProfilesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bFollowProfilesBarrier == null) {
        break missingId;
      }

      id = R.id.iv_circle_bg;
      ImageView ivCircleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBg == null) {
        break missingId;
      }

      id = R.id.iv_follow_profiles_first;
      ImageView ivFollowProfilesFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollowProfilesFirst == null) {
        break missingId;
      }

      id = R.id.iv_follow_profiles_second;
      ImageView ivFollowProfilesSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollowProfilesSecond == null) {
        break missingId;
      }

      id = R.id.iv_follow_profiles_third;
      ImageView ivFollowProfilesThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollowProfilesThird == null) {
        break missingId;
      }

      id = R.id.iv_group_cover;
      ImageView ivGroupCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCover == null) {
        break missingId;
      }

      id = R.id.tv_browse_counts;
      TextView tvBrowseCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseCounts == null) {
        break missingId;
      }

      id = R.id.tv_follow_counts;
      TextView tvFollowCounts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCounts == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_tag;
      TextView tvGroupTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTag == null) {
        break missingId;
      }

      // Reached only after all ten non-null checks pass. The cast of rootView requires the
      // layout's top element to be a ConstraintLayout.
      return new HomeItemFindContentRecommendCircleBinding((ConstraintLayout) rootView,
          bFollowProfilesBarrier, ivCircleBg, ivFollowProfilesFirst, ivFollowProfilesSecond,
          ivFollowProfilesThird, ivGroupCover, tvBrowseCounts, tvFollowCounts, tvGroupName,
          tvGroupTag);
    }
    // The resource name replaces the numeric id, so the exception says which layout entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
