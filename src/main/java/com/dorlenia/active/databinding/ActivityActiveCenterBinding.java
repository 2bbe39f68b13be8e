/*
 * Holds typed references to the views of the activity centre layout, built from a new or an
 * existing view tree. inflate creates the tree and hands it to bind. bind looks up each required
 * child by id and fails as soon as one is absent. The constructor only stores what bind found.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlenia.active.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_active_center: the title row, the tabs and their pager.
 */
public final class ActivityActiveCenterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TabLayout listTabLayout;

  @NonNull
  public final RelativeLayout tbCenterTitle;

  @NonNull
  public final ViewPager testListVp;

  @NonNull
  public final TextView tvTbRightText;

  private ActivityActiveCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull TabLayout listTabLayout, @NonNull RelativeLayout tbCenterTitle, @NonNull ViewPager testListVp, @NonNull TextView tvTbRightText) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listTabLayout = listTabLayout;
    this.tbCenterTitle = tbCenterTitle;
    this.testListVp = testListVp;
    this.tvTbRightText = tvTbRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand below, so bind always gets the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.activity_active_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still names
    // the view that was absent.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.list_tab_layout;
      TabLayout listTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTabLayout == null) {
        break missingId;
      }

      id = R.id.tb_center_title;
      RelativeLayout tbCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbCenterTitle == null) {
        break missingId;
      }

      id = R.id.test_list_vp;
      ViewPager testListVp = ViewBindings.findChildViewById(rootView, id);
      if (testListVp == null) {
        break missingId;
      }

      id = R.id.tv_tb_right_text;
      TextView tvTbRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvTbRightText == null) {
        break missingId;
      }

      return new ActivityActiveCenterBinding((LinearLayout) rootView, imgBack, listTabLayout, tbCenterTitle, testListVp, tvTbRightText);
    }
    // The id is turned into its resource name so the exception says which view is missing, for
    // example a name ending in img_back if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
