/*
 * Binds the layout home_item_focus_list_dynamic_short_video, whose whole content is a single
 * FrameLayout root. bind checks for null and casts without searching any ids. The same view is
 * returned by getRoot and held in vDynamicContent.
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

public final class HomeItemFocusListDynamicShortVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout vDynamicContent;

  private HomeItemFocusListDynamicShortVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout vDynamicContent) {
    this.rootView = rootView;
    this.vDynamicContent = vDynamicContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListDynamicShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, with its layout_ attributes
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListDynamicShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a real parent, because addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.home_item_focus_list_dynamic_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListDynamicShortVideoBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message "rootView". No id lookup can fail
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a FrameLayout. vDynamicContent is that
    // root, not a child.
    FrameLayout vDynamicContent = (FrameLayout) rootView;

    return new HomeItemFocusListDynamicShortVideoBinding((FrameLayout) rootView, vDynamicContent);
  }
}
