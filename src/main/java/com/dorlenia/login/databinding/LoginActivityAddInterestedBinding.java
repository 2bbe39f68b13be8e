/*
 * Holds typed references to the views of login_activity_add_interested, whose root is a
 * FrameLayout. inflate inflates the layout unattached, adds the root to the parent only when
 * asked, and passes it to bind. bind looks up each required view by id in a fixed order, wraps the
 * included refresh layout in its own binding, and builds the instance, or throws naming the first
 * id not found.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.login.R;
import com.dorlenia.login.wight.SrcScrollFrameLayout;

public final class LoginActivityAddInterestedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final SrcScrollFrameLayout imgBg;

  /**
   * Holds a binding of the included refresh layout rather than a plain view, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutBaseRefreshBinding includeBaseRefresh;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView loginTextview;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView title;

  private LoginActivityAddInterestedBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull SrcScrollFrameLayout imgBg, @NonNull LayoutBaseRefreshBinding includeBaseRefresh,
      @NonNull TextView jumpTv, @NonNull LinearLayout linearLayout,
      @NonNull TextView loginTextview, @NonNull Button next, @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.imgBg = imgBg;
    this.includeBaseRefresh = includeBaseRefresh;
    this.jumpTv = jumpTv;
    this.linearLayout = linearLayout;
    this.loginTextview = loginTextview;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityAddInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityAddInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; the manual addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.login_activity_add_interested, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityAddInterestedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img_bg;
      SrcScrollFrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.include_base_refresh;
      View includeBaseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseRefresh == null) {
        break missingId;
      }
      // Runs only after the include's root was found; the lookups inside it are left to
      // LayoutBaseRefreshBinding.bind.
      LayoutBaseRefreshBinding binding_includeBaseRefresh = LayoutBaseRefreshBinding.bind(includeBaseRefresh);

      id = R.id.jump_tv;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_textview;
      TextView loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new LoginActivityAddInterestedBinding((FrameLayout) rootView, count, imgBg,
          binding_includeBaseRefresh, jumpTv, linearLayout, loginTextview, next, title);
    }
    // id still holds the last id tried. For example, if jump_tv is absent, the message ends with
    // its resource name and linear_layout and later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
