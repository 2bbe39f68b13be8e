/*
 * Binds the activity_base_ui layout to typed view references: inflate builds the view tree, bind
 * looks up each required child by id, and the constructor stores them. The root, a LinearLayout,
 * is exposed both through getRoot and as rlBaseUiRoot, while flBaseUiContent and the ViewStub vs
 * are found beneath it. A missing child ends in a NullPointerException naming the absent id.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class ActivityBaseUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBaseUiContent;

  @NonNull
  public final LinearLayout rlBaseUiRoot;

  @NonNull
  public final ViewStub vs;

  private ActivityBaseUiBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBaseUiContent, @NonNull LinearLayout rlBaseUiRoot,
      @NonNull ViewStub vs) {
    this.rootView = rootView;
    this.flBaseUiContent = flBaseUiContent;
    this.rlBaseUiRoot = rlBaseUiRoot;
    this.vs = vs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so its layout params come from parent, then
    // added by hand only when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_base_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseUiBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_base_ui_content;
      FrameLayout flBaseUiContent = ViewBindings.findChildViewById(rootView, id);
      if (flBaseUiContent == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, so the cast assumes the layout's root is
      // a LinearLayout.
      LinearLayout rlBaseUiRoot = (LinearLayout) rootView;

      id = R.id.vs;
      ViewStub vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      return new ActivityBaseUiBinding((LinearLayout) rootView, flBaseUiContent, rlBaseUiRoot, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
