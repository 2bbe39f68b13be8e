/*
 * Binds the common_item_comments_top layout, whose root holds an included block bound through
 * CommonLayoutCommentAdvBinding and a TextView. bind resolves the include first and wraps it in
 * that nested binding, then looks up the text view, so callers reach the included views through
 * includeBaseAdv's fields.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

public final class CommonItemCommentsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included layout, not a view; its getRoot is the view found under
   * include_base_adv.
   */
  @NonNull
  public final CommonLayoutCommentAdvBinding includeBaseAdv;

  @NonNull
  public final TextView tvSortType;

  private CommonItemCommentsTopBinding(@NonNull LinearLayout rootView, @NonNull CommonLayoutCommentAdvBinding includeBaseAdv, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.includeBaseAdv = includeBaseAdv;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemCommentsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemCommentsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_comments_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemCommentsTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_base_adv;
      View includeBaseAdv = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseAdv == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a view missing inside the
      // include, before tv_sort_type is checked.
      CommonLayoutCommentAdvBinding binding_includeBaseAdv = CommonLayoutCommentAdvBinding.bind(includeBaseAdv);

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CommonItemCommentsTopBinding((LinearLayout) rootView, binding_includeBaseAdv, tvSortType);
    }
    // Reached only by a break, with id holding include_base_adv or tv_sort_type, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
