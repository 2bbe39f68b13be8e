/*
 * Gives typed access to the three views of the topic_fragment_active_header_flow layout, whose
 * root is a LinearLayout. inflate creates the tree and hands the root to bind. bind resolves
 * fl_flow_content, tv_active_hot and tv_sort_type in that order, and it returns an instance only
 * when all three are found; otherwise it throws.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.topic.R;

/**
 * All fields are final and set once by bind through the private constructor.
 */
public final class TopicFragmentActiveHeaderFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFlowContent;

  @NonNull
  public final TextView tvActiveHot;

  @NonNull
  public final TextView tvSortType;

  private TopicFragmentActiveHeaderFlowBinding(@NonNull LinearLayout rootView,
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
  public static TopicFragmentActiveHeaderFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicFragmentActiveHeaderFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done separately, so the method returns
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.topic_fragment_active_header_flow, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicFragmentActiveHeaderFlowBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block. The id variable then names that view for the
    // exception message.
    missingId: {
      id = R.id.fl_flow_content;
      FrameLayout flFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (flFlowContent == null) {
        break missingId;
      }

      id = R.id.tv_active_hot;
      TextView tvActiveHot = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveHot == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new TopicFragmentActiveHeaderFlowBinding((LinearLayout) rootView, flFlowContent,
          tvActiveHot, tvSortType);
    }
    // getResourceName expands the int id into its package:type/entry form, so the message names
    // the layout id as written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
