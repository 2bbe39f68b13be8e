/*
 * Holds the views of the forwarded content layout: the original avatar, nickname, type and delete
 * text views, a Group, and a ViewStub for content inflated on demand. Inflating always goes
 * through bind, which takes the ConstraintLayout root as clForwardOriginalLayout and looks up six
 * children in a fixed order. A missing child stops binding with a NullPointerException that names
 * it, so every field of a constructed instance is set.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.talletia.home.R;

/**
 * 转发动态内容布局绑定类
 */
public final class HomeLayoutForwardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clForwardOriginalLayout;

  /**
   * Setting this Group's visibility applies to every view it references in the layout. Those views
   * are not its children.
   */
  @NonNull
  public final Group gForwardContentGroup;

  @NonNull
  public final ImageView ivForwardOriginalAvatar;

  @NonNull
  public final TextView tvForwardDeleteText;

  @NonNull
  public final TextView tvForwardOriginalNickname;

  @NonNull
  public final TextView tvForwardType;

  /**
   * This field keeps pointing at the stub. After ViewStub.inflate the stub leaves the hierarchy,
   * the new view must be taken from inflate's return value, and the stub can be inflated only
   * once.
   */
  @NonNull
  public final ViewStub vsForwardContentLayout;

  private HomeLayoutForwardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clForwardOriginalLayout, @NonNull Group gForwardContentGroup,
      @NonNull ImageView ivForwardOriginalAvatar, @NonNull TextView tvForwardDeleteText,
      @NonNull TextView tvForwardOriginalNickname, @NonNull TextView tvForwardType,
      @NonNull ViewStub vsForwardContentLayout) {
    this.rootView = rootView;
    this.clForwardOriginalLayout = clForwardOriginalLayout;
    this.gForwardContentGroup = gForwardContentGroup;
    this.ivForwardOriginalAvatar = ivForwardOriginalAvatar;
    this.tvForwardDeleteText = tvForwardDeleteText;
    this.tvForwardOriginalNickname = tvForwardOriginalNickname;
    this.tvForwardType = tvForwardType;
    this.vsForwardContentLayout = vsForwardContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutForwardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutForwardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind works on this layout's root. Adding to the
    // parent follows only when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_layout_forward_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutForwardContentBinding bind(@NonNull View rootView) {
    // The root is reused as clForwardOriginalLayout rather than found by ID.
    ConstraintLayout clForwardOriginalLayout = (ConstraintLayout) rootView;

    // id tracks the ID being searched so the message after the block names the first missing view.
    // When all six views are present, control returns from inside the block and never reaches the
    // throw.
    int id;
    missingId: {
      id = R.id.g_forward_content_group;
      Group gForwardContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (gForwardContentGroup == null) {
        break missingId;
      }

      id = R.id.iv_forward_original_avatar;
      ImageView ivForwardOriginalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardOriginalAvatar == null) {
        break missingId;
      }

      id = R.id.tv_forward_delete_text;
      TextView tvForwardDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardDeleteText == null) {
        break missingId;
      }

      id = R.id.tv_forward_original_nickname;
      TextView tvForwardOriginalNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardOriginalNickname == null) {
        break missingId;
      }

      id = R.id.tv_forward_type;
      TextView tvForwardType = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardType == null) {
        break missingId;
      }

      id = R.id.vs_forward_content_layout;
      ViewStub vsForwardContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsForwardContentLayout == null) {
        break missingId;
      }

      return new HomeLayoutForwardContentBinding((ConstraintLayout) rootView,
          clForwardOriginalLayout, gForwardContentGroup, ivForwardOriginalAvatar,
          tvForwardDeleteText, tvForwardOriginalNickname, tvForwardType, vsForwardContentLayout);
    }
    // getResourceName formats the ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
