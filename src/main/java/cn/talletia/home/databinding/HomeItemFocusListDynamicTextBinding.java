/*
 * Binds the layout home_item_focus_list_dynamic_text, whose root is a single Space view with no
 * children. bind only rejects null and casts. getRoot and vDynamicContent return the same Space
 * object.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

public final class HomeItemFocusListDynamicTextBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space vDynamicContent;

  private HomeItemFocusListDynamicTextBinding(@NonNull Space rootView,
      @NonNull Space vDynamicContent) {
    this.rootView = rootView;
    this.vDynamicContent = vDynamicContent;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListDynamicTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the Space's layout_ attributes take effect only once it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListDynamicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item_focus_list_dynamic_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListDynamicTextBinding bind(@NonNull View rootView) {
    // Null is the one case checked here. It throws with the message "rootView", because there are
    // no ids to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a Space, since nothing is looked up by
    // id.
    Space vDynamicContent = (Space) rootView;

    return new HomeItemFocusListDynamicTextBinding((Space) rootView, vDynamicContent);
  }
}
