/*
 * Binds R.layout.login_dialog_interested, whose LinearLayout root holds a Button and a
 * RecyclerView. inflate creates the tree and hands it to bind. bind looks up both children by id
 * and returns a binding with final references, or throws naming the first id it could not find.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.login.R;

public final class LoginDialogInterestedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final RecyclerView topicRv;

  private LoginDialogInterestedBinding(@NonNull LinearLayout rootView, @NonNull Button startBtn,
      @NonNull RecyclerView topicRv) {
    this.rootView = rootView;
    this.startBtn = startBtn;
    this.topicRv = topicRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so the inflated view,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.login_dialog_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogInterestedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_btn;
      // findChildViewById searches only the children of rootView and their descendants, never
      // rootView itself, so both ids must sit below the root.
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; getRoot returns that type.
      return new LoginDialogInterestedBinding((LinearLayout) rootView, startBtn, topicRv);
    }
    // id still holds whichever of start_btn or topic_rv failed, because it is reassigned before
    // each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
