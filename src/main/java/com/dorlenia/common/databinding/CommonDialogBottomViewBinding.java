/*
 * Binds the common_dialog_bottom_view layout: a LinearLayout root that holds a cancel TextView and
 * three item TextViews, exposed as final fields. Both inflate overloads end in bind. bind looks up
 * each child by resource id and only then calls the private constructor, so every field of a
 * returned binding is set. Callers read the fields and show getRoot.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonDialogBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvItemFirst;

  @NonNull
  public final TextView tvItemSecond;

  @NonNull
  public final TextView tvItemThird;

  private CommonDialogBottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvItemFirst, @NonNull TextView tvItemSecond,
      @NonNull TextView tvItemThird) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvItemFirst = tvItemFirst;
    this.tvItemSecond = tvItemSecond;
    this.tvItemThird = tvItemThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here. Attaching is done by the addView below, so the
    // inflater returns the new root rather than the parent, and bind always receives the layout's
    // own root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.common_dialog_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if tv_item_second is absent, id stays R.id.tv_item_second and the message
      // below names that view.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_item_first;
      TextView tvItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFirst == null) {
        break missingId;
      }

      id = R.id.tv_item_second;
      TextView tvItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSecond == null) {
        break missingId;
      }

      id = R.id.tv_item_third;
      TextView tvItemThird = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThird == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new CommonDialogBottomViewBinding((LinearLayout) rootView, tvCancel, tvItemFirst,
          tvItemSecond, tvItemThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
