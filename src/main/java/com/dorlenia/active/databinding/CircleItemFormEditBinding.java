/*
 * Binds the circle_item_form_edit layout, a LinearLayout root with an edit_single_text EditText
 * and a radio_title TextView, into final typed fields. Callers reach it through inflate, which
 * inflates the layout and then calls bind, or call bind directly on an existing tree; either way
 * every field is set once and is never null afterwards.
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

public final class CircleItemFormEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSingleText;

  @NonNull
  public final TextView radioTitle;

  private CircleItemFormEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSingleText, @NonNull TextView radioTitle) {
    this.rootView = rootView;
    this.editSingleText = editSingleText;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemFormEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the call, so it is already current if this lookup returns null
      // and control jumps to the exception naming edit_single_text.
      EditText editSingleText = ViewBindings.findChildViewById(rootView, id = R.id.edit_single_text);
      if (editSingleText == null) {
        break missingId;
      }

      // The search covers rootView's descendants by id, and the generic result is cast to TextView
      // on assignment, so a view with this id of another type fails with a ClassCastException
      // instead of reaching the exception below.
      TextView radioTitle = ViewBindings.findChildViewById(rootView, id = R.id.radio_title);
      if (radioTitle == null) {
        break missingId;
      }

      return new CircleItemFormEditBinding((LinearLayout) rootView, editSingleText, radioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircleItemFormEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemFormEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below replaces the inflater's own attach step so that bind always
    // receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.circle_item_form_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
