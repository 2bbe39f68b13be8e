/*
 * Wraps a layout whose root is itself the single TextView, so the binding exposes that one view
 * twice: through getRoot() and through tvActivityInfoContent.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;

public final class EditItemActivityInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvActivityInfoContent;

  private EditItemActivityInfoLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvActivityInfoContent) {
    this.rootView = rootView;
    this.tvActivityInfoContent = tvActivityInfoContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemActivityInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemActivityInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root to parent afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_item_activity_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemActivityInfoLayoutBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so apart from a wrong root type, the only failure is a null
    // rootView, reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tvActivityInfoContent = (TextView) rootView;

    return new EditItemActivityInfoLayoutBinding((TextView) rootView, tvActivityInfoContent);
  }
}
