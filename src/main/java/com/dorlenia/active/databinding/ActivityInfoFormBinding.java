/*
 * Inflates or wraps the activity_info_form layout and exposes its submit text view and the
 * RecyclerView that holds the form rows. The short inflate passes a null parent and no attaching;
 * the long one attaches on request and then defers to bind. bind requires both children and casts
 * the root to LinearLayout.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

/**
 * Binding for activity_info_form: the rows of the sign-up form and its submit button.
 */
public final class ActivityInfoFormBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the form layout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formCommit;

  @NonNull
  public final RecyclerView formRv;

  private ActivityInfoFormBinding(@NonNull LinearLayout rootView, @NonNull TextView formCommit, @NonNull RecyclerView formRv) {
    this.rootView = rootView;
    this.formCommit = formCommit;
    this.formRv = formRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching here as well as in addView below
    // would add the view twice.
    View root = inflater.inflate(R.layout.activity_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoFormBinding bind(@NonNull View rootView) {
    int id;
    // Checks form_commit first, then form_rv; whichever is absent first is the one reported.
    missingId: {
      id = R.id.form_commit;
      TextView formCommit = ViewBindings.findChildViewById(rootView, id);
      if (formCommit == null) {
        break missingId;
      }

      id = R.id.form_rv;
      RecyclerView formRv = ViewBindings.findChildViewById(rootView, id);
      if (formRv == null) {
        break missingId;
      }

      // Both lookups succeeded, so every public field is non-null as the annotations promise.
      return new ActivityInfoFormBinding((LinearLayout) rootView, formCommit, formRv);
    }
    // Turns the failing int id back into its resource name, for example a package-qualified id
    // name, so the crash message can be read without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
