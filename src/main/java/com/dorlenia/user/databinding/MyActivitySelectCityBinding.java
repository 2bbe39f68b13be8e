/*
 * Holds the single RecyclerView of the my_activity_select_city layout next to its RelativeLayout
 * root. inflate creates the layout and defers to bind, which looks the list up below the root and
 * fails at once when it is absent.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivitySelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView selectRv;

  private MyActivitySelectCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView selectRv) {
    this.rootView = rootView;
    this.selectRv = selectRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivitySelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectRv;
      // The search covers the views beneath rootView, so a RecyclerView with this id elsewhere in
      // the window is not seen.
      RecyclerView selectRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectRv == null) {
        break missingId;
      }

      return new MyActivitySelectCityBinding((RelativeLayout) rootView, selectRv);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/selectRv, so
    // the exception text is readable; it throws Resources.NotFoundException if the id is not in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
