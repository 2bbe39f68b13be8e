/*
 * Binds a small add-topic item layout, whose root is a ConstraintLayout, to one TextView and one
 * plain View. inflate builds edit_item_add_topic_left_layout and delegates to bind. bind looks up
 * the text first and then the line view, and throws a NullPointerException with the resource name
 * of the first one missing.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norberex.edit.R;

public final class EditItemAddTopicLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddTopicLeftText;

  @NonNull
  public final View vAddTopicLeftLine;

  private EditItemAddTopicLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddTopicLeftText, @NonNull View vAddTopicLeftLine) {
    this.rootView = rootView;
    this.tvAddTopicLeftText = tvAddTopicLeftText;
    this.vAddTopicLeftLine = vAddTopicLeftLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemAddTopicLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemAddTopicLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_item_add_topic_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemAddTopicLeftLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, which is the missing one when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.tv_add_topic_left_text;
      TextView tvAddTopicLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopicLeftText == null) {
        break missingId;
      }

      id = R.id.v_add_topic_left_line;
      // Uncast, so a view of any View class with this id is accepted.
      View vAddTopicLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vAddTopicLeftLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only after both lookups succeed.
      return new EditItemAddTopicLeftLayoutBinding((ConstraintLayout) rootView, tvAddTopicLeftText,
          vAddTopicLeftLine);
    }
    // Reached only by break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
