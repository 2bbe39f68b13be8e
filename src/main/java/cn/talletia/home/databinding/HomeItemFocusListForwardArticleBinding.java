/*
 * Binds the home_item_focus_list_forward_article layout, whose root is a single LinearLayout; no
 * child is looked up by id. Both inflate overloads end in bind, and bind can also wrap a root that
 * was inflated elsewhere. The resulting object only holds references and does no work of its own.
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

public final class HomeItemFocusListForwardArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same LinearLayout as rootView, because bind casts the root itself instead of
   * searching its children.
   */
  @NonNull
  public final LinearLayout vForwardContentLayout;

  private HomeItemFocusListForwardArticleBinding(@NonNull LinearLayout rootView,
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
  public static HomeItemFocusListForwardArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // Adding is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardArticleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout vForwardContentLayout = (LinearLayout) rootView;

    return new HomeItemFocusListForwardArticleBinding((LinearLayout) rootView,
        vForwardContentLayout
    );
  }
}
