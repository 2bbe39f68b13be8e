/*
 * Binds the my_activity_other_account layout to a single required RecyclerView. inflate builds the
 * tree and passes its root to bind, which finds the other_count_rv child or throws a
 * NullPointerException naming that id.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

public final class MyActivityOtherAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView otherCountRv;

  private MyActivityOtherAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView otherCountRv) {
    this.rootView = rootView;
    this.otherCountRv = otherCountRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to the parent only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityOtherAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.other_count_rv;
      RecyclerView otherCountRv = ViewBindings.findChildViewById(rootView, id);
      if (otherCountRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MyActivityOtherAccountBinding((LinearLayout) rootView, otherCountRv);
    }
    // Only one lookup exists, so a failure here always names other_count_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
