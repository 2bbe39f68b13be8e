/*
 * Binds the common_layout_energy_bottom layout: a LinearLayout root that also serves as llEnergy,
 * holding a close ImageView and a description TextView. Both inflate overloads lead into bind.
 * bind looks up iv_energy_close and then tv_energy_desc, takes llEnergy from the root without a
 * search, and throws a NullPointerException naming the first child it cannot find.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonLayoutEnergyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnergyClose;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final TextView tvEnergyDesc;

  private CommonLayoutEnergyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnergyClose, @NonNull LinearLayout llEnergy,
      @NonNull TextView tvEnergyDesc) {
    this.rootView = rootView;
    this.ivEnergyClose = ivEnergyClose;
    this.llEnergy = llEnergy;
    this.tvEnergyDesc = tvEnergyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutEnergyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutEnergyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the LinearLayout root is what gets bound; it is added to parent below
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.common_layout_energy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutEnergyBottomBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw, and success returns from inside.
    missingId: {
      id = R.id.iv_energy_close;
      ImageView ivEnergyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyClose == null) {
        break missingId;
      }

      // llEnergy is the root view itself, so id is not changed for it and it cannot be the cause
      // of a missing-view error.
      LinearLayout llEnergy = (LinearLayout) rootView;

      // If this lookup fails, id has just been set to tv_energy_desc, so the message names that
      // view and not the close icon.
      id = R.id.tv_energy_desc;
      TextView tvEnergyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyDesc == null) {
        break missingId;
      }

      // rootView and llEnergy are the same object, passed twice, once as the root and once as the
      // named field.
      return new CommonLayoutEnergyBottomBinding((LinearLayout) rootView, ivEnergyClose, llEnergy,
          tvEnergyDesc);
    }
    // Resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
