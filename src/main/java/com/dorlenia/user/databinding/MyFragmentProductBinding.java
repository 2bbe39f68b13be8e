/*
 * Binds R.layout.my_fragment_product, whose LinearLayout root holds a TabLayout and a ViewPager,
 * into one holder with final public fields. Both inflate overloads end in the three-argument form,
 * which always hands the new root to bind. bind resolves both children and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorlenia.user.R;

/**
 * Stores a reference to the views in the layout.
 */
public final class MyFragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabMineProduct;

  @NonNull
  public final ViewPager vpMineProduct;

  private MyFragmentProductBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabMineProduct, @NonNull ViewPager vpMineProduct) {
    this.rootView = rootView;
    this.tabMineProduct = tabMineProduct;
    this.vpMineProduct = vpMineProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_fragment_product, parent, false);
    if (attachToParent) {
      // The view is attached here rather than by inflate, so bind receives the layout's own root
      // rather than the parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs after the lookup: a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      id = R.id.tab_mine_product;
      TabLayout tabMineProduct = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabMineProduct == null) {
        break missingId;
      }

      id = R.id.vp_mine_product;
      ViewPager vpMineProduct = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpMineProduct == null) {
        break missingId;
      }

      // Both children are found before the root cast, so a missing child is reported even when the
      // root is not a LinearLayout.
      return new MyFragmentProductBinding((LinearLayout) rootView, tabMineProduct, vpMineProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
