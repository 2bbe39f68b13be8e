/*
 * Holds typed references to the item_trial_link_active layout: the ConstraintLayout root, exposed
 * again as constraintOtherActive, and four children found by ID. inflate loads the layout,
 * optionally attaches it and passes the root to bind. bind casts the root first, then looks up the
 * children in order. It either returns a full holder or throws, naming the first absent ID.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class ItemTrialLinkActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintOtherActive;

  /**
   * 活动名称
   */
  @NonNull
  public final TextView tvProductActiveName;

  /**
   * 活动标签
   */
  @NonNull
  public final TextView tvProductActiveTips;

  /**
   * 前往参与
   */
  @NonNull
  public final TextView tvToJoin;

  /**
   * 分割线
   */
  @NonNull
  public final View viewLineTrial;

  private ItemTrialLinkActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOtherActive, @NonNull TextView tvProductActiveName,
      @NonNull TextView tvProductActiveTips, @NonNull TextView tvToJoin,
      @NonNull View viewLineTrial) {
    this.rootView = rootView;
    this.constraintOtherActive = constraintOtherActive;
    this.tvProductActiveName = tvProductActiveName;
    this.tvProductActiveTips = tvProductActiveTips;
    this.tvToJoin = tvToJoin;
    this.viewLineTrial = viewLineTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrialLinkActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrialLinkActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind gets the layout root.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_trial_link_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrialLinkActiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is ever assigned and involves no lookup. A wrong root type
      // therefore throws ClassCastException rather than the missing-view exception, and
      // constraintOtherActive always equals getRoot().
      ConstraintLayout constraintOtherActive = (ConstraintLayout) rootView;

      id = R.id.tv_product_active_name;
      TextView tvProductActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductActiveName == null) {
        break missingId;
      }

      id = R.id.tv_product_active_tips;
      TextView tvProductActiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProductActiveTips == null) {
        break missingId;
      }

      id = R.id.tv_to_join;
      TextView tvToJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToJoin == null) {
        break missingId;
      }

      id = R.id.view_line_trial;
      // viewLineTrial is typed only as View, so any view class works for view_line_trial.
      View viewLineTrial = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTrial == null) {
        break missingId;
      }

      return new ItemTrialLinkActiveBinding((ConstraintLayout) rootView, constraintOtherActive,
          tvProductActiveName, tvProductActiveTips, tvToJoin, viewLineTrial);
    }
    // id is the first missing child in lookup order. If only view_line_trial is absent, the three
    // texts were found and the message names view_line_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
