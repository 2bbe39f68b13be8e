/*
 * Holds direct references to the dialog layout's root LinearLayout and its three TextViews, so
 * callers reach them without repeated lookups. Either inflate overload expands
 * R.layout.my_dialog_private and hands the root to bind. bind finds each child by id and builds a
 * holder whose fields never change. bind can also be called on a view that was inflated some other
 * way.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

/**
 * Stores a reference to the views in the layout.
 */
public final class MyDialogPrivateBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView link1;

  @NonNull
  public final TextView link2;

  private MyDialogPrivateBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView link1, @NonNull TextView link2) {
    this.rootView = rootView;
    this.content = content;
    this.link1 = link1;
    this.link2 = link2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and addView below does the attaching; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.my_dialog_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogPrivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.link1;
      TextView link1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link2;
      TextView link2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (link2 == null) {
        break missingId;
      }

      return new MyDialogPrivateBinding((LinearLayout) rootView, content, link1, link2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
