/*
 * Wraps the skeleton layout, whose root is itself a LinearLayout, with no child lookups: bind only
 * null-checks the root and casts it.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

public final class HomeSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llSkeletonLayout;

  private HomeSkeletonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSkeletonLayout) {
    this.rootView = rootView;
    this.llSkeletonLayout = llSkeletonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSkeletonLayoutBinding bind(@NonNull View rootView) {
    // No child can be missing here, so the only checks are this null test and the cast, which
    // throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llSkeletonLayout = (LinearLayout) rootView;

    return new HomeSkeletonLayoutBinding((LinearLayout) rootView, llSkeletonLayout);
  }
}
