/*
 * Binds the refresh header layout, a FrameLayout root holding an ImageView and an SVGAImageView.
 * inflate creates the tree detached, adds it to the parent only when asked, then calls bind. bind
 * looks up both children by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorlenia.common.R;

public final class LayoutBaseRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivForeground;

  @NonNull
  public final SVGAImageView ivSvga;

  private LayoutBaseRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivForeground, @NonNull SVGAImageView ivSvga) {
    this.rootView = rootView;
    this.ivForeground = ivForeground;
    this.ivSvga = ivSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRefreshHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets every lookup jump to one shared error path, so reaching the return
    // means both views were found. For example, if iv_foreground is found but iv_svga is not, id
    // still equals R.id.iv_svga when the break fires, so the message names iv_svga.
    missingId: {
      id = R.id.iv_foreground;
      ImageView ivForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivForeground == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      return new LayoutBaseRefreshHeaderBinding((FrameLayout) rootView, ivForeground, ivSvga);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
