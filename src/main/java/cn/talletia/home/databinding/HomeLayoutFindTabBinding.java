/*
 * Binds the home_layout_find_tab layout, a FrameLayout root holding an ImageView and a TextView,
 * into one object with direct references. The inflate overloads inflate the layout and hand its
 * root to bind. bind requires both children and throws NullPointerException naming the first one
 * it cannot find.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

/**
 * 发现页Tab布局绑定类
 */
public final class HomeLayoutFindTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTabPoint;

  @NonNull
  public final TextView tvTabTitle;

  private HomeLayoutFindTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTabPoint,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabPoint = ivTabPoint;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFindTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFindTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent.
    // Attaching happens afterwards, and only if requested.
    View root = inflater.inflate(R.layout.home_layout_find_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFindTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so id names that view when the
      // block is left.
      id = R.id.iv_tab_point;
      ImageView ivTabPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivTabPoint == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root is cast, not found by ID, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new HomeLayoutFindTabBinding((FrameLayout) rootView, ivTabPoint, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
