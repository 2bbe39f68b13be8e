/*
 * Binds the dialog_custom_keyboard layout under a LinearLayout root: a CodeInputEditText, a
 * CheckBox, a ViewPager with an indicator, a RecyclerView, a ScrollView, several image and text
 * controls, and the include_base_vote include. bind makes 21 lookups in field order and wraps the
 * include with CommonLayoutCommentVoteBinding. Every lookup except bubble_view must succeed, so
 * bubbleView is the only field that can be null.
 */
package com.norberex.reuse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlenia.common.widget.edit.CodeInputEditText;
import com.norberex.reuse.R;

public final class DialogCustomKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only nullable field: bind stores whatever the bubble_view lookup returns without checking
   * it, so callers must test for null before use.
   */
  @Nullable
  public final TextView bubbleView;

  @NonNull
  public final CheckBox cbAnonymous;

  @NonNull
  public final CodeInputEditText etInput;

  /**
   * A nested binding rather than a view; its getRoot is the view found under include_base_vote,
   * and its tvCommentVote is the text view inside it.
   */
  @NonNull
  public final CommonLayoutCommentVoteBinding includeBaseVote;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBottomChange;

  @NonNull
  public final ImageView ivInputEmj;

  @NonNull
  public final ImageView ivInputPhoto;

  @NonNull
  public final ImageView ivInputVideo;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llEmj;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final ScrollView parentScroll;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView tvAwesome;

  @NonNull
  public final TextView tvBottomEmo;

  @NonNull
  public final TextView tvBottomSend;

  @NonNull
  public final TextView tvVoteAttitude;

  @NonNull
  public final ViewPager vp;

  /**
   * Takes every field in declaration order; private, so instances come only from bind.
   */
  private DialogCustomKeyboardBinding(@NonNull LinearLayout rootView, @Nullable TextView bubbleView, @NonNull CheckBox cbAnonymous, @NonNull CodeInputEditText etInput, @NonNull CommonLayoutCommentVoteBinding includeBaseVote, @NonNull LinearLayout indicator, @NonNull ImageView ivAt, @NonNull ImageView ivBottomChange, @NonNull ImageView ivInputEmj, @NonNull ImageView ivInputPhoto, @NonNull ImageView ivInputVideo, @NonNull ImageView ivKeyboard, @NonNull LinearLayout llEmj, @NonNull LinearLayout llVote, @NonNull ScrollView parentScroll, @NonNull RecyclerView photoRv, @NonNull TextView searchTv, @NonNull TextView tvAwesome, @NonNull TextView tvBottomEmo, @NonNull TextView tvBottomSend, @NonNull TextView tvVoteAttitude, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.cbAnonymous = cbAnonymous;
    this.etInput = etInput;
    this.includeBaseVote = includeBaseVote;
    this.indicator = indicator;
    this.ivAt = ivAt;
    this.ivBottomChange = ivBottomChange;
    this.ivInputEmj = ivInputEmj;
    this.ivInputPhoto = ivInputPhoto;
    this.ivInputVideo = ivInputVideo;
    this.ivKeyboard = ivKeyboard;
    this.llEmj = llEmj;
    this.llVote = llVote;
    this.parentScroll = parentScroll;
    this.photoRv = photoRv;
    this.searchTv = searchTv;
    this.tvAwesome = tvAwesome;
    this.tvBottomEmo = tvBottomEmo;
    this.tvBottomSend = tvBottomSend;
    this.tvVoteAttitude = tvVoteAttitude;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; with attachToRoot false the call returns this
    // layout's root. That root is added to parent below when requested, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_custom_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break jumps past the return to the exception code.
    missingId: {
      // No null check follows, so a missing bubble_view does not end binding; it leaves bubbleView
      // null.
      id = R.id.bubble_view;
      TextView bubbleView = ViewBindings.findChildViewById(rootView, id);

      // id is overwritten here, so bubble_view can never be the id named by the exception.
      id = R.id.cb_anonymous;
      CheckBox cbAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (cbAnonymous == null) {
        break missingId;
      }

      id = R.id.et_input;
      CodeInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.include_base_vote;
      View includeBaseVote = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseVote == null) {
        break missingId;
      }
      // The nested bind checks the include's own child and may throw for it before indicator and
      // the later views are looked up.
      CommonLayoutCommentVoteBinding binding_includeBaseVote = CommonLayoutCommentVoteBinding.bind(includeBaseVote);

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_bottom_change;
      ImageView ivBottomChange = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomChange == null) {
        break missingId;
      }

      id = R.id.iv_input_emj;
      ImageView ivInputEmj = ViewBindings.findChildViewById(rootView, id);
      if (ivInputEmj == null) {
        break missingId;
      }

      id = R.id.iv_input_photo;
      ImageView ivInputPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInputPhoto == null) {
        break missingId;
      }

      id = R.id.iv_input_video;
      ImageView ivInputVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivInputVideo == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_emj;
      LinearLayout llEmj = ViewBindings.findChildViewById(rootView, id);
      if (llEmj == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.parent_scroll;
      ScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.photo_rv;
      RecyclerView photoRv = ViewBindings.findChildViewById(rootView, id);
      if (photoRv == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.tv_awesome;
      TextView tvAwesome = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesome == null) {
        break missingId;
      }

      id = R.id.tv_bottom_emo;
      TextView tvBottomEmo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomEmo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_send;
      TextView tvBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSend == null) {
        break missingId;
      }

      id = R.id.tv_vote_attitude;
      TextView tvVoteAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteAttitude == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all required lookups passed; the root must be a LinearLayout for the
      // cast.
      return new DialogCustomKeyboardBinding((LinearLayout) rootView, bubbleView, cbAnonymous, etInput, binding_includeBaseVote, indicator, ivAt, ivBottomChange, ivInputEmj, ivInputPhoto, ivInputVideo, ivKeyboard, llEmj, llVote, parentScroll, photoRv, searchTv, tvAwesome, tvBottomEmo, tvBottomSend, tvVoteAttitude, vp);
    }
    // id holds the first failed required lookup in source order. For example, if et_input and
    // ll_vote are both missing, the message names et_input because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
