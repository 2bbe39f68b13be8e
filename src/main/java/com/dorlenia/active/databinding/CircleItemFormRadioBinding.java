/*
 * Holds the views of the circle_item_form_radio layout: a LinearLayout root, a form_rg RadioGroup
 * and a radio_title TextView. A caller gets an instance from inflate, which creates the tree and
 * passes it to bind, or from bind on a tree it already has; bind checks the children in order and
 * either returns a complete holder or throws.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class CircleItemFormRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup formRg;

  @NonNull
  public final TextView radioTitle;

  private CircleItemFormRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup formRg,
      @NonNull TextView radioTitle) {
    this.rootView = rootView;
    this.formRg = formRg;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemFormRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // form_rg is checked before radio_title, so when both are absent the exception names
      // form_rg, the first failure, since id is not advanced past it.
      RadioGroup formRg = ViewBindings.findChildViewById(rootView, id = R.id.form_rg);
      if (formRg == null) {
        break missingId;
      }

      TextView radioTitle = ViewBindings.findChildViewById(rootView, id = R.id.radio_title);
      if (radioTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is then cast to LinearLayout, which
      // throws a ClassCastException if the layout's root has another type.
      return new CircleItemFormRadioBinding((LinearLayout) rootView, formRg, radioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CircleItemFormRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemFormRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a null parent, the root is inflated without layout parameters
    // from a parent and left detached.
    View root = inflater.inflate(R.layout.circle_item_form_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
