/*
 * Wraps the layout home_item_layout_review_score in a typed holder for its LinearLayout root, a
 * rating bar and a score text. inflate creates the view tree from the layout and hands it to bind.
 * bind checks each required child in a fixed order. It either builds the holder or throws, naming
 * the first id it could not find.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.dorlenia.common.widget.rating.AndRatingBar;

public final class HomeItemLayoutReviewScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReviewLayout;

  @NonNull
  public final AndRatingBar rbReviewRating;

  @NonNull
  public final TextView tvReviewScore;

  private HomeItemLayoutReviewScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReviewLayout, @NonNull AndRatingBar rbReviewRating,
      @NonNull TextView tvReviewScore) {
    this.rootView = rootView;
    this.llReviewLayout = llReviewLayout;
    this.rbReviewRating = rbReviewRating;
    this.tvReviewScore = tvReviewScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutReviewScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutReviewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps parent's layout params on the root but leaves
    // attaching to the next step. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_layout_review_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutReviewScoreBinding bind(@NonNull View rootView) {
    // The root itself serves as llReviewLayout, so both fields point to one LinearLayout. A root
    // of another type throws a ClassCastException before any child lookup.
    LinearLayout llReviewLayout = (LinearLayout) rootView;

    // On a missing view, break out with its id to report it
    int id;
    missingId: {
      id = R.id.rb_review_rating;
      AndRatingBar rbReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (rbReviewRating == null) {
        break missingId;
      }

      id = R.id.tv_review_score;
      TextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScore == null) {
        break missingId;
      }

      return new HomeItemLayoutReviewScoreBinding((LinearLayout) rootView, llReviewLayout,
          rbReviewRating, tvReviewScore);
    }
    // id still holds the last id tried. For example, if rb_review_rating is found but
    // tv_review_score is not, the message names tv_review_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
