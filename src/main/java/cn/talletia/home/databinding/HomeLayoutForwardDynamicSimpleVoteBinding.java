/*
 * Binds a simple vote layout, an icon with title, description and go text views inside a
 * ConstraintLayout root. inflate creates the layout and forwards its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind uses the root itself as clSimpleVoteLayout and
 * finds the four children in order. It throws NullPointerException with the resource name of the
 * first missing ID.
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

import cn.talletia.home.R;

/**
 * 转发动态内部简单投票布局绑定类
 */
public final class HomeLayoutForwardDynamicSimpleVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout as the private rootView, which getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout clSimpleVoteLayout;

  @NonNull
  public final ImageView ivSimpleVoteIcon;

  @NonNull
  public final TextView tvSimpleVoteDescription;

  @NonNull
  public final TextView tvSimpleVoteGo;

  @NonNull
  public final TextView tvSimpleVoteTitle;

  private HomeLayoutForwardDynamicSimpleVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSimpleVoteLayout, @NonNull ImageView ivSimpleVoteIcon,
      @NonNull TextView tvSimpleVoteDescription, @NonNull TextView tvSimpleVoteGo,
      @NonNull TextView tvSimpleVoteTitle) {
    this.rootView = rootView;
    this.clSimpleVoteLayout = clSimpleVoteLayout;
    this.ivSimpleVoteIcon = ivSimpleVoteIcon;
    this.tvSimpleVoteDescription = tvSimpleVoteDescription;
    this.tvSimpleVoteGo = tvSimpleVoteGo;
    this.tvSimpleVoteTitle = tvSimpleVoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutForwardDynamicSimpleVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters. The
    // caller must set them if the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutForwardDynamicSimpleVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout parameters that match the parent type. It
    // still returns this layout's root for bind.
    View root = inflater.inflate(R.layout.home_layout_forward_dynamic_simple_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutForwardDynamicSimpleVoteBinding bind(@NonNull View rootView) {
    ConstraintLayout clSimpleVoteLayout = (ConstraintLayout) rootView;

    // If tv_simple_vote_go is absent, the icon and description lookups succeed and id is left at
    // the go ID. The exception then reports that name even when the title is missing as well.
    int id;
    missingId: {
      id = R.id.iv_simple_vote_icon;
      ImageView ivSimpleVoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleVoteIcon == null) {
        break missingId;
      }

      id = R.id.tv_simple_vote_description;
      TextView tvSimpleVoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleVoteDescription == null) {
        break missingId;
      }

      id = R.id.tv_simple_vote_go;
      TextView tvSimpleVoteGo = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleVoteGo == null) {
        break missingId;
      }

      id = R.id.tv_simple_vote_title;
      TextView tvSimpleVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleVoteTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups return non-null views, so no field of the new
      // instance is null.
      return new HomeLayoutForwardDynamicSimpleVoteBinding((ConstraintLayout) rootView,
          clSimpleVoteLayout, ivSimpleVoteIcon, tvSimpleVoteDescription, tvSimpleVoteGo,
          tvSimpleVoteTitle);
    }
    // The failing numeric ID is converted to its resource name, so the message identifies the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
