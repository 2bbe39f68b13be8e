/*
 * Binds edit_item_send_topic_child_layout, whose root is itself a single TextView, so no child
 * lookup takes place. Both inflate overloads end in bind. bind passes that one view to the
 * constructor as both the root and tvSendTopicChildContent, so getRoot() and the field are the
 * same object.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;

public final class EditItemSendTopicChildLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSendTopicChildContent;

  private EditItemSendTopicChildLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvSendTopicChildContent) {
    this.rootView = rootView;
    this.tvSendTopicChildContent = tvSendTopicChildContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemSendTopicChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemSendTopicChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_item_send_topic_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemSendTopicChildLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, a null root is rejected explicitly, and the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView tvSendTopicChildContent = (TextView) rootView;

    return new EditItemSendTopicChildLayoutBinding((TextView) rootView, tvSendTopicChildContent);
  }
}
