/*
 * Wraps the layout_active_tab view, whose root is itself a SkinMaterialTabLayout, so there are no
 * child lookups and both publicTestTab and getRoot return that same root object. inflate parses
 * the resource and hands it to bind, which only checks for null and casts.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlenia.active.R;

import skin.support.design.widget.SkinMaterialTabLayout;

public final class LayoutActiveTabBinding implements ViewBinding {
  @NonNull
  private final SkinMaterialTabLayout rootView;

  /**
   * Same reference as rootView; the layout's single tab element is its root, so no ID search is
   * needed.
   */
  @NonNull
  public final SkinMaterialTabLayout publicTestTab;

  private LayoutActiveTabBinding(@NonNull SkinMaterialTabLayout rootView,
      @NonNull SkinMaterialTabLayout publicTestTab) {
    this.rootView = rootView;
    this.publicTestTab = publicTestTab;
  }

  @Override
  @NonNull
  public SkinMaterialTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_active_tab, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveTabBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail on a null root, this explicit check is what rejects null; the
    // annotation alone does not stop one at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SkinMaterialTabLayout.
    SkinMaterialTabLayout publicTestTab = (SkinMaterialTabLayout) rootView;

    return new LayoutActiveTabBinding((SkinMaterialTabLayout) rootView, publicTestTab);
  }
}
