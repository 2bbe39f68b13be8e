/*
 * Binds the long-video item layout, whose only named view is its FrameLayout root. inflate creates
 * the view and passes it to bind, which stores the same object as both rootView and
 * vWorksContentLayout.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusListWorksLongVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vWorksContentLayout;

  private HomeItemFocusListWorksLongVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout vWorksContentLayout) {
    this.rootView = rootView;
    this.vWorksContentLayout = vWorksContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListWorksLongVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListWorksLongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_focus_list_works_long_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListWorksLongVideoBinding bind(@NonNull View rootView) {
    // No child is looked up, so this check is the only guard on the argument. A null root fails
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content layout is the root itself, so both fields refer to one view. A root that is not
    // a FrameLayout throws ClassCastException.
    FrameLayout vWorksContentLayout = (FrameLayout) rootView;

    return new HomeItemFocusListWorksLongVideoBinding((FrameLayout) rootView, vWorksContentLayout);
  }
}
