/*
 * Binds the my_activity_old_phone layout. inflate builds the tree and hands its root to bind,
 * which fetches five required children by id and stores them in final fields. bind returns a
 * binding only when all five exist; otherwise it throws a NullPointerException naming the first id
 * it could not find.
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

public final class MyActivityOldPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editOld;

  @NonNull
  public final TextView myNumberLocation;

  @NonNull
  public final EditText myOldPhone;

  @NonNull
  public final LinearLayout number;

  @NonNull
  public final View view1;

  /**
   * Private, so only bind creates instances, after all five lookups have succeeded.
   */
  private MyActivityOldPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView editOld,
      @NonNull TextView myNumberLocation, @NonNull EditText myOldPhone,
      @NonNull LinearLayout number, @NonNull View view1) {
    this.rootView = rootView;
    this.editOld = editOld;
    this.myNumberLocation = myNumberLocation;
    this.myOldPhone = myOldPhone;
    this.number = number;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is a separate addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityOldPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so ids after a missing one are never checked or reported.
      id = R.id.edit_old;
      TextView editOld = ViewBindings.findChildViewById(rootView, id);
      if (editOld == null) {
        break missingId;
      }

      id = R.id.my_number_location;
      TextView myNumberLocation = ViewBindings.findChildViewById(rootView, id);
      if (myNumberLocation == null) {
        break missingId;
      }

      id = R.id.my_old_phone;
      EditText myOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (myOldPhone == null) {
        break missingId;
      }

      id = R.id.number;
      LinearLayout number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MyActivityOldPhoneBinding((LinearLayout) rootView, editOld, myNumberLocation,
          myOldPhone, number, view1);
    }
    // If edit_old and my_number_location are found but my_old_phone is not, id holds
    // R.id.my_old_phone, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
