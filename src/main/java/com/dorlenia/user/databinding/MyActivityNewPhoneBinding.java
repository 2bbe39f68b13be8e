/*
 * Binds the my_activity_new_phone layout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up seven required children by id in a fixed order and keeps them in
 * final fields, wrapping the included toolbar in its own MyToolbarLayoutBinding. If any child is
 * missing, bind throws instead of returning, so a returned binding never holds a null field.
 */
package com.dorlenia.user.databinding;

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

import com.dorlenia.user.R;

public final class MyActivityNewPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editNew;

  /**
   * A nested binding rather than a plain view, built by MyToolbarLayoutBinding.bind from the child
   * with id layout_toolbar.
   */
  @NonNull
  public final MyToolbarLayoutBinding layoutToolbar;

  @NonNull
  public final TextView myNewNumberLocation;

  @NonNull
  public final EditText myNewPhone;

  @NonNull
  public final TextView myNewTag;

  @NonNull
  public final LinearLayout newNumber;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MyActivityNewPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView editNew,
      @NonNull MyToolbarLayoutBinding layoutToolbar, @NonNull TextView myNewNumberLocation,
      @NonNull EditText myNewPhone, @NonNull TextView myNewTag, @NonNull LinearLayout newNumber,
      @NonNull View view) {
    this.rootView = rootView;
    this.editNew = editNew;
    this.layoutToolbar = layoutToolbar;
    this.myNewNumberLocation = myNewNumberLocation;
    this.myNewPhone = myNewPhone;
    this.myNewTag = myNewTag;
    this.newNumber = newNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only lends its layout params to the root. When
    // attachToParent is true the root is added here instead, so parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.my_activity_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityNewPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit_new;
      TextView editNew = ViewBindings.findChildViewById(rootView, id);
      if (editNew == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before the later lookups run.
      MyToolbarLayoutBinding binding_layoutToolbar = MyToolbarLayoutBinding.bind(layoutToolbar);

      id = R.id.my_new_number_location;
      TextView myNewNumberLocation = ViewBindings.findChildViewById(rootView, id);
      if (myNewNumberLocation == null) {
        break missingId;
      }

      id = R.id.my_new_phone;
      EditText myNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (myNewPhone == null) {
        break missingId;
      }

      id = R.id.my_new_tag;
      TextView myNewTag = ViewBindings.findChildViewById(rootView, id);
      if (myNewTag == null) {
        break missingId;
      }

      id = R.id.new_number;
      LinearLayout newNumber = ViewBindings.findChildViewById(rootView, id);
      if (newNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MyActivityNewPhoneBinding((LinearLayout) rootView, editNew, binding_layoutToolbar,
          myNewNumberLocation, myNewPhone, myNewTag, newNumber, view);
    }
    // id still holds the failed lookup: if edit_new is found but layout_toolbar is not, the
    // message ends with a name of the form package:id/layout_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
