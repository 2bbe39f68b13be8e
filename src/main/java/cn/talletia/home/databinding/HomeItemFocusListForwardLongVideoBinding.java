/*
 * Binds the home_item_focus_list_forward_long_video layout, whose root is a LinearLayout exposed
 * both as getRoot() and as vForwardContentLayout. The one-argument inflate delegates with no
 * parent, the three-argument one inflates and optionally attaches, and both hand the root to bind.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusListForwardLongVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of rootView rather than a child view; no id lookup backs it.
   */
  @NonNull
  public final LinearLayout vForwardContentLayout;

  private HomeItemFocusListForwardLongVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vForwardContentLayout) {
    this.rootView = rootView;
    this.vForwardContentLayout = vForwardContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListForwardLongVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardLongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With a null parent, as in the one-argument
    // overload, the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_long_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardLongVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout vForwardContentLayout = (LinearLayout) rootView;

    return new HomeItemFocusListForwardLongVideoBinding((LinearLayout) rootView,
        vForwardContentLayout);
  }
}
