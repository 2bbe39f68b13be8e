/*
 * Binds a three-option bottom layout rooted at a LinearLayout to three TextViews. bind requires
 * all three by ID, in the order cancel, one, two, and throws naming the first one missing.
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

public final class CommonDialogBottomOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClickCancel;

  @NonNull
  public final TextView tvClickOne;

  @NonNull
  public final TextView tvClickTwo;

  private CommonDialogBottomOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClickCancel, @NonNull TextView tvClickOne,
      @NonNull TextView tvClickTwo) {
    this.rootView = rootView;
    this.tvClickCancel = tvClickCancel;
    this.tvClickOne = tvClickOne;
    this.tvClickTwo = tvClickTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBottomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach getRoot() themselves: the root comes back with no parent and no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBottomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_bottom_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBottomOptionBinding bind(@NonNull View rootView) {
    // The three lookups share one labeled block, so any miss skips the constructor and falls
    // through to a single throw. The constructor is reachable only with all three views present.
    int id;
    missingId: {
      id = R.id.tv_click_cancel;
      TextView tvClickCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvClickCancel == null) {
        break missingId;
      }

      id = R.id.tv_click_one;
      TextView tvClickOne = ViewBindings.findChildViewById(rootView, id);
      if (tvClickOne == null) {
        break missingId;
      }

      id = R.id.tv_click_two;
      TextView tvClickTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTwo == null) {
        break missingId;
      }

      // Casting the root to LinearLayout matches getRoot's return type.
      return new CommonDialogBottomOptionBinding((LinearLayout) rootView, tvClickCancel, tvClickOne,
          tvClickTwo);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to rootView's resources;
    // otherwise it yields the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
