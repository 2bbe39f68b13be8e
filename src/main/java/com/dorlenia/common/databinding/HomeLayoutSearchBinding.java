/*
 * Gives typed access to home_layout_search: inflate builds the tree, and bind wraps the
 * LinearLayout root together with the ViewFlipper found beneath it. llSearchLayout and the private
 * root refer to the same view, since bind takes the former by casting the root rather than by an
 * id lookup.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class HomeLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchLayout;

  @NonNull
  public final ViewFlipper vfSearchKey;

  private HomeLayoutSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchLayout, @NonNull ViewFlipper vfSearchKey) {
    this.rootView = rootView;
    this.llSearchLayout = llSearchLayout;
    this.vfSearchKey = vfSearchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // No id has been set at this point, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      LinearLayout llSearchLayout = (LinearLayout) rootView;

      id = R.id.vf_search_key;
      ViewFlipper vfSearchKey = ViewBindings.findChildViewById(rootView, id);
      // vf_search_key is the only lookup, so it is the only id the exception below can name.
      if (vfSearchKey == null) {
        break missingId;
      }

      return new HomeLayoutSearchBinding((LinearLayout) rootView, llSearchLayout, vfSearchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
