/*
 * Binds a one-view layout whose root is itself a TextView, so the root and mOptionTxt are the same
 * object. No child lookup or missing-view check is needed. inflate creates the view and delegates
 * to bind, which only rejects null and casts.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norberex.edit.R;

public final class EditVoteItemOptiontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mOptionTxt;

  private EditVoteItemOptiontBinding(@NonNull TextView rootView, @NonNull TextView mOptionTxt) {
    this.rootView = rootView;
    this.mOptionTxt = mOptionTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditVoteItemOptiontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditVoteItemOptiontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_vote_item_optiont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditVoteItemOptiontBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this same reference; a root that is not a TextView throws
    // ClassCastException.
    TextView mOptionTxt = (TextView) rootView;

    return new EditVoteItemOptiontBinding((TextView) rootView, mOptionTxt);
  }
}
