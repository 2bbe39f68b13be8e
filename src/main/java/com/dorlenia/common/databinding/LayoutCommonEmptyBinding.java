/*
 * Binds the empty-state layout: a NestedScrollView root containing an icon, a title TextView and a
 * LinearLayout, all found by id. inflate builds the tree without attaching, adds it to the parent
 * only when attachToParent is true, and passes it to bind. bind checks the three ids in order and
 * throws a NullPointerException naming the first that is absent.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  /**
   * Found by id under the root rather than being the root itself, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llCommentEmptyLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutCommonEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivEmptyIcon, @NonNull LinearLayout llCommentEmptyLayout,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.llCommentEmptyLayout = llCommentEmptyLayout;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order matters only for which missing view is reported. If the icon is present but
    // ll_comment_empty_layout is absent, id holds that layout's id at the break and tv_empty_title
    // is never searched.
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment_empty_layout;
      LinearLayout llCommentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException here even
      // when all three children exist.
      return new LayoutCommonEmptyBinding((NestedScrollView) rootView, ivEmptyIcon,
          llCommentEmptyLayout, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
