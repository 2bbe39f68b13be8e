/*
 * Binds the video card layout of the home focus feed: a CardView root holding a cover image, a
 * play image and a player view. Both inflate overloads end in bind, which uses the root as
 * cvVideoCard and resolves the three children in order. A missing child fails with a
 * NullPointerException that names the first missing ID. All views are held in final fields, so the
 * binding never changes after construction.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.talletia.home.R;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;

/**
 * 首页关注信息流视频布局
 */
public final class HomeLayoutFocusListVideoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvVideoCard;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * The view with this ID must be this player class or a subclass. Otherwise the generic lookup
   * fails with ClassCastException when its result is assigned.
   */
  @NonNull
  public final AliyunVodPlayerView spvPlayView;

  private HomeLayoutFocusListVideoCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvVideoCard, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull AliyunVodPlayerView spvPlayView) {
    this.rootView = rootView;
    this.cvVideoCard = cvVideoCard;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.spvPlayView = spvPlayView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFocusListVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFocusListVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated CardView, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.home_layout_focus_list_video_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFocusListVideoCardBinding bind(@NonNull View rootView) {
    // cvVideoCard and rootView end up as the same CardView.
    CardView cvVideoCard = (CardView) rootView;

    // Each step overwrites id before its lookup, so after a break id identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.spv_play_view;
      AliyunVodPlayerView spvPlayView = ViewBindings.findChildViewById(rootView, id);
      if (spvPlayView == null) {
        break missingId;
      }

      return new HomeLayoutFocusListVideoCardBinding((CardView) rootView, cvVideoCard, ivVideoCover,
          ivVideoPlay, spvPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
