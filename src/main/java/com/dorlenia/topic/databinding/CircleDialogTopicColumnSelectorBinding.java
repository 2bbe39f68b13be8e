/*
 * Binds the column selector dialog layout, a LinearLayout root holding a RecyclerView and a close
 * ImageView. inflate hands the inflated root to bind, which finds both children by ID and throws
 * with the resource name of the first one missing.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.topic.R;

public final class CircleDialogTopicColumnSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColumn;

  /**
   * Looked up under topic_user_close_img, the same ID the user-rule dialog binding uses; lookups
   * search only within the given root, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView topicUserCloseImg;

  private CircleDialogTopicColumnSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvColumn, @NonNull ImageView topicUserCloseImg) {
    this.rootView = rootView;
    this.rvColumn = rvColumn;
    this.topicUserCloseImg = topicUserCloseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDialogTopicColumnSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDialogTopicColumnSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_dialog_topic_column_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDialogTopicColumnSelectorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // rv_column is checked before topic_user_close_img, so if both are missing the message names
    // rv_column.
    missingId: {
      id = R.id.rv_column;
      RecyclerView rvColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.topic_user_close_img;
      ImageView topicUserCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (topicUserCloseImg == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type fails here with
      // ClassCastException.
      return new CircleDialogTopicColumnSelectorBinding((LinearLayout) rootView, rvColumn,
          topicUserCloseImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
