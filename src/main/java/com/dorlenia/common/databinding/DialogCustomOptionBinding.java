/*
 * Binds the dialog_custom_option layout, a FrameLayout root holding two Buttons, a FrameLayout and
 * a TextView. inflate creates the tree and passes it to bind, which resolves the four ids in
 * order, throws for the first one absent, and otherwise builds the binding from the root and the
 * four views.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class DialogCustomOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTwoOptionLeft;

  @NonNull
  public final Button btnTwoOptionRight;

  /**
   * Typed as FrameLayout, so callers can place child views inside it; it has no text of its own to
   * set.
   */
  @NonNull
  public final FrameLayout tvTwoOptionContent;

  @NonNull
  public final TextView tvTwoOptionTip;

  /**
   * Private; instances come only from bind, after every lookup succeeded.
   */
  private DialogCustomOptionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnTwoOptionLeft, @NonNull Button btnTwoOptionRight,
      @NonNull FrameLayout tvTwoOptionContent, @NonNull TextView tvTwoOptionTip) {
    this.rootView = rootView;
    this.btnTwoOptionLeft = btnTwoOptionLeft;
    this.btnTwoOptionRight = btnTwoOptionRight;
    this.tvTwoOptionContent = tvTwoOptionContent;
    this.tvTwoOptionTip = tvTwoOptionTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and carries no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit addView attaches, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried left button, right button, content, tip; with both buttons absent, the error
   * names btn_two_option_left.
   */
  @NonNull
  public static DialogCustomOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_two_option_left;
      Button btnTwoOptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoOptionLeft == null) {
        break missingId;
      }

      id = R.id.btn_two_option_right;
      Button btnTwoOptionRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoOptionRight == null) {
        break missingId;
      }

      id = R.id.tv_two_option_content;
      FrameLayout tvTwoOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_two_option_tip;
      TextView tvTwoOptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOptionTip == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root of another type raises
      // ClassCastException at this point.
      return new DialogCustomOptionBinding((FrameLayout) rootView, btnTwoOptionLeft,
          btnTwoOptionRight, tvTwoOptionContent, tvTwoOptionTip);
    }
    // The message uses the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
