/*
 * Inflates or binds the topic content work item layout and exposes its play icon, work picture,
 * video duration text and content container. Each inflate overload ends in bind. Bind looks up
 * three children in order and throws a NullPointerException naming the first missing one. The root
 * FrameLayout is reused as vTopicContent, so that field and getRoot return the same view.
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

import cn.talletia.home.R;

public final class HomeItemRecommendTopicContentWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivWorkPicture;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final FrameLayout vTopicContent;

  private HomeItemRecommendTopicContentWorkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivWorkPicture,
      @NonNull TextView tvVideoDuration, @NonNull FrameLayout vTopicContent) {
    this.rootView = rootView;
    this.ivVideoPlay = ivVideoPlay;
    this.ivWorkPicture = ivWorkPicture;
    this.tvVideoDuration = tvVideoDuration;
    this.vTopicContent = vTopicContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendTopicContentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendTopicContentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only sets layout params. Attaching happens in
    // the addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_topic_content_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendTopicContentWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is iv_video_play, iv_work_picture, then tv_video_duration. If iv_video_play is
    // present but iv_work_picture and tv_video_duration are both absent, id holds
    // R.id.iv_work_picture at the break. That name is the one reported.
    missingId: {
      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_work_picture;
      ImageView ivWorkPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorkPicture == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The root doubles as the content container with no lookup. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout vTopicContent = (FrameLayout) rootView;

      return new HomeItemRecommendTopicContentWorkBinding((FrameLayout) rootView, ivVideoPlay,
          ivWorkPicture, tvVideoDuration, vTopicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
