/*
 * Binds the home_item_focus_list_forward_poster layout, a lone LinearLayout root that serves as
 * both getRoot() and vForwardContentLayout. inflate creates the view, attaches it on request and
 * passes it to bind, which can also wrap a root inflated elsewhere.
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

public final class HomeItemFocusListForwardPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind performs no child lookup for it.
   */
  @NonNull
  public final LinearLayout vForwardContentLayout;

  private HomeItemFocusListForwardPosterBinding(@NonNull LinearLayout rootView,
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
  public static HomeItemFocusListForwardPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardPosterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout vForwardContentLayout = (LinearLayout) rootView;

    return new HomeItemFocusListForwardPosterBinding((LinearLayout) rootView,
        vForwardContentLayout);
  }
}
