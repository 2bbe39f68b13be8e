/*
 * Gives typed access to the fragment_header_sort layout: a LinearLayout root with an
 * fl_flow_content FrameLayout and two TextViews, tv_active_hot and tv_sort_type. Both inflate
 * overloads build the tree and call bind, which resolves the three children in that order and
 * either returns a holder with every field set or throws for the first one missing.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class FragmentHeaderSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFlowContent;

  @NonNull
  public final TextView tvActiveHot;

  @NonNull
  public final TextView tvSortType;

  private FragmentHeaderSortBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFlowContent, @NonNull TextView tvActiveHot,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.flFlowContent = flFlowContent;
    this.tvActiveHot = tvActiveHot;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderSortBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early; id is reassigned before each search, so it names
    // exactly the view that was not found.
    missingId: {
      FrameLayout flFlowContent = ViewBindings.findChildViewById(rootView, id = R.id.fl_flow_content);
      if (flFlowContent == null) {
        break missingId;
      }

      // A view with this id of a type other than TextView fails with a ClassCastException on
      // assignment instead of breaking out.
      TextView tvActiveHot = ViewBindings.findChildViewById(rootView, id = R.id.tv_active_hot);
      if (tvActiveHot == null) {
        break missingId;
      }

      // If fl_flow_content and tv_active_hot exist but tv_sort_type does not, id equals
      // R.id.tv_sort_type and the thrown message carries the resource name for tv_sort_type.
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id = R.id.tv_sort_type);
      if (tvSortType == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws otherwise.
      return new FragmentHeaderSortBinding((LinearLayout) rootView, flFlowContent, tvActiveHot,
          tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentHeaderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_header_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
