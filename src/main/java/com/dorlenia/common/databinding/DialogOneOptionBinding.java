/*
 * Gives typed access to the dialog_one_option layout, a FrameLayout holding one button and two
 * text views. inflate builds the view tree and passes its root to bind, which looks up each child
 * in turn and wraps them with the root. The first child not found stops the lookups and is named
 * in a NullPointerException.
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

public final class DialogOneOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOneOptionOption;

  @NonNull
  public final TextView tvOneOptionContent;

  @NonNull
  public final TextView tvOneOptionTip;

  private DialogOneOptionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnOneOptionOption, @NonNull TextView tvOneOptionContent,
      @NonNull TextView tvOneOptionTip) {
    this.rootView = rootView;
    this.btnOneOptionOption = btnOneOptionOption;
    this.tvOneOptionContent = tvOneOptionContent;
    this.tvOneOptionTip = tvOneOptionTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The view is added by hand below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, with the button found but tv_one_option_content absent, the message reads "Missing
    // required view with ID: " followed by the package-qualified name ending in
    // id/tv_one_option_content.
    missingId: {
      id = R.id.btn_one_option_option;
      Button btnOneOptionOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOneOptionOption == null) {
        break missingId;
      }

      id = R.id.tv_one_option_content;
      TextView tvOneOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOneOptionContent == null) {
        break missingId;
      }

      id = R.id.tv_one_option_tip;
      TextView tvOneOptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOneOptionTip == null) {
        break missingId;
      }

      return new DialogOneOptionBinding((FrameLayout) rootView, btnOneOptionOption,
          tvOneOptionContent, tvOneOptionTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
