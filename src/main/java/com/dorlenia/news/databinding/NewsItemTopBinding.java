/*
 * Gives typed, direct access to the views of the news_item_top layout, so callers read fields
 * instead of repeating ID lookups. Either inflate method builds the tree from
 * R.layout.news_item_top and hands its root to bind. bind looks up each required child by ID in a
 * fixed order, casts it, and passes all of them to the private constructor. If any child is
 * missing, bind throws a NullPointerException naming that ID instead of returning a partly filled
 * binding. Every field is final and points into that one tree, so each newly inflated tree needs
 * its own binding.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.news.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate. Once
 * one exists, each public field holds a non-null view.
 */
public final class NewsItemTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as llNewsTop, because both come from casting the
   * view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field except rootView and llNewsTop, this container is resolved in bind by its
   * resource ID among the root's descendants.
   */
  @NonNull
  public final RelativeLayout constraintCommentAndRemind;

  @NonNull
  public final RelativeLayout constraintFans;

  @NonNull
  public final RelativeLayout constraintPraise;

  @NonNull
  public final RelativeLayout constraintTongzhi;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFans;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final ImageView imgTongzhi;

  /**
   * Not looked up by ID: bind casts the root view itself to LinearLayout, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llNewsTop;

  /**
   * Each stem (comment, fans, praise, tongzhi) has four TextViews: the plain one plus Content,
   * Number and Time variants. They are bound from tv_<stem>, tv_<stem>_content, tv_<stem>_number
   * and tv_<stem>_time.
   */
  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansContent;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvFansTime;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseContent;

  @NonNull
  public final TextView tvPraiseNumber;

  @NonNull
  public final TextView tvPraiseTime;

  @NonNull
  public final TextView tvTongzhi;

  @NonNull
  public final TextView tvTongzhiContent;

  @NonNull
  public final TextView tvTongzhiNumber;

  @NonNull
  public final TextView tvTongzhiTime;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument order in bind must match this list exactly, because a swap would still compile.
   */
  private NewsItemTopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout constraintCommentAndRemind, @NonNull RelativeLayout constraintFans,
      @NonNull RelativeLayout constraintPraise, @NonNull RelativeLayout constraintTongzhi,
      @NonNull ImageView imgComment, @NonNull ImageView imgFans, @NonNull ImageView imgPraise,
      @NonNull ImageView imgTongzhi, @NonNull LinearLayout llNewsTop, @NonNull TextView tvComment,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvCommentTime, @NonNull TextView tvFans, @NonNull TextView tvFansContent,
      @NonNull TextView tvFansNumber, @NonNull TextView tvFansTime, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseContent, @NonNull TextView tvPraiseNumber,
      @NonNull TextView tvPraiseTime, @NonNull TextView tvTongzhi,
      @NonNull TextView tvTongzhiContent, @NonNull TextView tvTongzhiNumber,
      @NonNull TextView tvTongzhiTime) {
    this.rootView = rootView;
    this.constraintCommentAndRemind = constraintCommentAndRemind;
    this.constraintFans = constraintFans;
    this.constraintPraise = constraintPraise;
    this.constraintTongzhi = constraintTongzhi;
    this.imgComment = imgComment;
    this.imgFans = imgFans;
    this.imgPraise = imgPraise;
    this.imgTongzhi = imgTongzhi;
    this.llNewsTop = llNewsTop;
    this.tvComment = tvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentNumber = tvCommentNumber;
    this.tvCommentTime = tvCommentTime;
    this.tvFans = tvFans;
    this.tvFansContent = tvFansContent;
    this.tvFansNumber = tvFansNumber;
    this.tvFansTime = tvFansTime;
    this.tvPraise = tvPraise;
    this.tvPraiseContent = tvPraiseContent;
    this.tvPraiseNumber = tvPraiseNumber;
    this.tvPraiseTime = tvPraiseTime;
    this.tvTongzhi = tvTongzhi;
    this.tvTongzhiContent = tvTongzhiContent;
    this.tvTongzhiNumber = tvTongzhiNumber;
    this.tvTongzhiTime = tvTongzhiTime;
  }

  /**
   * Overrides ViewBinding's View return type with LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static NewsItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static NewsItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build layout params for the root
    // while keeping it detached. The returned view is therefore the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.news_item_top, parent, false);
    // Attaching is done by hand after inflation; bind then runs on the inflated root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-built tree, such as a recycled item view. rootView must be a LinearLayout
   * and each found child must have its listed type, or a cast throws ClassCastException.
   */
  @NonNull
  public static NewsItemTopBinding bind(@NonNull View rootView) {
    // Always holds the most recently requested ID, so after a break it names the first missing
    // view, which the message below reports.
    int id;
    // The first null result breaks out of this labeled block and skips the constructor call. For
    // example, if tv_comment_number is absent, the ten lookups before it succeed, id is left as
    // R.id.tv_comment_number, and control jumps to the throw.
    missingId: {
      id = R.id.constraint_comment_and_remind;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null when no view has the ID.
      RelativeLayout constraintCommentAndRemind = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintCommentAndRemind == null) {
        break missingId;
      }

      id = R.id.constraint_fans;
      RelativeLayout constraintFans = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFans == null) {
        break missingId;
      }

      id = R.id.constraint_praise;
      RelativeLayout constraintPraise = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintPraise == null) {
        break missingId;
      }

      id = R.id.constraint_tongzhi;
      RelativeLayout constraintTongzhi = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintTongzhi == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_fans;
      ImageView imgFans = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFans == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.img_tongzhi;
      ImageView imgTongzhi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTongzhi == null) {
        break missingId;
      }

      // The root doubles as this field, so a child search would not find it; a cast is used
      // instead of a lookup.
      LinearLayout llNewsTop = (LinearLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_content;
      TextView tvFansContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansContent == null) {
        break missingId;
      }

      id = R.id.tv_fans_number;
      TextView tvFansNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_fans_time;
      TextView tvFansTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansTime == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_content;
      TextView tvPraiseContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseContent == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView tvPraiseNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNumber == null) {
        break missingId;
      }

      id = R.id.tv_praise_time;
      TextView tvPraiseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseTime == null) {
        break missingId;
      }

      id = R.id.tv_tongzhi;
      TextView tvTongzhi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTongzhi == null) {
        break missingId;
      }

      id = R.id.tv_tongzhi_content;
      TextView tvTongzhiContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTongzhiContent == null) {
        break missingId;
      }

      id = R.id.tv_tongzhi_number;
      TextView tvTongzhiNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTongzhiNumber == null) {
        break missingId;
      }

      id = R.id.tv_tongzhi_time;
      TextView tvTongzhiTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTongzhiTime == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null views. The root cast here is
      // the same object already stored as llNewsTop.
      return new NewsItemTopBinding((LinearLayout) rootView, constraintCommentAndRemind,
          constraintFans, constraintPraise, constraintTongzhi, imgComment, imgFans, imgPraise,
          imgTongzhi, llNewsTop, tvComment, tvCommentContent, tvCommentNumber, tvCommentTime, tvFans,
          tvFansContent, tvFansNumber, tvFansTime, tvPraise, tvPraiseContent, tvPraiseNumber,
          tvPraiseTime, tvTongzhi, tvTongzhiContent, tvTongzhiNumber, tvTongzhiTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException for an ID these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here as a whole; no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
