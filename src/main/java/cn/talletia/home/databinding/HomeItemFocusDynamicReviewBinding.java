/*
 * Binds the home_item_focus_dynamic_review layout, whose FrameLayout root also serves as the
 * review frame and which has one required TextView child. inflate builds the layout and passes its
 * root to bind, which casts the root, looks up the single text view and throws with its resource
 * name if it is absent.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusDynamicReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmDynamicReview;

  @NonNull
  public final TextView tvReviewState;

  /**
   * Private; bind passes the same FrameLayout as both rootView and fmDynamicReview.
   */
  private HomeItemFocusDynamicReviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmDynamicReview, @NonNull TextView tvReviewState) {
    this.rootView = rootView;
    this.fmDynamicReview = fmDynamicReview;
    this.tvReviewState = tvReviewState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusDynamicReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; attaching is done by
   * addView below, so a true flag needs a non-null parent.
   */
  @NonNull
  public static HomeItemFocusDynamicReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_focus_dynamic_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusDynamicReviewBinding bind(@NonNull View rootView) {
    // The root view itself is the review frame.
    FrameLayout fmDynamicReview = (FrameLayout) rootView;
    // The root cast above runs before this lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before tv_review_state is searched for.
    int id;
    missingId: {
      id = R.id.tv_review_state;
      TextView tvReviewState = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewState == null) {
        break missingId;
      }

      return new HomeItemFocusDynamicReviewBinding((FrameLayout) rootView, fmDynamicReview,
          tvReviewState);
    }
    // Reached only when tv_review_state is missing; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
