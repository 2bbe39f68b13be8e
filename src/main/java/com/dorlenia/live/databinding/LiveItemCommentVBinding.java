/*
 * Binds the live_item_comment_v layout in the same way as the horizontal comment binding above: a
 * RelativeLayout root plus one required TextView, m_content_txt. Bind looks that view up after
 * either inflate overload loads the layout.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.live.R;

public final class LiveItemCommentVBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mContentTxt;

  private LiveItemCommentVBinding(@NonNull RelativeLayout rootView, @NonNull TextView mContentTxt) {
    this.rootView = rootView;
    this.mContentTxt = mContentTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCommentVBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCommentVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so bind receives this layout's root rather than
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_item_comment_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCommentVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is required, so id is read only when this lookup fails.
    missingId: {
      id = R.id.m_content_txt;
      TextView mContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (mContentTxt == null) {
        break missingId;
      }

      return new LiveItemCommentVBinding((RelativeLayout) rootView, mContentTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
