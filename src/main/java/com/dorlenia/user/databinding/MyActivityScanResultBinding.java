/*
 * Binds the my_activity_scan_result layout, whose root is a NestedScrollView, to a holder exposing
 * one image view and two text views. Either inflate overload creates the tree and routes it
 * through bind, while bind alone serves a tree inflated elsewhere. Each lookup must succeed before
 * the next is tried, and the resulting object only holds final references, so it does not change
 * after construction.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dorlenia.user.R;

public final class MyActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView editInfo;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView tipText;

  private MyActivityScanResultBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView editInfo, @NonNull ImageView statusImg, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.editInfo = editInfo;
    this.statusImg = statusImg;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityScanResultBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails and the labeled block is left,
    // the message below names exactly the view that was missing, e.g. status_img when edit_info
    // was found but status_img was not.
    int id;
    missingId: {
      id = R.id.edit_info;
      TextView editInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.status_img;
      ImageView statusImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, even when
      // every child was found.
      return new MyActivityScanResultBinding((NestedScrollView) rootView, editInfo, statusImg,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
