/*
 * Exposes the FrameLayout user_home_fl of the my_activity_user_homepage layout together with its
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which performs the one
 * lookup and either returns the holder or throws, naming the missing id.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyActivityUserHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout userHomeFl;

  private MyActivityUserHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout userHomeFl) {
    this.rootView = rootView;
    this.userHomeFl = userHomeFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityUserHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root as the inflated layout
    // itself; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.my_activity_user_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityUserHomepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_home_fl;
      FrameLayout userHomeFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (userHomeFl == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the holder is created only after
      // the frame is found.
      return new MyActivityUserHomepageBinding((ConstraintLayout) rootView, userHomeFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
