/*
 * Binds the common_keyboard_emj_list_item layout, a FrameLayout root holding ivEmj and tvEmj, and
 * exposes both as typed fields. The inflate overloads feed bind, which looks up iv_emj and then
 * tv_emj. Whichever lookup fails first is named in the NullPointerException, and the object is
 * built only when both are found.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonKeyboardEmjListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmj;

  @NonNull
  public final TextView tvEmj;

  private CommonKeyboardEmjListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEmj, @NonNull TextView tvEmj) {
    this.rootView = rootView;
    this.ivEmj = ivEmj;
    this.tvEmj = tvEmj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonKeyboardEmjListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonKeyboardEmjListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent's params apply but the root is returned;
    // attaching is done below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_keyboard_emj_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonKeyboardEmjListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_emj then tv_emj; if both are missing, the error names iv_emj because the
    // search stops at the first failure.
    missingId: {
      id = R.id.iv_emj;
      ImageView ivEmj = ViewBindings.findChildViewById(rootView, id);
      if (ivEmj == null) {
        break missingId;
      }

      id = R.id.tv_emj;
      TextView tvEmj = ViewBindings.findChildViewById(rootView, id);
      if (tvEmj == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CommonKeyboardEmjListItemBinding((FrameLayout) rootView, ivEmj, tvEmj);
    }
    // id still holds the ID of the lookup that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
