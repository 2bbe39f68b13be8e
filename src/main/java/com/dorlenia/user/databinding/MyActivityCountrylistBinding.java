/*
 * Gives typed access to the my_activity_countrylist layout, whose root is a NestedScrollView
 * holding an icon, four TextViews and a RecyclerView. Both inflate overloads inflate the tree
 * unattached and pass it to bind. bind resolves six ids in a fixed order and returns an immutable
 * binding only when all are present, throwing for the first missing one otherwise. Callers can
 * also use bind on an already inflated tree, provided its root is a NestedScrollView.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityCountrylistBinding implements ViewBinding {
  /**
   * The scroll view itself, returned by getRoot. It is the object given to bind, not a looked-up
   * child.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView positionNo;

  @NonNull
  public final TextView positionNone;

  @NonNull
  public final TextView positionNow;

  @NonNull
  public final RecyclerView positionRv;

  /**
   * Private, so construction goes through bind, which guarantees every argument is non-null.
   */
  private MyActivityCountrylistBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView locationIcon, @NonNull TextView positionName,
      @NonNull TextView positionNo, @NonNull TextView positionNone, @NonNull TextView positionNow,
      @NonNull RecyclerView positionRv) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.positionName = positionName;
    this.positionNo = positionNo;
    this.positionNone = positionNone;
    this.positionNow = positionNow;
    this.positionRv = positionRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityCountrylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityCountrylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_countrylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityCountrylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.location_icon;
      // Each found view is cast to its field's declared class, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.position_no;
      TextView positionNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionNo == null) {
        break missingId;
      }

      id = R.id.position_none;
      TextView positionNone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionNone == null) {
        break missingId;
      }

      id = R.id.position_now;
      TextView positionNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionNow == null) {
        break missingId;
      }

      id = R.id.position_rv;
      // The last lookup; a missing list is only reported if all five earlier ids were found.
      RecyclerView positionRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (positionRv == null) {
        break missingId;
      }

      // The root cast makes NestedScrollView the required type of the tree's top view.
      return new MyActivityCountrylistBinding((NestedScrollView) rootView, locationIcon,
          positionName, positionNo, positionNone, positionNow, positionRv);
    }
    // getResourceName turns the int id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
