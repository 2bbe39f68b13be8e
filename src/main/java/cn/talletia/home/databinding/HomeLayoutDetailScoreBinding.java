/*
 * Binds the home_layout_detail_score layout: four text views, an AndRatingBar and the
 * ConstraintLayout root, which is also exposed as starContentBottom. The inflate overloads build
 * the tree from that layout and delegate to bind. bind walks the children by id, stops at the
 * first one missing and throws with its resource name, so the private constructor only receives
 * found views. getRoot and starContentBottom return the same object.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.dorlenia.common.widget.rating.AndRatingBar;

public final class HomeLayoutDetailScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView haveTvBottom;

  @NonNull
  public final TextView otherScoreTvBottom;

  @NonNull
  public final TextView scoreTvBottom;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout starContentBottom;

  @NonNull
  public final AndRatingBar starRbBottom;

  @NonNull
  public final TextView starTvBottom;

  private HomeLayoutDetailScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView haveTvBottom, @NonNull TextView otherScoreTvBottom,
      @NonNull TextView scoreTvBottom, @NonNull ConstraintLayout starContentBottom,
      @NonNull AndRatingBar starRbBottom, @NonNull TextView starTvBottom) {
    this.rootView = rootView;
    this.haveTvBottom = haveTvBottom;
    this.otherScoreTvBottom = otherScoreTvBottom;
    this.scoreTvBottom = scoreTvBottom;
    this.starContentBottom = starContentBottom;
    this.starRbBottom = starRbBottom;
    this.starTvBottom = starTvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is left to addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_detail_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutDetailScoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Lookup order is have_tv_bottom, other_score_tv_bottom, score_tv_bottom, star_rb_bottom,
    // star_tv_bottom; the exception names whichever of these is missing first.
    missingId: {
      id = R.id.have_tv_bottom;
      TextView haveTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (haveTvBottom == null) {
        break missingId;
      }

      id = R.id.other_score_tv_bottom;
      TextView otherScoreTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (otherScoreTvBottom == null) {
        break missingId;
      }

      id = R.id.score_tv_bottom;
      TextView scoreTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (scoreTvBottom == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a root that is not a ConstraintLayout passes those
      // and only fails here, with ClassCastException.
      ConstraintLayout starContentBottom = (ConstraintLayout) rootView;

      id = R.id.star_rb_bottom;
      // The found view is cast to AndRatingBar at this assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking out.
      AndRatingBar starRbBottom = ViewBindings.findChildViewById(rootView, id);
      if (starRbBottom == null) {
        break missingId;
      }

      id = R.id.star_tv_bottom;
      TextView starTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (starTvBottom == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cast yields the same object stored in
      // starContentBottom.
      return new HomeLayoutDetailScoreBinding((ConstraintLayout) rootView, haveTvBottom,
          otherScoreTvBottom, scoreTvBottom, starContentBottom, starRbBottom, starTvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
