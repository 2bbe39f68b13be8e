/*
 * Binds the home_layout_deteil_location layout: two text views, infoLocation and infoPhoneName,
 * under a ConstraintLayout root that is also exposed as infoContent. inflate builds the tree and
 * passes it to bind. bind checks both ids and throws with the first missing one's name before the
 * binding exists.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeLayoutDeteilLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, so infoContent and getRoot() refer to one object.
   */
  @NonNull
  public final ConstraintLayout infoContent;

  @NonNull
  public final TextView infoLocation;

  @NonNull
  public final TextView infoPhoneName;

  private HomeLayoutDeteilLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoContent, @NonNull TextView infoLocation,
      @NonNull TextView infoPhoneName) {
    this.rootView = rootView;
    this.infoContent = infoContent;
    this.infoLocation = infoLocation;
    this.infoPhoneName = infoPhoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutDeteilLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutDeteilLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_deteil_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutDeteilLocationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The block starts with the root cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked. id gets its first value only on the next
      // line, and every break follows an assignment to it.
      ConstraintLayout infoContent = (ConstraintLayout) rootView;

      // info_location is checked before info_phone_name; if both are absent, only info_location is
      // reported.
      id = R.id.info_location;
      TextView infoLocation = ViewBindings.findChildViewById(rootView, id);
      if (infoLocation == null) {
        break missingId;
      }

      id = R.id.info_phone_name;
      TextView infoPhoneName = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneName == null) {
        break missingId;
      }

      return new HomeLayoutDeteilLocationBinding((ConstraintLayout) rootView, infoContent,
          infoLocation, infoPhoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
