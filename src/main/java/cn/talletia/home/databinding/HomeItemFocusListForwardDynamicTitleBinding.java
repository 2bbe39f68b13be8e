/*
 * Binds the home_item_focus_list_forward_dynamic_title layout, whose whole tree is one TextView.
 * inflate builds the view and passes it to bind, which may also be called on a view inflated
 * elsewhere; the binding just keeps references to that one view.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusListForwardDynamicTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind exposes the root TextView under this name.
   */
  @NonNull
  public final TextView tvForwardDynamicContent;

  private HomeItemFocusListForwardDynamicTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvForwardDynamicContent) {
    this.rootView = rootView;
    this.tvForwardDynamicContent = tvForwardDynamicContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListForwardDynamicTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardDynamicTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_dynamic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardDynamicTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView, for example a view inflated
    // from another layout.
    TextView tvForwardDynamicContent = (TextView) rootView;

    return new HomeItemFocusListForwardDynamicTitleBinding((TextView) rootView,
        tvForwardDynamicContent);
  }
}
