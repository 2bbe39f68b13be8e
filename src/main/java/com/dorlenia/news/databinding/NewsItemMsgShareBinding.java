/*
 * Binds the news_item_msg_share card layout, exposing its images, an SVGA animation view, a player
 * row and four text views as typed final fields. Callers either inflate the layout or pass an
 * existing view, and both paths end in bind. bind resolves every required child in a fixed order
 * and constructs the binding only when all are present. The CardView root is also stored as
 * messageContent, so both references point at one view.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.opensource.svgaplayer.SVGAImageView;
import com.dorlenia.news.R;

public final class NewsItemMsgShareBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * The declared type matters: bind assigns the lookup result to SVGAImageView, so a view of
   * another class under img_play fails there with ClassCastException.
   */
  @NonNull
  public final SVGAImageView imgPlay;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final ImageView imgPushPlay;

  @NonNull
  public final ImageView imgUserAvatar;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final CardView messageContent;

  @NonNull
  public final TextView tvPlayStatus;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private NewsItemMsgShareBinding(@NonNull CardView rootView, @NonNull ImageView imgCover,
      @NonNull SVGAImageView imgPlay, @NonNull ImageView imgPraise,
      @NonNull ImageView imgPushPlay, @NonNull ImageView imgUserAvatar,
      @NonNull ImageView imgVideo, @NonNull LinearLayout llPlayer,
      @NonNull CardView messageContent, @NonNull TextView tvPlayStatus,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.imgPraise = imgPraise;
    this.imgPushPlay = imgPushPlay;
    this.imgUserAvatar = imgUserAvatar;
    this.imgVideo = imgVideo;
    this.llPlayer = llPlayer;
    this.messageContent = messageContent;
    this.tvPlayStatus = tvPlayStatus;
    this.tvPraiseNum = tvPraiseNum;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMsgShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMsgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent, so false is passed and
    // attaching happens below, keeping bind pointed at the card root.
    View root = inflater.inflate(R.layout.news_item_msg_share, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMsgShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it still holds the one that failed;
      // for example, with img_cover present and img_play missing, the exception names img_play and
      // no later id is searched.
      id = R.id.img_play;
      SVGAImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = ViewBindings.findChildViewById(rootView, id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.img_push_play;
      ImageView imgPushPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPushPlay == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // before tv_play_status and the later ids are checked.
      CardView messageContent = (CardView) rootView;

      id = R.id.tv_play_status;
      TextView tvPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayStatus == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new NewsItemMsgShareBinding((CardView) rootView, imgCover, imgPlay, imgPraise,
          imgPushPlay, imgUserAvatar, imgVideo, llPlayer, messageContent, tvPlayStatus, tvPraiseNum,
          tvTitle, tvUsername);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
