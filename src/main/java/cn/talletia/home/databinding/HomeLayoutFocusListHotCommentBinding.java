/*
 * Gives direct access to the hot comment views of the home feed: an icon, the comment text, a
 * praise count and a RecyclerView of pictures, all inside a ConstraintLayout root. inflate builds
 * the layout and passes the root to bind. bind treats the root as clHotCommentLayout and finds the
 * four children by ID, throwing NullPointerException with the resource name of the first absent
 * one.
 */
package cn.talletia.home.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

/**
 * 首页信息流热门评论
 */
public final class HomeLayoutFocusListHotCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotCommentLayout;

  @NonNull
  public final ImageView ivHotCommentIcon;

  /**
   * No adapter is attached here, so the caller must set one before any pictures can appear.
   */
  @NonNull
  public final RecyclerView rvHotCommentPictures;

  @NonNull
  public final TextView tvHotCommentContent;

  @NonNull
  public final TextView tvHotCommentPraiseNum;

  private HomeLayoutFocusListHotCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotCommentLayout, @NonNull ImageView ivHotCommentIcon,
      @NonNull RecyclerView rvHotCommentPictures, @NonNull TextView tvHotCommentContent,
      @NonNull TextView tvHotCommentPraiseNum) {
    this.rootView = rootView;
    this.clHotCommentLayout = clHotCommentLayout;
    this.ivHotCommentIcon = ivHotCommentIcon;
    this.rvHotCommentPictures = rvHotCommentPictures;
    this.tvHotCommentContent = tvHotCommentContent;
    this.tvHotCommentPraiseNum = tvHotCommentPraiseNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFocusListHotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFocusListHotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is decided by attachToParent below, so
    // bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.home_layout_focus_list_hot_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFocusListHotCommentBinding bind(@NonNull View rootView) {
    // The root doubles as clHotCommentLayout. A root of another type fails this cast with
    // ClassCastException before any lookup runs.
    ConstraintLayout clHotCommentLayout = (ConstraintLayout) rootView;

    // id records which lookup is in progress so the shared throw after the block can report it.
    // For example, if rv_hot_comment_pictures is absent, the icon lookup has already succeeded and
    // id still holds the pictures ID.
    int id;
    missingId: {
      id = R.id.iv_hot_comment_icon;
      ImageView ivHotCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCommentIcon == null) {
        break missingId;
      }

      id = R.id.rv_hot_comment_pictures;
      RecyclerView rvHotCommentPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCommentPictures == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment_content;
      TextView tvHotCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_hot_comment_praise_num;
      TextView tvHotCommentPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCommentPraiseNum == null) {
        break missingId;
      }

      return new HomeLayoutFocusListHotCommentBinding((ConstraintLayout) rootView,
          clHotCommentLayout, ivHotCommentIcon, rvHotCommentPictures, tvHotCommentContent,
          tvHotCommentPraiseNum);
    }
    // This is reached only by a break from the block above. getResourceName turns the numeric ID
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
