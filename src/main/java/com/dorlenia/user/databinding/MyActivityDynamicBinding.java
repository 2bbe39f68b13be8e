/*
 * Gives typed access to the my_activity_dynamic layout, a RelativeLayout root with one required
 * FrameLayout child. Both inflate overloads inflate the layout unattached and pass it to bind.
 * bind either returns the binding or throws when that child is absent.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout myDynamic;

  private MyActivityDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout myDynamic) {
    this.rootView = rootView;
    this.myDynamic = myDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityDynamicBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is a single if, with no labelled block to break out
    // of.
    int id = R.id.my_dynamic;
    // The lookup searches below rootView and casts to FrameLayout, so a view of another class
    // under this id throws ClassCastException.
    FrameLayout myDynamic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (myDynamic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the tree's root to be a RelativeLayout.
    return new MyActivityDynamicBinding((RelativeLayout) rootView, myDynamic);
  }
}
