/*
 * Binds the home_dialog_yindao_tishi layout, a LinearLayout root with two required Buttons,
 * mCloseBtn and mSeenBtn. inflate builds the tree and hands it to bind, which finds both buttons
 * by id before creating the binding.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

public final class HomeDialogYindaoTishiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mCloseBtn;

  @NonNull
  public final Button mSeenBtn;

  private HomeDialogYindaoTishiBinding(@NonNull LinearLayout rootView, @NonNull Button mCloseBtn, @NonNull Button mSeenBtn) {
    this.rootView = rootView;
    this.mCloseBtn = mCloseBtn;
    this.mSeenBtn = mSeenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogYindaoTishiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogYindaoTishiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned. The addView below attaches it on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_yindao_tishi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogYindaoTishiBinding bind(@NonNull View rootView) {
    int id;
    // mCloseBtn is looked up first, so if both buttons are missing the exception names mCloseBtn.
    missingId: {
      id = R.id.mCloseBtn;
      Button mCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCloseBtn == null) {
        break missingId;
      }

      id = R.id.mSeenBtn;
      Button mSeenBtn = ViewBindings.findChildViewById(rootView, id);
      if (mSeenBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new HomeDialogYindaoTishiBinding((LinearLayout) rootView, mCloseBtn, mSeenBtn);
    }
    // The message carries the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
