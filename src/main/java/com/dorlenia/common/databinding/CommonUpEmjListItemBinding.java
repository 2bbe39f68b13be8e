/*
 * Binds the common_up_emj_list_item layout, a FrameLayout root holding one TextView exposed as
 * tvEmj. inflate builds the tree and passes it to bind, which finds the TextView by id, throws if
 * it is absent, and otherwise wraps both views.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class CommonUpEmjListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmj;

  private CommonUpEmjListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmj) {
    this.rootView = rootView;
    this.tvEmj = tvEmj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUpEmjListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUpEmjListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_up_emj_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUpEmjListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_emj;
      TextView tvEmj = ViewBindings.findChildViewById(rootView, id);
      if (tvEmj == null) {
        break missingId;
      }

      // The root is cast only after the TextView was found, so a wrong root type shows up here as
      // ClassCastException.
      return new CommonUpEmjListItemBinding((FrameLayout) rootView, tvEmj);
    }
    // The message carries the full resource name of tv_emj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
