/*
 * Wraps home_item_recommend_bottom_tools, a ConstraintLayout with four count texts, in a typed
 * holder. Both inflate overloads end in bind. bind casts the root and looks up the energy, letter,
 * love and share texts in that order. It either builds the holder with all four or throws a
 * NullPointerException naming the first absent id.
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

public final class HomeItemRecommendBottomToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the root under this name as well.
   */
  @NonNull
  public final ConstraintLayout clBottomToolsLayout;

  @NonNull
  public final TextView tvToolsEnergyNum;

  @NonNull
  public final TextView tvToolsLetterNum;

  @NonNull
  public final TextView tvToolsLoveNum;

  @NonNull
  public final TextView tvToolsShareNum;

  private HomeItemRecommendBottomToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomToolsLayout, @NonNull TextView tvToolsEnergyNum,
      @NonNull TextView tvToolsLetterNum, @NonNull TextView tvToolsLoveNum,
      @NonNull TextView tvToolsShareNum) {
    this.rootView = rootView;
    this.clBottomToolsLayout = clBottomToolsLayout;
    this.tvToolsEnergyNum = tvToolsEnergyNum;
    this.tvToolsLetterNum = tvToolsLetterNum;
    this.tvToolsLoveNum = tvToolsLoveNum;
    this.tvToolsShareNum = tvToolsShareNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false applies parent's layout params but defers
    // attaching. With attachToParent true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_recommend_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendBottomToolsBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type throws a ClassCastException before any
    // child is searched.
    ConstraintLayout clBottomToolsLayout = (ConstraintLayout) rootView;

    // On a missing view, break out with its id to report it
    int viewId;
    missingId: {
      viewId = R.id.tv_tools_energy_num;
      TextView tvToolsEnergyNum = ViewBindings.findChildViewById(rootView, viewId);
      if (tvToolsEnergyNum == null) {
        break missingId;
      }

      viewId = R.id.tv_tools_letter_num;
      TextView tvToolsLetterNum = ViewBindings.findChildViewById(rootView, viewId);
      if (tvToolsLetterNum == null) {
        break missingId;
      }

      viewId = R.id.tv_tools_love_num;
      TextView tvToolsLoveNum = ViewBindings.findChildViewById(rootView, viewId);
      if (tvToolsLoveNum == null) {
        break missingId;
      }

      viewId = R.id.tv_tools_share_num;
      TextView tvToolsShareNum = ViewBindings.findChildViewById(rootView, viewId);
      if (tvToolsShareNum == null) {
        break missingId;
      }

      return new HomeItemRecommendBottomToolsBinding((ConstraintLayout) rootView,
          clBottomToolsLayout, tvToolsEnergyNum, tvToolsLetterNum, tvToolsLoveNum, tvToolsShareNum);
    }
    // For example, if only tv_tools_love_num is absent, the energy and letter lookups pass and
    // viewId then holds love's id. The message names tv_tools_love_num, and the share text is
    // never searched.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
