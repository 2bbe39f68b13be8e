/*
 * Binds the common_layout_comment_vote layout, a LinearLayout root with one required TextView;
 * DialogCustomKeyboardBinding calls its bind on the view under include_base_vote.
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

public final class CommonLayoutCommentVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentVote;

  /**
   * Private; reached only through bind after the text view was found.
   */
  private CommonLayoutCommentVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommentVote) {
    this.rootView = rootView;
    this.tvCommentVote = tvCommentVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutCommentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutCommentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.common_layout_comment_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutCommentVoteBinding bind(@NonNull View rootView) {
    int id;
    // Only tv_comment_vote is checked, so any exit from this block reports that id.
    missingId: {
      id = R.id.tv_comment_vote;
      TextView tvCommentVote = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVote == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new CommonLayoutCommentVoteBinding((LinearLayout) rootView, tvCommentVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
