/*
 * Binds the not-logged-in layout: its LinearLayout root, also exposed as llNoLoginLayout, plus a
 * login TextView found by id. inflate creates the view detached, adds it to the parent only when
 * asked, and calls bind.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class LayoutCommonNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llNoLoginLayout;

  @NonNull
  public final TextView tvLogin;

  private LayoutCommonNoLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoLoginLayout, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.llNoLoginLayout = llNoLoginLayout;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of reaching the missing-id message.
      LinearLayout llNoLoginLayout = (LinearLayout) rootView;

      // tv_login is the only id that can be reported: if it is absent, id holds it at the break
      // and the message names it.
      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      return new LayoutCommonNoLoginBinding((LinearLayout) rootView, llNoLoginLayout, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
