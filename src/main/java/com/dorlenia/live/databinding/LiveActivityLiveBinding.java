/*
 * Finds the live room's views by id and keeps them in typed final fields. inflate builds the
 * live_activity_live layout and hands its root to bind. bind looks the views up in a fixed order
 * and either builds the binding or throws, naming the first id that was not found. The root must
 * be a FrameLayout, because bind casts it.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.live.R;
import com.dorlenia.live.widget.LiveDanmakuView;

/**
 * Holds the views of live_activity_live.
 */
public final class LiveActivityLiveBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView liveAnchorAvatar;

  @NonNull
  public final ImageView liveClose;

  @NonNull
  public final RecyclerView liveCommentList;

  @NonNull
  public final LiveDanmakuView liveDanmaku;

  @NonNull
  public final ImageView liveGift;

  @NonNull
  public final TextView liveHeat;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final SurfaceView liveSurface;

  @NonNull
  public final TextView liveTitle;

  /**
   * Private, so a binding can only come from bind after every view has been found.
   */
  private LiveActivityLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView liveAnchorAvatar, @NonNull ImageView liveClose, @NonNull RecyclerView liveCommentList, @NonNull LiveDanmakuView liveDanmaku, @NonNull ImageView liveGift, @NonNull TextView liveHeat, @NonNull TextView liveStatus, @NonNull SurfaceView liveSurface, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveAnchorAvatar = liveAnchorAvatar;
    this.liveClose = liveClose;
    this.liveCommentList = liveCommentList;
    this.liveDanmaku = liveDanmaku;
    this.liveGift = liveGift;
    this.liveHeat = liveHeat;
    this.liveStatus = liveStatus;
    this.liveSurface = liveSurface;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching happens below, so the same root is
    // bound either way.
    View root = inflater.inflate(R.layout.live_activity_live, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of this block, skipping the return.
    missingId: {
      id = R.id.live_anchor_avatar;
      ImageView liveAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (liveAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.live_close;
      ImageView liveClose = ViewBindings.findChildViewById(rootView, id);
      if (liveClose == null) {
        break missingId;
      }

      id = R.id.live_comment_list;
      RecyclerView liveCommentList = ViewBindings.findChildViewById(rootView, id);
      if (liveCommentList == null) {
        break missingId;
      }

      id = R.id.live_danmaku;
      LiveDanmakuView liveDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (liveDanmaku == null) {
        break missingId;
      }

      id = R.id.live_gift;
      ImageView liveGift = ViewBindings.findChildViewById(rootView, id);
      if (liveGift == null) {
        break missingId;
      }

      id = R.id.live_heat;
      TextView liveHeat = ViewBindings.findChildViewById(rootView, id);
      if (liveHeat == null) {
        break missingId;
      }

      id = R.id.live_status;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.live_surface;
      SurfaceView liveSurface = ViewBindings.findChildViewById(rootView, id);
      if (liveSurface == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new LiveActivityLiveBinding((FrameLayout) rootView, liveAnchorAvatar, liveClose, liveCommentList, liveDanmaku, liveGift, liveHeat, liveStatus, liveSurface, liveTitle);
    }
    // getResourceName turns the id into its resource name, for example one ending in live_status,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
