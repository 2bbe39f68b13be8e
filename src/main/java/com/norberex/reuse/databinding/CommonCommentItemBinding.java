/*
 * Typed view holder for the common_comment_item layout: a LinearLayout root holding twenty-two
 * child references, one of which is a nested binding for an included vote layout. The inflate
 * overloads always inflate the layout detached, add it to the parent only on request, and then
 * delegate to bind. bind resolves every id in the order the fields are declared. It binds the
 * included layout through that layout's own binding class, and it constructs the holder only when
 * every lookup succeeds. A missing view stops binding at that point with a NullPointerException
 * naming its resource id.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.reuse.R;
import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;
import com.dorlenia.common.widget.VoteView;

/**
 * Viewbinding for common_comment_item
 */
public final class CommonCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorLike;

  @NonNull
  public final TextView commentInfo;

  /**
   * Here content_l is a LinearLayout, while the detail item layout uses the same id for a
   * ViewStub, so code shared between the two items cannot assume one type.
   */
  @NonNull
  public final LinearLayout contentL;

  @NonNull
  public final FrameLayout flVote;

  /**
   * Not a view but a second binding, whose own children are resolved inside the included vote
   * layout.
   */
  @NonNull
  public final CommonLayoutCommentVoteBinding includeBaseVote;

  @NonNull
  public final ImageView ivBanzhu;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final TextView ivLoveNum;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Custom grid RecyclerView type from this module; the layout must declare exactly this class
   * under nine_grid_rv, or the generic lookup's result will not fit this type.
   */
  @NonNull
  public final GridPictureRecyclerView nineGridRv;

  /**
   * Nested list inside each comment item, separate from the outer list that holds the item.
   */
  @NonNull
  public final RecyclerView replyCommentRec;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final TextView tagAuthor;

  @NonNull
  public final ImageView tagHot;

  @NonNull
  public final ImageView tagLabel;

  @NonNull
  public final ImageView tagVip;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvNickName;

  /**
   * Vote widget from the common library, held in addition to the included vote layout bound
   * through includeBaseVote.
   */
  @NonNull
  public final VoteView vvVote;

  /**
   * Private, so instances exist only after bind has found every view, which is what makes all the
   * NonNull fields hold.
   */
  private CommonCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authorLike,
      @NonNull TextView commentInfo, @NonNull LinearLayout contentL, @NonNull FrameLayout flVote,
      @NonNull CommonLayoutCommentVoteBinding includeBaseVote, @NonNull ImageView ivBanzhu,
      @NonNull ImageView ivLove, @NonNull TextView ivLoveNum, @NonNull ImageView ivMedal,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llComment,
      @NonNull GridPictureRecyclerView nineGridRv, @NonNull RecyclerView replyCommentRec,
      @NonNull ConstraintLayout rl, @NonNull TextView tagAuthor, @NonNull ImageView tagHot,
      @NonNull ImageView tagLabel, @NonNull ImageView tagVip, @NonNull TextView tvComment,
      @NonNull TextView tvLookMore, @NonNull TextView tvNickName, @NonNull VoteView vvVote) {
    this.rootView = rootView;
    this.authorLike = authorLike;
    this.commentInfo = commentInfo;
    this.contentL = contentL;
    this.flVote = flVote;
    this.includeBaseVote = includeBaseVote;
    this.ivBanzhu = ivBanzhu;
    this.ivLove = ivLove;
    this.ivLoveNum = ivLoveNum;
    this.ivMedal = ivMedal;
    this.ivPhoto = ivPhoto;
    this.llComment = llComment;
    this.nineGridRv = nineGridRv;
    this.replyCommentRec = replyCommentRec;
    this.rl = rl;
    this.tagAuthor = tagAuthor;
    this.tagHot = tagHot;
    this.tagLabel = tagLabel;
    this.tagVip = tagVip;
    this.tvComment = tvComment;
    this.tvLookMore = tvLookMore;
    this.tvNickName = tvNickName;
    this.vvVote = vvVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout itself; for inflate(inflater, parent, true) this is the
    // view that was added to the parent.
    return rootView;
  }

  @NonNull
  public static CommonCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller, for example a RecyclerView
    // adapter that adds item views itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps the returned root
    // equal to the layout root. If attachToParent is true, parent must not be null, or addView
    // fails.
    View root = inflater.inflate(R.layout.common_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCommentItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that failed.
    int id;
    // Lookups run in field order, and only the first missing id is reported. If both tv_comment
    // and vv_vote are absent, the message names tv_comment.
    missingId: {
      id = R.id.author_like;
      TextView authorLike = ViewBindings.findChildViewById(rootView, id);
      if (authorLike == null) {
        break missingId;
      }

      id = R.id.comment_info;
      TextView commentInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentInfo == null) {
        break missingId;
      }

      id = R.id.content_l;
      LinearLayout contentL = ViewBindings.findChildViewById(rootView, id);
      if (contentL == null) {
        break missingId;
      }

      id = R.id.fl_vote;
      FrameLayout flVote = ViewBindings.findChildViewById(rootView, id);
      if (flVote == null) {
        break missingId;
      }

      id = R.id.include_base_vote;
      // The include is found as a plain View because only its id is known here; it is then passed
      // to the nested binding's bind.
      View includeBaseVote = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseVote == null) {
        break missingId;
      }
      // The nested bind resolves the vote layout's children under the included view rather than
      // under rootView.
      CommonLayoutCommentVoteBinding binding_includeBaseVote = CommonLayoutCommentVoteBinding.bind(includeBaseVote);

      id = R.id.iv_banzhu;
      ImageView ivBanzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivBanzhu == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_love_num;
      TextView ivLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLoveNum == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.nine_grid_rv;
      // The generic lookup is typed by the assignment target, so this variable fixes the class
      // expected at nine_grid_rv.
      GridPictureRecyclerView nineGridRv = ViewBindings.findChildViewById(rootView, id);
      if (nineGridRv == null) {
        break missingId;
      }

      id = R.id.reply_comment_rec;
      RecyclerView replyCommentRec = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentRec == null) {
        break missingId;
      }

      id = R.id.rl;
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tag_author;
      TextView tagAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tagAuthor == null) {
        break missingId;
      }

      id = R.id.tag_hot;
      ImageView tagHot = ViewBindings.findChildViewById(rootView, id);
      if (tagHot == null) {
        break missingId;
      }

      id = R.id.tag_label;
      ImageView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tag_vip;
      ImageView tagVip = ViewBindings.findChildViewById(rootView, id);
      if (tagVip == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.vv_vote;
      VoteView vvVote = ViewBindings.findChildViewById(rootView, id);
      if (vvVote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type of the rootView
      // field.
      return new CommonCommentItemBinding((LinearLayout) rootView, authorLike, commentInfo,
          contentL, flVote, binding_includeBaseVote, ivBanzhu, ivLove, ivLoveNum, ivMedal, ivPhoto,
          llComment, nineGridRv, replyCommentRec, rl, tagAuthor, tagHot, tagLabel, tagVip, tvComment,
          tvLookMore, tvNickName, vvVote);
    }
    // Produces a message such as "Missing required view with ID:
    // com.norberex.reuse:id/tv_comment", in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
