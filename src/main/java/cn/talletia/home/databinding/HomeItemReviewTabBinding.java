/*
 * Inflates or binds the review tab item layout, whose root is itself a TextView. Both inflate
 * overloads end in bind, which does no child lookup. Bind only casts the root, so getRoot and
 * tvTabText return the same view.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemReviewTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabText;

  private HomeItemReviewTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemReviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemReviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent for layout params only. The view is attached to parent by
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_review_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemReviewTabBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case rejected
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tab text is the root view itself. A root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView tvTabText = (TextView) rootView;

    return new HomeItemReviewTabBinding((TextView) rootView, tvTabText);
  }
}
