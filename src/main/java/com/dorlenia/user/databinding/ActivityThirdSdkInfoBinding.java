/*
 * Binds the activity_third_sdk_info layout to typed fields. inflate builds the view tree and
 * passes it to bind, which finds the one text view and wraps it with the scroll-view root, or
 * throws naming the missing ID.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.dorlenia.user.R;

public final class ActivityThirdSdkInfoBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvSdk;

  private ActivityThirdSdkInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvSdk) {
    this.rootView = rootView;
    this.tvSdk = tvSdk;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdSdkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdSdkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that a given parent still supplies the layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_third_sdk_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdSdkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means the lookup failed, and id then holds the ID that was not
    // found.
    missingId: {
      id = R.id.tv_sdk;
      TextView tvSdk = rootView.findViewById(id);
      if (tvSdk == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a NestedScrollView.
      return new ActivityThirdSdkInfoBinding((NestedScrollView) rootView, tvSdk);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
