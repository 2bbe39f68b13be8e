/*
 * Binds the common_layout_empty_list layout, whose root is itself the only view, a TextView. bind
 * does no child lookups: it checks for null and wraps the root, so tvListEmptyDesc and getRoot()
 * return the same object.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonLayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvListEmptyDesc;

  private CommonLayoutEmptyListBinding(@NonNull TextView rootView,
      @NonNull TextView tvListEmptyDesc) {
    this.rootView = rootView;
    this.tvListEmptyDesc = tvListEmptyDesc;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand afterwards so the returned view is the TextView root; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutEmptyListBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, because there is no ID lookup here whose failure could
    // report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The description view is the root itself rather than a child, so no ID search is needed, and
    // any root that is not a TextView fails this cast.
    TextView tvListEmptyDesc = (TextView) rootView;

    return new CommonLayoutEmptyListBinding((TextView) rootView, tvListEmptyDesc);
  }
}
