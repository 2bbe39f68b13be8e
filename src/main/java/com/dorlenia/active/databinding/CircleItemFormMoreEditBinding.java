/*
 * Wraps the circle_item_form_more_edit layout, whose LinearLayout root is exposed both through
 * getRoot and as editMore, together with an edit_text EditText and a radio_title TextView. inflate
 * produces the tree and delegates to bind; bind searches only for the two children, so a returned
 * binding always holds all three references.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class CircleItemFormMoreEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editMore;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView radioTitle;

  private CircleItemFormMoreEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editMore, @NonNull EditText editText, @NonNull TextView radioTitle) {
    this.rootView = rootView;
    this.editMore = editMore;
    this.editText = editText;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemFormMoreEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the edit_more layout.
      LinearLayout editMore = (LinearLayout) rootView;

      // editMore comes from a cast rather than a search, so it can never be missing: only
      // edit_text and radio_title lead to the exception, and a root that is not a LinearLayout
      // fails with a ClassCastException before either lookup.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.radio_title;
      TextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      // rootView and editMore refer to the same object here, so getRoot() and editMore return one
      // view.
      return new CircleItemFormMoreEditBinding((LinearLayout) rootView, editMore, editText,
          radioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircleItemFormMoreEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemFormMoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.circle_item_form_more_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
