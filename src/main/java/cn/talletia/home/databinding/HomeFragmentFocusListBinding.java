/*
 * Binds home_fragment_focus_list, a FrameLayout root holding two included layouts: an
 * empty-content view and a no-login view. bind finds the root of each include by id and hands it
 * to that layout's own binding class through its bind method, so callers reach the inner views
 * through noContentEmpty and noLoginEmpty. A missing include makes bind throw, naming its id.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;
import com.dorlenia.common.databinding.LayoutCommonNoLoginBinding;

public final class HomeFragmentFocusListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the include with id no_content_empty; its root is the view found under that
   * id.
   */
  @NonNull
  public final LayoutCommonEmptyBinding noContentEmpty;

  @NonNull
  public final LayoutCommonNoLoginBinding noLoginEmpty;

  private HomeFragmentFocusListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonEmptyBinding noContentEmpty,
      @NonNull LayoutCommonNoLoginBinding noLoginEmpty) {
    this.rootView = rootView;
    this.noContentEmpty = noContentEmpty;
    this.noLoginEmpty = noLoginEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_focus_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFocusListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_content_empty;
      // The include is looked up as a plain View, and typing it is left to
      // LayoutCommonEmptyBinding.bind.
      View noContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noContentEmpty == null) {
        break missingId;
      }
      LayoutCommonEmptyBinding binding_noContentEmpty = LayoutCommonEmptyBinding.bind(noContentEmpty);

      id = R.id.no_login_empty;
      View noLoginEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noLoginEmpty == null) {
        break missingId;
      }
      LayoutCommonNoLoginBinding binding_noLoginEmpty = LayoutCommonNoLoginBinding.bind(noLoginEmpty);

      return new HomeFragmentFocusListBinding((FrameLayout) rootView, binding_noContentEmpty,
          binding_noLoginEmpty);
    }
    // id still holds the id of the failed lookup, so the message names the include that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
