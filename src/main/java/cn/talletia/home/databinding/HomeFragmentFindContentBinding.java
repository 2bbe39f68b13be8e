/*
 * Typed ViewBinding for home_fragment_find_content, whose root must be a FrameLayout. inflate
 * funnels into bind, which checks only the root because the binding exposes no child views.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

public final class HomeFragmentFindContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeFragmentFindContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFindContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFindContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_fragment_find_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFindContentBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException labelled rootView. A root that is not a
    // FrameLayout fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeFragmentFindContentBinding((FrameLayout) rootView);
  }
}
