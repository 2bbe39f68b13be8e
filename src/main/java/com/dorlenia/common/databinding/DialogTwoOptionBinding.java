/*
 * Gives typed access to the dialog_two_option layout: a FrameLayout root with left and right
 * buttons and two text views. inflate builds the tree and hands the root to bind, which checks the
 * four children in a fixed order and keeps them in final fields. A missing child raises a
 * NullPointerException instead of producing a half-filled binding.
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

public final class DialogTwoOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTwoOptionLeft;

  @NonNull
  public final Button btnTwoOptionRight;

  @NonNull
  public final TextView tvTwoOptionContent;

  @NonNull
  public final TextView tvTwoOptionTip;

  private DialogTwoOptionBinding(@NonNull FrameLayout rootView, @NonNull Button btnTwoOptionLeft,
      @NonNull Button btnTwoOptionRight, @NonNull TextView tvTwoOptionContent,
      @NonNull TextView tvTwoOptionTip) {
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
  public static DialogTwoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only shapes layout parameters. When attachToParent
    // is true the root is added to parent afterwards, so a null parent combined with true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_two_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run left button, right button, content text, tip text. The first null ends the block
    // with id still set to that view, so if only tv_two_option_tip is absent the exception names
    // it after three successful lookups.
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
      TextView tvTwoOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_two_option_tip;
      TextView tvTwoOptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoOptionTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogTwoOptionBinding((FrameLayout) rootView, btnTwoOptionLeft,
          btnTwoOptionRight, tvTwoOptionContent, tvTwoOptionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
