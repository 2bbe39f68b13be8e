/*
 * Wraps the inflated edit_item_add_topic_right_layout tree in an object that holds typed
 * references to its ConstraintLayout root, two ImageViews and two TextViews. Both inflate
 * overloads build the tree and then call bind. bind looks up each child once by id and passes the
 * results to the private constructor, so every instance comes from bind. Callers read the public
 * fields instead of searching the tree again.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norberex.edit.R;

public final class EditItemAddTopicRightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddTopicPicture;

  @NonNull
  public final ImageView ivAddTopicTypeIcon;

  @NonNull
  public final TextView tvAddTopicFrom;

  @NonNull
  public final TextView tvAddTopicTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance. It stores
   * references that bind has already checked for null and never reads the tree again.
   */
  private EditItemAddTopicRightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddTopicPicture, @NonNull ImageView ivAddTopicTypeIcon,
      @NonNull TextView tvAddTopicFrom, @NonNull TextView tvAddTopicTitle) {
    this.rootView = rootView;
    this.ivAddTopicPicture = ivAddTopicPicture;
    this.ivAddTopicTypeIcon = ivAddTopicTypeIcon;
    this.tvAddTopicFrom = tvAddTopicFrom;
    this.tvAddTopicTitle = tvAddTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemAddTopicRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root keeps no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemAddTopicRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent only supplies
    // layout params here, and the addView below does the attaching. The parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.edit_item_add_topic_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemAddTopicRightLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_add_topic_picture;
      // findChildViewById looks for the view with this id below rootView and returns null when it
      // is absent.
      ImageView ivAddTopicPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopicPicture == null) {
        break missingId;
      }

      id = R.id.iv_add_topic_type_icon;
      ImageView ivAddTopicTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopicTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_topic_from;
      TextView tvAddTopicFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopicFrom == null) {
        break missingId;
      }

      id = R.id.tv_add_topic_title;
      TextView tvAddTopicTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopicTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four children have been found. A root of another type
      // therefore fails here with a ClassCastException instead of a missing-id error.
      return new EditItemAddTopicRightLayoutBinding((ConstraintLayout) rootView, ivAddTopicPicture,
          ivAddTopicTypeIcon, tvAddTopicFrom, tvAddTopicTitle);
    }
    // This line is reached only through a break. For example, if the picture is found but
    // iv_add_topic_type_icon is not, id still holds that second id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
