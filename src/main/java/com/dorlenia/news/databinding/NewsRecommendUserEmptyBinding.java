/*
 * Wraps the news_recommend_user_empty layout, whose root is a ConstraintLayout with no child views
 * referenced by this binding. The inflate methods build the tree and call bind, which only checks
 * the root and casts it.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.news.R;

/**
 * Holds only the root, because this binding exposes no child views.
 */
public final class NewsRecommendUserEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NewsRecommendUserEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsRecommendUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRecommendUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_recommend_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, this only needs a non-null rootView that is a ConstraintLayout,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public static NewsRecommendUserEmptyBinding bind(@NonNull View rootView) {
    // Fails fast with a named exception instead of building a binding around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view becomes the root as is; nothing else in the tree is searched or stored.
    return new NewsRecommendUserEmptyBinding((ConstraintLayout) rootView);
  }
}
