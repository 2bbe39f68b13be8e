/*
 * Binds the two children of the home_only_two_comment_list_item layout to final typed fields under
 * a LinearLayout root. Inflating through either inflate overload ends in bind. bind finds each
 * child in order and throws with the ID of the first one that is absent.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeOnlyTwoCommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHotCommentPicture;

  @NonNull
  public final TextView tvComment;

  private HomeOnlyTwoCommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHotCommentPicture, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.llHotCommentPicture = llHotCommentPicture;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOnlyTwoCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOnlyTwoCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only provides layout params; the view is added below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_only_two_comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOnlyTwoCommentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // With ll_hot_comment_picture present and tv_comment absent, id holds tv_comment when the
    // block is left, and the message reports it.
    missingId: {
      id = R.id.ll_hot_comment_picture;
      // A view with this ID that is not a LinearLayout throws ClassCastException, because the
      // generic lookup casts to the declared type.
      LinearLayout llHotCommentPicture = ViewBindings.findChildViewById(rootView, id);
      if (llHotCommentPicture == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeOnlyTwoCommentListItemBinding((LinearLayout) rootView, llHotCommentPicture,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
