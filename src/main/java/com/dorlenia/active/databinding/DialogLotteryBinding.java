/*
 * Binds the dialog_lottery layout, a ConstraintLayout root with a close ImageView, a content
 * LinearLayout, four TextViews (button, description, title, lottery code) and a plain View named
 * v_line. Both inflate overloads end in bind, which finds the seven children one after another and
 * fails on the first one absent, so an instance exists only when every field is set. getRoot
 * returns the ConstraintLayout the caller shows or attaches.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class DialogLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llDialogContent;

  @NonNull
  public final TextView tvDialogBtn;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLotteryCode;

  /**
   * Typed as plain View, so any view type with the v_line id is accepted without a cast error.
   */
  @NonNull
  public final View vLine;

  private DialogLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llDialogContent,
      @NonNull TextView tvDialogBtn, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvLotteryCode, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialogContent = llDialogContent;
    this.tvDialogBtn = tvDialogBtn;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLotteryCode = tvLotteryCode;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; because the seven searches run in a fixed order, the
    // exception always reports the earliest missing view, for example tv_dialog_btn when both
    // tv_dialog_btn and v_line are absent.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id; the generic result is cast to ImageView on assignment.
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_dialog_close);
      if (ivDialogClose == null) {
        break missingId;
      }

      LinearLayout llDialogContent = ViewBindings.findChildViewById(rootView, id = R.id.ll_dialog_content);
      if (llDialogContent == null) {
        break missingId;
      }

      TextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id = R.id.tv_dialog_btn);
      if (tvDialogBtn == null) {
        break missingId;
      }

      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id = R.id.tv_dialog_desc);
      if (tvDialogDesc == null) {
        break missingId;
      }

      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // A view with the tv_lottery_code id that is not a TextView fails here with a
      // ClassCastException rather than the missing-view exception.
      TextView tvLotteryCode = ViewBindings.findChildViewById(rootView, id = R.id.tv_lottery_code);
      if (tvLotteryCode == null) {
        break missingId;
      }

      View vLine = ViewBindings.findChildViewById(rootView, id = R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The seven child references were all checked non-null above, which backs the NonNull
      // annotations on the fields; rootView must itself be a ConstraintLayout or the cast throws.
      return new DialogLotteryBinding((ConstraintLayout) rootView, ivDialogClose, llDialogContent,
          tvDialogBtn, tvDialogDesc, tvDialogTitle, tvLotteryCode, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; when attachToParent is true it is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
