/*
 * Binds the live_item_comment_h layout, whose RelativeLayout root must contain a TextView with id
 * m_content_txt. Inflate loads the layout and hands its root to bind, which finds that text view
 * and either builds the binding or throws if the view is absent.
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

public final class LiveItemCommentHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mContentTxt;

  private LiveItemCommentHBinding(@NonNull RelativeLayout rootView, @NonNull TextView mContentTxt) {
    this.rootView = rootView;
    this.mContentTxt = mContentTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCommentHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCommentHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is this layout's own view; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_comment_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCommentHBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.m_content_txt;
      TextView mContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (mContentTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LiveItemCommentHBinding((RelativeLayout) rootView, mContentTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
