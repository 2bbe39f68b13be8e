/*
 * Holds typed references to the eight named child views of the
 * home_item_find_content_recommend_live layout, plus its ConstraintLayout root. Callers get an
 * instance in one of two ways: from inflate, which builds the layout from resources and then hands
 * the new root to bind, or from bind directly on a view tree that was inflated elsewhere. bind
 * looks up each id under the root in a fixed order and stops at the first absent one, throwing
 * with that id's resource name, so any binding it returns carries every view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class HomeItemFindContentRecommendLiveBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFindContentLiving;

  @NonNull
  public final ImageView ivFindContentLiveHeader;

  @NonNull
  public final ImageView ivFindContentLivePic;

  /**
   * An SVGAImageView from the svgaplayer library, found by id like the plain Android views.
   */
  @NonNull
  public final SVGAImageView svgaStatusLiving;

  @NonNull
  public final TextView tvFindContentLiveCounts;

  @NonNull
  public final TextView tvFindContentLiveDesc;

  @NonNull
  public final TextView tvFindContentLiveName;

  @NonNull
  public final TextView tvFindContentLiveStatus;

  /**
   * The constructor is private and only bind calls it, after every lookup has succeeded, so none
   * of these final fields is ever null.
   */
  private HomeItemFindContentRecommendLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFindContentLiving, @NonNull ImageView ivFindContentLiveHeader,
      @NonNull ImageView ivFindContentLivePic, @NonNull SVGAImageView svgaStatusLiving,
      @NonNull TextView tvFindContentLiveCounts, @NonNull TextView tvFindContentLiveDesc,
      @NonNull TextView tvFindContentLiveName, @NonNull TextView tvFindContentLiveStatus) {
    this.rootView = rootView;
    this.flFindContentLiving = flFindContentLiving;
    this.ivFindContentLiveHeader = ivFindContentLiveHeader;
    this.ivFindContentLivePic = ivFindContentLivePic;
    this.svgaStatusLiving = svgaStatusLiving;
    this.tvFindContentLiveCounts = tvFindContentLiveCounts;
    this.tvFindContentLiveDesc = tvFindContentLiveDesc;
    this.tvFindContentLiveName = tvFindContentLiveName;
    this.tvFindContentLiveStatus = tvFindContentLiveStatus;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentRecommendLiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached; the
    // caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentRecommendLiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from the
    // parent's type. It also makes inflate return the new root instead of the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.home_item_find_content_recommend_live, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentRecommendLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order. If both the header image and the name text are missing,
      // the header id is reported, because it is checked second.
      id = R.id.fl_find_content_living;
      FrameLayout flFindContentLiving = ViewBindings.findChildViewById(rootView, id);
      if (flFindContentLiving == null) {
        break missingId;
      }

      id = R.id.iv_find_content_live_header;
      ImageView ivFindContentLiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivFindContentLiveHeader == null) {
        break missingId;
      }

      id = R.id.iv_find_content_live_pic;
      ImageView ivFindContentLivePic = ViewBindings.findChildViewById(rootView, id);
      if (ivFindContentLivePic == null) {
        break missingId;
      }

      id = R.id.svga_status_living;
      SVGAImageView svgaStatusLiving = ViewBindings.findChildViewById(rootView, id);
      if (svgaStatusLiving == null) {
        break missingId;
      }

      id = R.id.tv_find_content_live_counts;
      TextView tvFindContentLiveCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLiveCounts == null) {
        break missingId;
      }

      id = R.id.tv_find_content_live_desc;
      TextView tvFindContentLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLiveDesc == null) {
        break missingId;
      }

      id = R.id.tv_find_content_live_name;
      TextView tvFindContentLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLiveName == null) {
        break missingId;
      }

      id = R.id.tv_find_content_live_status;
      TextView tvFindContentLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFindContentLiveStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout,
      // even if all eight children were found.
      return new HomeItemFindContentRecommendLiveBinding((ConstraintLayout) rootView,
          flFindContentLiving, ivFindContentLiveHeader, ivFindContentLivePic, svgaStatusLiving,
          tvFindContentLiveCounts, tvFindContentLiveDesc, tvFindContentLiveName,
          tvFindContentLiveStatus);
    }
    // getResourceName returns the full package:type/entry form of the first missing id, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
