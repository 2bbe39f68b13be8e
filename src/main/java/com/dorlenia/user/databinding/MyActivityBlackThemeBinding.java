/*
 * Gives typed access to the views of the my_activity_black_theme layout, so callers need not look
 * up each view by id. Both inflate overloads build the view tree and pass it to bind. bind checks
 * ten required child ids in a fixed order. It returns a binding whose fields are all set and
 * final, or throws for the first id it cannot find. bind can also be called on a tree inflated
 * elsewhere, provided its top view is a ConstraintLayout.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyActivityBlackThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBlack;

  @NonNull
  public final ConstraintLayout constraintFollowSystem;

  @NonNull
  public final ConstraintLayout constraintLight;

  @NonNull
  public final ImageView imgSelectBlack;

  @NonNull
  public final ImageView imgSelectLight;

  @NonNull
  public final Switch switchWithSystem;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvThemeBlack;

  @NonNull
  public final TextView tvThemeLight;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MyActivityBlackThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBlack, @NonNull ConstraintLayout constraintFollowSystem,
      @NonNull ConstraintLayout constraintLight, @NonNull ImageView imgSelectBlack,
      @NonNull ImageView imgSelectLight, @NonNull Switch switchWithSystem,
      @NonNull TextView tvFollow, @NonNull TextView tvThemeBlack, @NonNull TextView tvThemeLight,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.constraintBlack = constraintBlack;
    this.constraintFollowSystem = constraintFollowSystem;
    this.constraintLight = constraintLight;
    this.imgSelectBlack = imgSelectBlack;
    this.imgSelectLight = imgSelectLight;
    this.switchWithSystem = switchWithSystem;
    this.tvFollow = tvFollow;
    this.tvThemeBlack = tvThemeBlack;
    this.tvThemeLight = tvThemeLight;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityBlackThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityBlackThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_black_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityBlackThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The check order decides which id is reported: if both constraint_black and tv_tip are
      // absent, the exception names constraint_black because it is checked first.
      id = R.id.constraint_black;
      ConstraintLayout constraintBlack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBlack == null) {
        break missingId;
      }

      id = R.id.constraint_follow_system;
      ConstraintLayout constraintFollowSystem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFollowSystem == null) {
        break missingId;
      }

      id = R.id.constraint_light;
      ConstraintLayout constraintLight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLight == null) {
        break missingId;
      }

      id = R.id.img_select_black;
      ImageView imgSelectBlack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBlack == null) {
        break missingId;
      }

      id = R.id.img_select_light;
      ImageView imgSelectLight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelectLight == null) {
        break missingId;
      }

      id = R.id.switch_with_system;
      // Cast to android.widget.Switch, so the layout's view with this id must be that class or a
      // subclass.
      Switch switchWithSystem = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchWithSystem == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_theme_black;
      TextView tvThemeBlack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThemeBlack == null) {
        break missingId;
      }

      id = R.id.tv_theme_light;
      TextView tvThemeLight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThemeLight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new MyActivityBlackThemeBinding((ConstraintLayout) rootView, constraintBlack,
          constraintFollowSystem, constraintLight, imgSelectBlack, imgSelectLight,
          switchWithSystem, tvFollow, tvThemeBlack, tvThemeLight, tvTip);
    }
    // getResourceName turns the int id back into Android's package:type/entry name, so a missing
    // tv_tip is reported with a name ending in id/tv_tip rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
