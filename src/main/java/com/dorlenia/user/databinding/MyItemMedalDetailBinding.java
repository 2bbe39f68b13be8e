/*
 * Binds the my_item_medal_detail layout, a ConstraintLayout root holding an ImageView, a
 * ProgressBar and four TextViews. inflate inflates the tree and passes it to bind. bind looks up
 * the six children by id in field order and reuses the root for a second field, so the private
 * rootLayout and the public rootView both hold the root view. Any null lookup ends the labeled
 * block and throws a NullPointerException naming that id.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemMedalDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; bind gives this field and the public rootView the same object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final ProgressBar progressSchedule;

  /**
   * Despite the name of the field, this is the layout root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvMedalLv;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalTime;

  private MyItemMedalDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgMedal, @NonNull ProgressBar progressSchedule,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBubble, @NonNull TextView tvMedalLv,
      @NonNull TextView tvMedalName, @NonNull TextView tvMedalTime) {
    this.rootLayout = rootLayout;
    this.imgMedal = imgMedal;
    this.progressSchedule = progressSchedule;
    this.rootView = rootView;
    this.tvBubble = tvBubble;
    this.tvMedalLv = tvMedalLv;
    this.tvMedalName = tvMedalName;
    this.tvMedalTime = tvMedalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field filled from the first constructor argument; the public rootView refers to
    // the same view.
    return rootLayout;
  }

  @NonNull
  public static MyItemMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemMedalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_medal;
      ImageView imgMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.progress_schedule;
      ProgressBar progressSchedule = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSchedule == null) {
        break missingId;
      }

      // No lookup for the root: the local rootLayout is the cast root, so it can never cause the
      // missing-id exception, and id still holds progress_schedule's value here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_bubble;
      TextView tvBubble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_medal_lv;
      TextView tvMedalLv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLv == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_time;
      TextView tvMedalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTime == null) {
        break missingId;
      }

      // The cast root fills the private rootLayout and the local rootLayout fills the public
      // rootView; both are the same object, so their swapped order makes no difference.
      return new MyItemMedalDetailBinding((ConstraintLayout) rootView, imgMedal, progressSchedule,
          rootLayout, tvBubble, tvMedalLv, tvMedalName, tvMedalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
