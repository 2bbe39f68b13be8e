/*
 * Binds the my_item_country layout, which has a single required text view under a ConstraintLayout
 * root. inflate creates the view and passes it to bind. bind returns a binding only when the child
 * is present and throws otherwise.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listCountryName;

  private MyItemCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listCountryName) {
    this.rootView = rootView;
    this.listCountryName = listCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here but is not attached yet. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.my_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemCountryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // If list_country_name is missing, the break skips the constructor. getResourceName then turns
    // the stored id into a readable name for the exception.
    missingId: {
      id = R.id.list_country_name;
      TextView listCountryName = ViewBindings.findChildViewById(rootView, id);
      if (listCountryName == null) {
        break missingId;
      }

      // Casting rootView requires a ConstraintLayout root. A different root type throws
      // ClassCastException here rather than reaching the missing-view error.
      return new MyItemCountryBinding((ConstraintLayout) rootView, listCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
