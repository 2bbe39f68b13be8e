/*
 * Gives typed access to the views of the circle_item_form_check layout: a LinearLayout root
 * holding a form_check LinearLayout and a radio_title TextView. Both inflate overloads build the
 * view tree and pass it to bind, which finds each child by id and returns one immutable holder
 * whose public fields and getRoot the caller uses instead of repeated lookups.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class CircleItemFormCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formCheck;

  @NonNull
  public final TextView radioTitle;

  private CircleItemFormCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formCheck, @NonNull TextView radioTitle) {
    this.rootView = rootView;
    this.formCheck = formCheck;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemFormCheckBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // id it searched for; for example, if form_check is found but radio_title is not, id equals
    // R.id.radio_title and the message carries that full resource name.
    missingId: {
      LinearLayout formCheck = ViewBindings.findChildViewById(rootView, id = R.id.form_check);
      if (formCheck == null) {
        break missingId;
      }

      id = R.id.radio_title;
      TextView radioTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioTitle == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other type fails here with a
      // ClassCastException after both children were found.
      return new CircleItemFormCheckBinding((LinearLayout) rootView, formCheck, radioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircleItemFormCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemFormCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters without attaching it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.circle_item_form_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
