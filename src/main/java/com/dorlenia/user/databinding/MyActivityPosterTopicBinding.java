/*
 * Gives typed access to the views of the my_activity_poster_topic layout, whose root is a
 * ScrollView. inflate builds the tree and passes its root to bind. bind resolves each required
 * child by ID, wraps the bottom child as a MyLayoutPosterScanBinding, and then calls the private
 * constructor. Every field is final and non-null once built, and a missing child aborts binding
 * with a NullPointerException naming its ID.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityPosterTopicBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgPosTopicCover;

  /**
   * The root itself, cast and stored by bind without an ID lookup, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView lPosTopic;

  /**
   * Nested binding over the bottom child view, built in bind from that child rather than stored as
   * a plain view.
   */
  @NonNull
  public final MyLayoutPosterScanBinding llPosTopicBottom;

  @NonNull
  public final RecyclerView rvPosTopicBonus;

  @NonNull
  public final RecyclerView rvPosTopicComment;

  @NonNull
  public final TextView tvPosTopicBonus;

  @NonNull
  public final TextView tvPosTopicDesc;

  @NonNull
  public final TextView tvPosTopicLastday;

  @NonNull
  public final TextView tvPosTopicTitle;

  private MyActivityPosterTopicBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgPosTopicCover, @NonNull ScrollView lPosTopic,
      @NonNull MyLayoutPosterScanBinding llPosTopicBottom, @NonNull RecyclerView rvPosTopicBonus,
      @NonNull RecyclerView rvPosTopicComment, @NonNull TextView tvPosTopicBonus,
      @NonNull TextView tvPosTopicDesc, @NonNull TextView tvPosTopicLastday,
      @NonNull TextView tvPosTopicTitle) {
    this.rootView = rootView;
    this.imgPosTopicCover = imgPosTopicCover;
    this.lPosTopic = lPosTopic;
    this.llPosTopicBottom = llPosTopicBottom;
    this.rvPosTopicBonus = rvPosTopicBonus;
    this.rvPosTopicComment = rvPosTopicComment;
    this.tvPosTopicBonus = tvPosTopicBonus;
    this.tvPosTopicDesc = tvPosTopicDesc;
    this.tvPosTopicLastday = tvPosTopicLastday;
    this.tvPosTopicTitle = tvPosTopicTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityPosterTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityPosterTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the parent only lends layout parameters. The
    // explicit addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_poster_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityPosterTopicBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported.
    int id;
    // id is set before each lookup and left unchanged by break, so the error path reports exactly
    // the child that was missing. Example: both recycler views are found and tv_pos_topic_bonus is
    // absent, so the message names tv_pos_topic_bonus.
    missingId: {
      id = R.id.img_pos_topic_cover;
      ImageView imgPosTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPosTopicCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, before the remaining children
      // are checked.
      ScrollView lPosTopic = (ScrollView) rootView;

      id = R.id.ll_pos_topic_bottom;
      View llPosTopicBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPosTopicBottom == null) {
        break missingId;
      }
      // Only runs once the bottom child is known to be non-null, so the nested bind always gets a
      // real view.
      MyLayoutPosterScanBinding binding_llPosTopicBottom = MyLayoutPosterScanBinding.bind(llPosTopicBottom);

      id = R.id.rv_pos_topic_bonus;
      RecyclerView rvPosTopicBonus = ViewBindings.findChildViewById(rootView, id);
      if (rvPosTopicBonus == null) {
        break missingId;
      }

      id = R.id.rv_pos_topic_comment;
      RecyclerView rvPosTopicComment = ViewBindings.findChildViewById(rootView, id);
      if (rvPosTopicComment == null) {
        break missingId;
      }

      id = R.id.tv_pos_topic_bonus;
      TextView tvPosTopicBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTopicBonus == null) {
        break missingId;
      }

      id = R.id.tv_pos_topic_desc;
      TextView tvPosTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_pos_topic_lastday;
      TextView tvPosTopicLastday = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTopicLastday == null) {
        break missingId;
      }

      id = R.id.tv_pos_topic_title;
      TextView tvPosTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPosTopicTitle == null) {
        break missingId;
      }

      return new MyActivityPosterTopicBinding((ScrollView) rootView, imgPosTopicCover, lPosTopic,
          binding_llPosTopicBottom, rvPosTopicBonus, rvPosTopicComment, tvPosTopicBonus,
          tvPosTopicDesc, tvPosTopicLastday, tvPosTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
