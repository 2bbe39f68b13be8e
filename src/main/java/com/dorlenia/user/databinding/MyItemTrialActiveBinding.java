/*
 * Gives typed access to the cover image, rating bar and text views of the my_item_trial_active
 * layout. Both inflate overloads build the tree and pass its root to bind, which can also wrap a
 * tree inflated elsewhere. bind checks twelve child ids in a fixed order and builds the holder
 * only when all are found; otherwise it throws, naming the first missing id. The constructor is
 * private, so bind is the only way an instance is made, and the root view is stored twice: once as
 * rootView and once as clContent.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemTrialActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout containerInfo;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView line;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductScore;

  private MyItemTrialActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout containerInfo,
      @NonNull ImageView imgCover, @NonNull TextView line, @NonNull RatingBar ratingBar,
      @NonNull TextView tvGet, @NonNull TextView tvJoinNum, @NonNull TextView tvLeft,
      @NonNull TextView tvLeftTime, @NonNull TextView tvNumber, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNum, @NonNull TextView tvProductScore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.containerInfo = containerInfo;
    this.imgCover = imgCover;
    this.line = line;
    this.ratingBar = ratingBar;
    this.tvGet = tvGet;
    this.tvJoinNum = tvJoinNum;
    this.tvLeft = tvLeft;
    this.tvLeftTime = tvLeftTime;
    this.tvNumber = tvNumber;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductScore = tvProductScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemTrialActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemTrialActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached here. Attaching happens
    // below only when asked, so attachToParent set to true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.my_item_trial_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemTrialActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first miss. If tv_get and tv_product_score are both absent, id holds
    // tv_get's id when the block exits, because tv_get is checked first.
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before any child id is checked. id is still unassigned at this point,
      // which compiles because no break can run before its first assignment.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.container_info;
      ConstraintLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of a different class under this id throws ClassCastException instead of reaching the
      // null check.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_product_score;
      TextView tvProductScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductScore == null) {
        break missingId;
      }

      // The same root object fills both the rootView and clContent parameters.
      return new MyItemTrialActiveBinding((ConstraintLayout) rootView, clContent, containerInfo,
          imgCover, line, ratingBar, tvGet, tvJoinNum, tvLeft, tvLeftTime, tvNumber, tvProductName,
          tvProductNum, tvProductScore);
    }
    // Reached only through a break. getResourceName formats the recorded id as package:type/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
