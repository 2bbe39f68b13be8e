/*
 * Binds the common_item_comments_end layout, a LinearLayout root holding one required TextView.
 * inflate builds the tree and bind checks that the text view exists before wrapping it.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;

public final class CommonItemCommentsEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView theEnd;

  private CommonItemCommentsEndBinding(@NonNull LinearLayout rootView, @NonNull TextView theEnd) {
    this.rootView = rootView;
    this.theEnd = theEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemCommentsEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemCommentsEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The view is attached after inflation
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item_comments_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemCommentsEndBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, reaching the code after this block always means the_end is
    // absent.
    missingId: {
      id = R.id.the_end;
      TextView theEnd = ViewBindings.findChildViewById(rootView, id);
      if (theEnd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new CommonItemCommentsEndBinding((LinearLayout) rootView, theEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
