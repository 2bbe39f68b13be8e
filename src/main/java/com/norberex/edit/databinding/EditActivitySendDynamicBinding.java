/*
 * Binds the views of the edit_activity_send_dynamic layout to typed, final fields so callers can
 * reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind, which looks up all twenty-four required child ids in a fixed order, casts each to
 * its declared type, and passes them to the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming its resource, so a binding object
 * exists only when every view was found. After construction the instance is read-only, and getRoot
 * returns the root RelativeLayout.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.edit.R;
import com.dorlenia.common.widget.edit.CodeInputEditText;

public final class EditActivitySendDynamicBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind requires it
   * to be a RelativeLayout or its final cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references, yet it is
   * bound like any other view, so its id must still be present in the layout or bind throws.
   */
  @NonNull
  public final Barrier bTopicChildBarrier;

  @NonNull
  public final ConstraintLayout clTopViewLayout;

  /**
   * Declared as CodeInputEditText, so the cast in bind throws ClassCastException if the layout
   * places a view of another type under this id.
   */
  @NonNull
  public final CodeInputEditText etSendDynamicContent;

  @NonNull
  public final ImageView ivEditDynamicShop;

  @NonNull
  public final ImageView ivEditVote;

  @NonNull
  public final ImageView ivSendDynamicAddAt;

  @NonNull
  public final ImageView ivSendDynamicAddEmj;

  @NonNull
  public final ImageView ivSendDynamicAddPicture;

  @NonNull
  public final NestedScrollView nsvSendDynamicScroll;

  /**
   * Typed as LinearLayout, which is what bind casts to, so the layout must declare this id as a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlSendDynamicBottomView;

  @NonNull
  public final RecyclerView rvSendDynamicPictureList;

  @NonNull
  public final TextView tvEditDynamicOriginal;

  @NonNull
  public final TextView tvSendDynamicAddCircle;

  @NonNull
  public final TextView tvSendDynamicAddCircleHint;

  @NonNull
  public final TextView tvSendDynamicLocation;

  /**
   * Held as a plain View, so bind applies no cast and accepts any view type under this id.
   */
  @NonNull
  public final View viewLine;

  /**
   * Each ViewStub field keeps pointing at the stub itself; once a stub is inflated it removes
   * itself from the hierarchy, so the inflated content must be reached through the View its
   * inflate call returns, not through these fields.
   */
  @NonNull
  public final ViewStub vsActivityLayoutStub;

  @NonNull
  public final ViewStub vsGuideActivityStub;

  @NonNull
  public final ViewStub vsGuideShopStub;

  @NonNull
  public final ViewStub vsGuideVoteStub;

  @NonNull
  public final ViewStub vsOriginalCardStub;

  @NonNull
  public final ViewStub vsShopCardStub;

  @NonNull
  public final ViewStub vsTopicChildLayoutStub;

  @NonNull
  public final ViewStub vsVoteCardStub;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the values are stored as given with no further checks.
   */
  private EditActivitySendDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier bTopicChildBarrier, @NonNull ConstraintLayout clTopViewLayout,
      @NonNull CodeInputEditText etSendDynamicContent, @NonNull ImageView ivEditDynamicShop,
      @NonNull ImageView ivEditVote, @NonNull ImageView ivSendDynamicAddAt,
      @NonNull ImageView ivSendDynamicAddEmj, @NonNull ImageView ivSendDynamicAddPicture,
      @NonNull NestedScrollView nsvSendDynamicScroll, @NonNull LinearLayout rlSendDynamicBottomView,
      @NonNull RecyclerView rvSendDynamicPictureList, @NonNull TextView tvEditDynamicOriginal,
      @NonNull TextView tvSendDynamicAddCircle, @NonNull TextView tvSendDynamicAddCircleHint,
      @NonNull TextView tvSendDynamicLocation, @NonNull View viewLine,
      @NonNull ViewStub vsActivityLayoutStub, @NonNull ViewStub vsGuideActivityStub,
      @NonNull ViewStub vsGuideShopStub, @NonNull ViewStub vsGuideVoteStub,
      @NonNull ViewStub vsOriginalCardStub, @NonNull ViewStub vsShopCardStub,
      @NonNull ViewStub vsTopicChildLayoutStub, @NonNull ViewStub vsVoteCardStub) {
    this.rootView = rootView;
    this.bTopicChildBarrier = bTopicChildBarrier;
    this.clTopViewLayout = clTopViewLayout;
    this.etSendDynamicContent = etSendDynamicContent;
    this.ivEditDynamicShop = ivEditDynamicShop;
    this.ivEditVote = ivEditVote;
    this.ivSendDynamicAddAt = ivSendDynamicAddAt;
    this.ivSendDynamicAddEmj = ivSendDynamicAddEmj;
    this.ivSendDynamicAddPicture = ivSendDynamicAddPicture;
    this.nsvSendDynamicScroll = nsvSendDynamicScroll;
    this.rlSendDynamicBottomView = rlSendDynamicBottomView;
    this.rvSendDynamicPictureList = rvSendDynamicPictureList;
    this.tvEditDynamicOriginal = tvEditDynamicOriginal;
    this.tvSendDynamicAddCircle = tvSendDynamicAddCircle;
    this.tvSendDynamicAddCircleHint = tvSendDynamicAddCircleHint;
    this.tvSendDynamicLocation = tvSendDynamicLocation;
    this.viewLine = viewLine;
    this.vsActivityLayoutStub = vsActivityLayoutStub;
    this.vsGuideActivityStub = vsGuideActivityStub;
    this.vsGuideShopStub = vsGuideShopStub;
    this.vsGuideVoteStub = vsGuideVoteStub;
    this.vsOriginalCardStub = vsOriginalCardStub;
    this.vsShopCardStub = vsShopCardStub;
    this.vsTopicChildLayoutStub = vsTopicChildLayoutStub;
    this.vsVoteCardStub = vsVoteCardStub;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, matching the cast bind
   * applies to the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditActivitySendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root LayoutParams declared in the layout are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivitySendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent supply LayoutParams for the root while leaving
    // attachment to the explicit addView below, so the value returned is the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.edit_activity_send_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditActivitySendDynamicBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried; after a break it is the id that was not found, which the
    // message after the block reports.
    int id;
    // Labelled block: any null lookup breaks out past the constructor call to the throw, so the
    // first missing view in this order is the one reported even when several are absent. For
    // example, if both view_line and vs_vote_card_stub were missing, the message names view_line
    // because it is checked first.
    missingId: {
      id = R.id.b_topic_child_barrier;
      // findChildViewById returns null when no view in the root's hierarchy has this id; the cast
      // then checks only the type of a view that was found.
      Barrier bTopicChildBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bTopicChildBarrier == null) {
        break missingId;
      }

      id = R.id.cl_top_view_layout;
      ConstraintLayout clTopViewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopViewLayout == null) {
        break missingId;
      }

      id = R.id.et_send_dynamic_content;
      CodeInputEditText etSendDynamicContent = (CodeInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSendDynamicContent == null) {
        break missingId;
      }

      id = R.id.iv_edit_dynamic_shop;
      ImageView ivEditDynamicShop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditDynamicShop == null) {
        break missingId;
      }

      id = R.id.iv_edit_vote;
      ImageView ivEditVote = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditVote == null) {
        break missingId;
      }

      id = R.id.iv_send_dynamic_add_at;
      ImageView ivSendDynamicAddAt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendDynamicAddAt == null) {
        break missingId;
      }

      id = R.id.iv_send_dynamic_add_emj;
      ImageView ivSendDynamicAddEmj = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendDynamicAddEmj == null) {
        break missingId;
      }

      id = R.id.iv_send_dynamic_add_picture;
      ImageView ivSendDynamicAddPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendDynamicAddPicture == null) {
        break missingId;
      }

      id = R.id.nsv_send_dynamic_scroll;
      NestedScrollView nsvSendDynamicScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvSendDynamicScroll == null) {
        break missingId;
      }

      id = R.id.rl_send_dynamic_bottom_view;
      LinearLayout rlSendDynamicBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSendDynamicBottomView == null) {
        break missingId;
      }

      id = R.id.rv_send_dynamic_picture_list;
      RecyclerView rvSendDynamicPictureList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSendDynamicPictureList == null) {
        break missingId;
      }

      id = R.id.tv_edit_dynamic_original;
      TextView tvEditDynamicOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditDynamicOriginal == null) {
        break missingId;
      }

      id = R.id.tv_send_dynamic_add_circle;
      TextView tvSendDynamicAddCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendDynamicAddCircle == null) {
        break missingId;
      }

      id = R.id.tv_send_dynamic_add_circle_hint;
      TextView tvSendDynamicAddCircleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendDynamicAddCircleHint == null) {
        break missingId;
      }

      id = R.id.tv_send_dynamic_location;
      TextView tvSendDynamicLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendDynamicLocation == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Stubs are looked up while still uninflated; binding a root whose stubs were already
      // inflated fails from here on, because an inflated stub is no longer in the hierarchy.
      id = R.id.vs_activity_layout_stub;
      ViewStub vsActivityLayoutStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsActivityLayoutStub == null) {
        break missingId;
      }

      id = R.id.vs_guide_activity_stub;
      ViewStub vsGuideActivityStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsGuideActivityStub == null) {
        break missingId;
      }

      id = R.id.vs_guide_shop_stub;
      ViewStub vsGuideShopStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsGuideShopStub == null) {
        break missingId;
      }

      id = R.id.vs_guide_vote_stub;
      ViewStub vsGuideVoteStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsGuideVoteStub == null) {
        break missingId;
      }

      id = R.id.vs_original_card_stub;
      ViewStub vsOriginalCardStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsOriginalCardStub == null) {
        break missingId;
      }

      id = R.id.vs_shop_card_stub;
      ViewStub vsShopCardStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsShopCardStub == null) {
        break missingId;
      }

      id = R.id.vs_topic_child_layout_stub;
      ViewStub vsTopicChildLayoutStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsTopicChildLayoutStub == null) {
        break missingId;
      }

      id = R.id.vs_vote_card_stub;
      ViewStub vsVoteCardStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsVoteCardStub == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root passed in must be a
      // RelativeLayout or this cast throws ClassCastException.
      return new EditActivitySendDynamicBinding((RelativeLayout) rootView, bTopicChildBarrier,
          clTopViewLayout, etSendDynamicContent, ivEditDynamicShop, ivEditVote, ivSendDynamicAddAt,
          ivSendDynamicAddEmj, ivSendDynamicAddPicture, nsvSendDynamicScroll, rlSendDynamicBottomView,
          rvSendDynamicPictureList, tvEditDynamicOriginal, tvSendDynamicAddCircle,
          tvSendDynamicAddCircleHint, tvSendDynamicLocation, viewLine, vsActivityLayoutStub,
          vsGuideActivityStub, vsGuideShopStub, vsGuideVoteStub, vsOriginalCardStub, vsShopCardStub,
          vsTopicChildLayoutStub, vsVoteCardStub);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // and it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate receive this unchecked NullPointerException, not a checked
    // exception, when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
