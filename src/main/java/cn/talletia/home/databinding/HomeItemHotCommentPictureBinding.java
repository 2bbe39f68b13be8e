/*
 * Binds the hot-comment picture layout. inflate builds R.layout.home_item_hot_comment_picture and
 * passes the root to bind, which finds the picture ImageView and the media-tag TextView by id and
 * stores them with the FrameLayout root. A missing child makes bind throw a NullPointerException
 * carrying the absent id's resource name.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemHotCommentPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHotCommentPicture;

  @NonNull
  public final TextView tvDynamicMediaTag;

  private HomeItemHotCommentPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHotCommentPicture, @NonNull TextView tvDynamicMediaTag) {
    this.rootView = rootView;
    this.ivHotCommentPicture = ivHotCommentPicture;
    this.tvDynamicMediaTag = tvDynamicMediaTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHotCommentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHotCommentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_hot_comment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHotCommentPictureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a null result the code after the block
    // reports that id. For example, a missing tv_dynamic_media_tag gives its own name, not the
    // picture's.
    missingId: {
      id = R.id.iv_hot_comment_picture;
      ImageView ivHotCommentPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHotCommentPicture == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_media_tag;
      TextView tvDynamicMediaTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicMediaTag == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new HomeItemHotCommentPictureBinding((FrameLayout) rootView, ivHotCommentPicture,
          tvDynamicMediaTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
