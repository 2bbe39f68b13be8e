/*
 * Binds the my_activity_player_setting layout. inflate builds the tree and passes its root to
 * bind. bind fetches three ConstraintLayout rows and three ImageViews by id, in a fixed order, and
 * keeps them in final fields. A missing child makes bind throw a NullPointerException naming that
 * id, so callers either get all six views or no binding at all.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

public final class MyActivityPlayerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintClose;

  @NonNull
  public final ConstraintLayout constraintDataAndWifi;

  @NonNull
  public final ConstraintLayout constraintWifi;

  @NonNull
  public final ImageView imgSelectClose;

  @NonNull
  public final ImageView imgSelectData;

  @NonNull
  public final ImageView imgSelectWifi;

  /**
   * Private, so only bind builds instances, once every required view is in hand.
   */
  private MyActivityPlayerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintClose,
      @NonNull ConstraintLayout constraintDataAndWifi,
      @NonNull ConstraintLayout constraintWifi,
      @NonNull ImageView imgSelectClose,
      @NonNull ImageView imgSelectData,
      @NonNull ImageView imgSelectWifi) {
    this.rootView = rootView;
    this.constraintClose = constraintClose;
    this.constraintDataAndWifi = constraintDataAndWifi;
    this.constraintWifi = constraintWifi;
    this.imgSelectClose = imgSelectClose;
    this.imgSelectData = imgSelectData;
    this.imgSelectWifi = imgSelectWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then calls addView by hand if asked; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.my_activity_player_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPlayerSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three rows are checked before the three images. The first null ends the search, so
      // only that id is reported.
      id = R.id.constraint_close;
      ConstraintLayout constraintClose = ViewBindings.findChildViewById(rootView, id);
      if (constraintClose == null) {
        break missingId;
      }

      id = R.id.constraint_data_and_wifi;
      ConstraintLayout constraintDataAndWifi = ViewBindings.findChildViewById(rootView, id);
      if (constraintDataAndWifi == null) {
        break missingId;
      }

      id = R.id.constraint_wifi;
      ConstraintLayout constraintWifi = ViewBindings.findChildViewById(rootView, id);
      if (constraintWifi == null) {
        break missingId;
      }

      id = R.id.img_select_close;
      ImageView imgSelectClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectClose == null) {
        break missingId;
      }

      id = R.id.img_select_data;
      ImageView imgSelectData = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectData == null) {
        break missingId;
      }

      id = R.id.img_select_wifi;
      ImageView imgSelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectWifi == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new MyActivityPlayerSettingBinding((LinearLayout) rootView, constraintClose,
          constraintDataAndWifi, constraintWifi, imgSelectClose, imgSelectData, imgSelectWifi);
    }
    // If constraint_close and constraint_data_and_wifi exist but constraint_wifi does not, id is
    // R.id.constraint_wifi, and none of the img_select views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
