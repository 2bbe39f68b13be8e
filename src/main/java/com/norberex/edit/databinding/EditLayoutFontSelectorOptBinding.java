/*
 * Gives typed access to the edit_layout_font_selector_opt layout: a LinearLayout root holding
 * three ImageViews. bind reuses the root as flFontSelectorLayout, so that field and getRoot return
 * the same object. It then finds rbFontBullet, rbFontHeadLine and rbFontQuote by ID, in that
 * order, and stops at the first one missing. Both inflate overloads pass their result to bind, so
 * a mismatched layout fails as soon as it is inflated.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditLayoutFontSelectorOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flFontSelectorLayout;

  @NonNull
  public final ImageView rbFontBullet;

  @NonNull
  public final ImageView rbFontHeadLine;

  @NonNull
  public final ImageView rbFontQuote;

  /**
   * Private; the three ImageViews reach it only after bind has checked each one for null.
   */
  private EditLayoutFontSelectorOptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flFontSelectorLayout, @NonNull ImageView rbFontBullet,
      @NonNull ImageView rbFontHeadLine, @NonNull ImageView rbFontQuote) {
    this.rootView = rootView;
    this.flFontSelectorLayout = flFontSelectorLayout;
    this.rbFontBullet = rbFontBullet;
    this.rbFontHeadLine = rbFontHeadLine;
    this.rbFontQuote = rbFontQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutFontSelectorOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutFontSelectorOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here. When attachToParent is true it is added to parent
    // afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.edit_layout_font_selector_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutFontSelectorOptBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // Despite its prefix, this field holds the LinearLayout root itself, not a searched child. A
      // root of another type throws ClassCastException here.
      LinearLayout flFontSelectorLayout = (LinearLayout) rootView;

      // Fixed order: bullet, head line, quote. With rb_font_head_line and rb_font_quote both
      // absent, the exception names rb_font_head_line.
      id = R.id.rb_font_bullet;
      ImageView rbFontBullet = ViewBindings.findChildViewById(rootView, id);
      if (rbFontBullet == null) {
        break missingId;
      }

      id = R.id.rb_font_head_line;
      ImageView rbFontHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (rbFontHeadLine == null) {
        break missingId;
      }

      id = R.id.rb_font_quote;
      ImageView rbFontQuote = ViewBindings.findChildViewById(rootView, id);
      if (rbFontQuote == null) {
        break missingId;
      }

      return new EditLayoutFontSelectorOptBinding((LinearLayout) rootView, flFontSelectorLayout,
          rbFontBullet, rbFontHeadLine, rbFontQuote);
    }
    // Turns the failing int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
