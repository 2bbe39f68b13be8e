/*
 * Connects the common_activity_energy_air layout to typed fields: a FrameLayout container, a close
 * image, a background image and two TextViews, under a ConstraintLayout root. inflate calls bind,
 * which alone calls the private constructor, and bind throws a NullPointerException naming the
 * first of the five ids it cannot find.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.common.R;

public final class CommonActivityEnergyAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEnergyAirLayout;

  @NonNull
  public final ImageView imgEnergyAirClose;

  @NonNull
  public final ImageView ivEnergyAirBg;

  @NonNull
  public final TextView tvEnergyAirBtn;

  @NonNull
  public final TextView tvEnergyAirContent;

  private CommonActivityEnergyAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEnergyAirLayout, @NonNull ImageView imgEnergyAirClose,
      @NonNull ImageView ivEnergyAirBg, @NonNull TextView tvEnergyAirBtn,
      @NonNull TextView tvEnergyAirContent) {
    this.rootView = rootView;
    this.flEnergyAirLayout = flEnergyAirLayout;
    this.imgEnergyAirClose = imgEnergyAirClose;
    this.ivEnergyAirBg = ivEnergyAirBg;
    this.tvEnergyAirBtn = tvEnergyAirBtn;
    this.tvEnergyAirContent = tvEnergyAirContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityEnergyAirBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must place getRoot in a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityEnergyAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only informs layout params here; attaching happens in the next step so the
    // same bind path serves both cases.
    View root = inflater.inflate(R.layout.common_activity_energy_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityEnergyAirBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Every break leaves id set to the view just looked up; the return at the end of the block is
    // reached only after all five lookups succeed.
    missingId: {
      id = R.id.fl_energy_air_layout;
      FrameLayout flEnergyAirLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEnergyAirLayout == null) {
        break missingId;
      }

      id = R.id.img_energy_air_close;
      ImageView imgEnergyAirClose = ViewBindings.findChildViewById(rootView, id);
      if (imgEnergyAirClose == null) {
        break missingId;
      }

      id = R.id.iv_energy_air_bg;
      ImageView ivEnergyAirBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyAirBg == null) {
        break missingId;
      }

      id = R.id.tv_energy_air_btn;
      TextView tvEnergyAirBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyAirBtn == null) {
        break missingId;
      }

      id = R.id.tv_energy_air_content;
      TextView tvEnergyAirContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyAirContent == null) {
        break missingId;
      }

      // Fields are final and set once here, so a binding keeps pointing at this view tree for its
      // whole life.
      return new CommonActivityEnergyAirBinding((ConstraintLayout) rootView, flEnergyAirLayout,
          imgEnergyAirClose, ivEnergyAirBg, tvEnergyAirBtn, tvEnergyAirContent);
    }
    // For example, with iv_energy_air_bg absent, id still holds R.id.iv_energy_air_bg and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
