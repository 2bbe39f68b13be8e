/*
 * Binds the common_dialog_country_list layout. Its RelativeLayout root holds a nested
 * RelativeLayout, a close ImageView, the project's SideBar and a RecyclerView. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each child by id before
 * the private constructor runs, so a returned binding never holds a null field. getRoot returns
 * the same view that bind received.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;
import com.dorlenia.common.widget.SideBar;

public final class CommonDialogCountryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout myCountryChoose;

  @NonNull
  public final ImageView myCountryClose;

  @NonNull
  public final SideBar myCountryLetter;

  @NonNull
  public final RecyclerView myCountryRv;

  private CommonDialogCountryListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myCountryChoose, @NonNull ImageView myCountryClose,
      @NonNull SideBar myCountryLetter, @NonNull RecyclerView myCountryRv) {
    this.rootView = rootView;
    this.myCountryChoose = myCountryChoose;
    this.myCountryClose = myCountryClose;
    this.myCountryLetter = myCountryLetter;
    this.myCountryRv = myCountryRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is inflated without a parent's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root rather than the parent; any
    // attaching is done by addView afterwards. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCountryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.my_country_choose;
      RelativeLayout myCountryChoose = ViewBindings.findChildViewById(rootView, id);
      if (myCountryChoose == null) {
        break missingId;
      }

      id = R.id.my_country_close;
      ImageView myCountryClose = ViewBindings.findChildViewById(rootView, id);
      if (myCountryClose == null) {
        break missingId;
      }

      id = R.id.my_country_letter;
      // The lookup result is typed by the assignment, so a view with this id that is not a SideBar
      // throws ClassCastException here rather than returning null.
      SideBar myCountryLetter = ViewBindings.findChildViewById(rootView, id);
      if (myCountryLetter == null) {
        break missingId;
      }

      id = R.id.my_country_rv;
      RecyclerView myCountryRv = ViewBindings.findChildViewById(rootView, id);
      if (myCountryRv == null) {
        break missingId;
      }

      return new CommonDialogCountryListBinding((RelativeLayout) rootView, myCountryChoose,
          myCountryClose, myCountryLetter, myCountryRv);
    }
    // This line is reached only through a break. getResourceName turns the failing numeric id into
    // its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
