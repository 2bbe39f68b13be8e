/*
 * Gives typed access to the views of the home_activity_base_content layout, whose root is a
 * FrameLayout. The views include an app bar, a coordinator layout, a collapsing toolbar, toolbar
 * images, a tab layout and several constraint layouts. Both inflate methods build the tree and
 * hand it to bind. bind finds thirteen required children in a fixed order, stops at the first one
 * absent, and otherwise passes them all to the private constructor. Each field is final and refers
 * into the single tree given to bind, so a new binding is needed for every newly inflated copy of
 * the layout.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import skin.support.design.widget.SkinMaterialTabLayout;

public final class HomeActivityBaseContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clBaseToolbarBottom;

  @NonNull
  public final ConstraintLayout clBaseTopToolbar;

  @NonNull
  public final ConstraintLayout clBaseUserDetail;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBaseToolbarBack;

  @NonNull
  public final ImageView ivBaseToolbarMore;

  @NonNull
  public final ImageView ivBaseToolbarTitle;

  @NonNull
  public final RelativeLayout rlBaseToolbar;

  @NonNull
  public final SkinMaterialTabLayout tbBaseComment;

  @NonNull
  public final CollapsingToolbarLayout tlContent;

  @NonNull
  public final TextView tvBaseUserFocus;

  /**
   * Declared as a FrameLayout, so the view with id vp_base_comment in the layout must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout vpBaseComment;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups succeed; every
   * reference passed in is therefore non-null.
   */
  private HomeActivityBaseContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clBaseToolbarBottom,
      @NonNull ConstraintLayout clBaseTopToolbar, @NonNull ConstraintLayout clBaseUserDetail,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBaseToolbarBack,
      @NonNull ImageView ivBaseToolbarMore, @NonNull ImageView ivBaseToolbarTitle,
      @NonNull RelativeLayout rlBaseToolbar, @NonNull SkinMaterialTabLayout tbBaseComment,
      @NonNull CollapsingToolbarLayout tlContent, @NonNull TextView tvBaseUserFocus,
      @NonNull FrameLayout vpBaseComment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clBaseToolbarBottom = clBaseToolbarBottom;
    this.clBaseTopToolbar = clBaseTopToolbar;
    this.clBaseUserDetail = clBaseUserDetail;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBaseToolbarBack = ivBaseToolbarBack;
    this.ivBaseToolbarMore = ivBaseToolbarMore;
    this.ivBaseToolbarTitle = ivBaseToolbarTitle;
    this.rlBaseToolbar = rlBaseToolbar;
    this.tbBaseComment = tbBaseComment;
    this.tlContent = tlContent;
    this.tvBaseUserFocus = tvBaseUserFocus;
    this.vpBaseComment = vpBaseComment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBaseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the parent only a source of layout parameters; the
    // attach happens below when asked for. A null parent together with attachToParent true fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_activity_base_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBaseContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order written; if several views are absent, only the first one in
    // this sequence is named in the exception.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic over the return type, so the cast to AppBarLayout happens at
      // this assignment. A view with this id but of another class would throw a ClassCastException
      // here, not the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_base_toolbar_bottom;
      ConstraintLayout clBaseToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBaseToolbarBottom == null) {
        break missingId;
      }

      id = R.id.cl_base_top_toolbar;
      ConstraintLayout clBaseTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clBaseTopToolbar == null) {
        break missingId;
      }

      id = R.id.cl_base_user_detail;
      ConstraintLayout clBaseUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (clBaseUserDetail == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_base_toolbar_back;
      ImageView ivBaseToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_base_toolbar_more;
      ImageView ivBaseToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseToolbarMore == null) {
        break missingId;
      }

      id = R.id.iv_base_toolbar_title;
      ImageView ivBaseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rl_base_toolbar;
      RelativeLayout rlBaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseToolbar == null) {
        break missingId;
      }

      id = R.id.tb_base_comment;
      // SkinMaterialTabLayout comes from the skin support library; the layout must use that exact
      // class or a subclass for this assignment to succeed.
      SkinMaterialTabLayout tbBaseComment = ViewBindings.findChildViewById(rootView, id);
      if (tbBaseComment == null) {
        break missingId;
      }

      id = R.id.tl_content;
      CollapsingToolbarLayout tlContent = ViewBindings.findChildViewById(rootView, id);
      if (tlContent == null) {
        break missingId;
      }

      id = R.id.tv_base_user_focus;
      TextView tvBaseUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseUserFocus == null) {
        break missingId;
      }

      id = R.id.vp_base_comment;
      FrameLayout vpBaseComment = ViewBindings.findChildViewById(rootView, id);
      if (vpBaseComment == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout comes only after every child has been found, so a
      // wrong root type fails here with a ClassCastException.
      return new HomeActivityBaseContentBinding((FrameLayout) rootView, appBar, clBaseToolbarBottom,
          clBaseTopToolbar, clBaseUserDetail, coordinatorLayout, ivBaseToolbarBack, ivBaseToolbarMore,
          ivBaseToolbarTitle, rlBaseToolbar, tbBaseComment, tlContent, tvBaseUserFocus, vpBaseComment);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null; the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
