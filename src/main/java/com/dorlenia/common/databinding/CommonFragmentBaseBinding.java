/*
 * Wraps the common_fragment_base layout so callers reach its root FrameLayout, the inner base_fm
 * frame and the vs stub through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which looks up each required child by id and either builds the holder or throws
 * naming the first id it could not find.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonFragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseFm;

  @NonNull
  public final ViewStub vs;

  private CommonFragmentBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout baseFm,
      @NonNull ViewStub vs) {
    this.rootView = rootView;
    this.baseFm = baseFm;
    this.vs = vs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment is decided only by attachToParent; parent
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view it was seeking; if
    // base_fm is found but vs is not, the error names vs.
    missingId: {
      id = R.id.base_fm;
      FrameLayout baseFm = ViewBindings.findChildViewById(rootView, id);
      if (baseFm == null) {
        break missingId;
      }

      id = R.id.vs;
      ViewStub vs = ViewBindings.findChildViewById(rootView, id);
      if (vs == null) {
        break missingId;
      }

      return new CommonFragmentBaseBinding((FrameLayout) rootView, baseFm, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
