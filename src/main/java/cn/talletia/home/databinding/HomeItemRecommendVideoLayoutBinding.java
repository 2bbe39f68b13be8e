/*
 * Inflates or binds the recommend video item layout and exposes its cover image, play icon, an
 * AliyunVodPlayerView and the content container. Each inflate overload ends in bind. Bind looks up
 * three children in order and throws a NullPointerException naming the first missing one. The root
 * FrameLayout is reused as vsRecommendContent, so getRoot and that field return the same view.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;

public final class HomeItemRecommendVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecommendVideoCover;

  @NonNull
  public final ImageView ivRecommendVideoPlay;

  @NonNull
  public final AliyunVodPlayerView spvPlayView;

  @NonNull
  public final FrameLayout vsRecommendContent;

  private HomeItemRecommendVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRecommendVideoCover, @NonNull ImageView ivRecommendVideoPlay,
      @NonNull AliyunVodPlayerView spvPlayView, @NonNull FrameLayout vsRecommendContent) {
    this.rootView = rootView;
    this.ivRecommendVideoCover = ivRecommendVideoCover;
    this.ivRecommendVideoPlay = ivRecommendVideoPlay;
    this.spvPlayView = spvPlayView;
    this.vsRecommendContent = vsRecommendContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent still provides layout
    // params. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run iv_recommend_video_cover, iv_recommend_video_play, then spv_play_view. If
    // the cover and play icon exist but the player view is missing, id ends as R.id.spv_play_view
    // and that name is reported.
    missingId: {
      id = R.id.iv_recommend_video_cover;
      ImageView ivRecommendVideoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_recommend_video_play;
      ImageView ivRecommendVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendVideoPlay == null) {
        break missingId;
      }

      // The found view is cast to AliyunVodPlayerView. A view of another type under this id throws
      // ClassCastException instead of the missing-view exception.
      id = R.id.spv_play_view;
      AliyunVodPlayerView spvPlayView = (AliyunVodPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (spvPlayView == null) {
        break missingId;
      }

      // The content container is the root itself, with no lookup. It must be a FrameLayout for
      // this cast to succeed.
      FrameLayout vsRecommendContent = (FrameLayout) rootView;

      return new HomeItemRecommendVideoLayoutBinding((FrameLayout) rootView, ivRecommendVideoCover,
          ivRecommendVideoPlay, spvPlayView, vsRecommendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
