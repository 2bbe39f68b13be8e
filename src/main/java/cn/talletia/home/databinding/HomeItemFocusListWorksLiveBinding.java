/*
 * Binds the live-stream item layout. inflate builds the view tree from
 * R.layout.home_item_focus_list_works_live and hands the root to bind. bind looks up five child
 * views by id and keeps them, with the root, in final fields. Callers can also call bind directly
 * on a view already inflated from the same layout. If a child is missing, bind stops with a
 * NullPointerException that names the first absent id, so a returned binding holds every view.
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

public final class HomeItemFocusListWorksLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLiveLayout;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final SVGAImageView svgaStatusLiving;

  @NonNull
  public final TextView tvLiveContent;

  @NonNull
  public final TextView tvLiveStatus;

  private HomeItemFocusListWorksLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLiveLayout, @NonNull ImageView ivLiveCover,
      @NonNull SVGAImageView svgaStatusLiving, @NonNull TextView tvLiveContent,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.flLiveLayout = flLiveLayout;
    this.ivLiveCover = ivLiveCover;
    this.svgaStatusLiving = svgaStatusLiving;
    this.tvLiveContent = tvLiveContent;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListWorksLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root gets no parent-derived layout
    // params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListWorksLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is done by the addView call below, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_focus_list_works_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListWorksLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names that view. For example, if iv_live_cover is absent, the message names it and not
    // fl_live_layout.
    missingId: {
      id = R.id.fl_live_layout;
      FrameLayout flLiveLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLiveLayout == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ImageView ivLiveCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.svga_status_living;
      SVGAImageView svgaStatusLiving = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaStatusLiving == null) {
        break missingId;
      }

      id = R.id.tv_live_content;
      TextView tvLiveContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveContent == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new HomeItemFocusListWorksLiveBinding((ConstraintLayout) rootView, flLiveLayout,
          ivLiveCover, svgaStatusLiving, tvLiveContent, tvLiveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
