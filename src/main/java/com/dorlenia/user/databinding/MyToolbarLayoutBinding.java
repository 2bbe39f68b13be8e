/*
 * Binds the toolbar layout to typed fields. inflate inflates the layout and passes the root to
 * bind, which looks up five child views by ID and builds the holder. The root Toolbar is stored
 * twice, as rootView and as mToolbar. If any child is missing, bind throws a NullPointerException
 * naming that resource.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dorlenia.user.R;

public final class MyToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final ImageView toolbarLeftImg;

  @NonNull
  public final TextView toolbarLeftText;

  @NonNull
  public final TextView toolbarMidText;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final TextView toolbarRightText;

  private MyToolbarLayoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar mToolbar,
      @NonNull ImageView toolbarLeftImg, @NonNull TextView toolbarLeftText,
      @NonNull TextView toolbarMidText, @NonNull ImageView toolbarRightImg,
      @NonNull TextView toolbarRightText) {
    this.rootView = rootView;
    this.mToolbar = mToolbar;
    this.toolbarLeftImg = toolbarLeftImg;
    this.toolbarLeftText = toolbarLeftText;
    this.toolbarMidText = toolbarMidText;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightText = toolbarRightText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the view by hand when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarLayoutBinding bind(@NonNull View rootView) {
    // The cast assumes the layout root is a Toolbar; any other root fails here with
    // ClassCastException.
    Toolbar view = (Toolbar) rootView;

    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id on the first
    // missing view. For example, an absent toolbar_mid_text makes the message name that resource.
    missingId: {
      id = R.id.toolbar_left_img;
      ImageView toolbarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftImg == null) {
        break missingId;
      }

      id = R.id.toolbar_left_text;
      TextView toolbarLeftText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftText == null) {
        break missingId;
      }

      id = R.id.toolbar_mid_text;
      TextView toolbarMidText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMidText == null) {
        break missingId;
      }

      id = R.id.toolbar_right_img;
      ImageView toolbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightImg == null) {
        break missingId;
      }

      id = R.id.toolbar_right_text;
      TextView toolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The same root fills both rootView and
      // mToolbar.
      return new MyToolbarLayoutBinding((Toolbar) rootView, view, toolbarLeftImg, toolbarLeftText,
          toolbarMidText, toolbarRightImg, toolbarRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
