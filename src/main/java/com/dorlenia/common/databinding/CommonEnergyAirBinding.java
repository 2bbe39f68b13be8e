/*
 * Binds the common_energy_air layout, whose ConstraintLayout root exposes no child views, so the
 * binding carries only the root.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.common.R;

public final class CommonEnergyAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonEnergyAirBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEnergyAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEnergyAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_energy_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEnergyAirBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this explicit null check is the only validation. A
    // root that is not a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonEnergyAirBinding((ConstraintLayout) rootView);
  }
}
