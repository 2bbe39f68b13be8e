/*
 * Inflates or binds the topic dynamic item layout and exposes its picture, play icon, picture type
 * text and video duration text. Both inflate overloads end in bind. Bind looks up the four
 * children in order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException carrying one missing resource name. The root is held as a FrameLayout and
 * returned by getRoot.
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

public final class HomeItemRecommendTopicDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDynamicPicture;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvPictureType;

  @NonNull
  public final TextView tvVideoDuration;

  private HomeItemRecommendTopicDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDynamicPicture, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvPictureType, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivDynamicPicture = ivDynamicPicture;
    this.ivVideoPlay = ivVideoPlay;
    this.tvPictureType = tvPictureType;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendTopicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false lets parent supply layout params without the inflater adding the view. The view
    // is attached through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_topic_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendTopicDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups go iv_dynamic_picture, iv_video_play, tv_picture_type, tv_video_duration. For
    // example, with only tv_picture_type and tv_video_duration missing, id is R.id.tv_picture_type
    // when the break runs, so the later gap goes unreported.
    missingId: {
      id = R.id.iv_dynamic_picture;
      ImageView ivDynamicPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPicture == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_picture_type;
      TextView tvPictureType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPictureType == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // This point is reached only with all four children non-null. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new HomeItemRecommendTopicDynamicBinding((FrameLayout) rootView, ivDynamicPicture,
          ivVideoPlay, tvPictureType, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
