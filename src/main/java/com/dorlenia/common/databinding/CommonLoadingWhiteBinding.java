/*
 * Binds the common_loading_white layout, a FrameLayout root that holds one required ProgressBar.
 * Both inflate overloads lead into bind, which finds progress_bar_white or throws a
 * NullPointerException naming it.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonLoadingWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarWhite;

  private CommonLoadingWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarWhite) {
    this.rootView = rootView;
    this.progressBarWhite = progressBarWhite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the FrameLayout root is returned; adding it to parent happens below only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.common_loading_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar_white;
      // Searches below the root for the progress bar; a null result means the layout does not
      // contain it.
      ProgressBar progressBarWhite = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWhite == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout.
      return new CommonLoadingWhiteBinding((FrameLayout) rootView, progressBarWhite);
    }
    // Only one lookup exists, so a failure here always names progress_bar_white.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
