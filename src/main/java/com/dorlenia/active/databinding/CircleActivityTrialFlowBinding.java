/*
 * Inflates or wraps the circle_activity_trial_flow layout and exposes fmFlow, the FrameLayout
 * holding the trial reports feed. Both inflate overloads end in bind, which needs a LinearLayout
 * root and the fm_flow child, and throws a NullPointerException naming the id when that child is
 * absent.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

/**
 * Binding for circle_activity_trial_flow: the container of the trial reports feed.
 */
public final class CircleActivityTrialFlowBinding implements ViewBinding {
  /**
   * LinearLayout at the top of the layout; getRoot returns this same object each time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fmFlow;

  private CircleActivityTrialFlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fmFlow) {
    this.rootView = rootView;
    this.fmFlow = fmFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityTrialFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityTrialFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only lends its layout params during
    // inflation.
    View root = inflater.inflate(R.layout.circle_activity_trial_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityTrialFlowBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: fm_flow must sit somewhere under the root, otherwise control falls through
    // to the exception.
    missingId: {
      id = R.id.fm_flow;
      FrameLayout fmFlow = ViewBindings.findChildViewById(rootView, id);
      if (fmFlow == null) {
        break missingId;
      }

      return new CircleActivityTrialFlowBinding((LinearLayout) rootView, fmFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
