/*
 * Binds a bottom emoji panel layout: eight image buttons, a LinearLayout, a plain View and a
 * ViewPager under a ConstraintLayout root. inflate hands the inflated root to bind, which finds
 * each of the eleven views by id in a fixed order and stops at the first one missing. Only when
 * all are present does it build the object through the private constructor. A missing view ends in
 * a NullPointerException carrying that id's resource name, and the object keeps no state beyond
 * these final references.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norberex.edit.R;

/**
 * All fields are set once in the private constructor, which only bind calls.
 */
public final class EditDialogBottomEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomEmojiAddAt;

  @NonNull
  public final ImageView ivBottomEmojiAddPicture;

  @NonNull
  public final ImageView ivBottomEmojiAll;

  @NonNull
  public final ImageView ivBottomEmojiHistory;

  @NonNull
  public final ImageView ivBottomEmojiKeyboardDir;

  @NonNull
  public final ImageView ivBottomEmojiSwitchKeyboard;

  @NonNull
  public final ImageView ivEditDynamicShop;

  @NonNull
  public final ImageView ivEditVote;

  /**
   * The field type decides the cast: the view under rl_bottom_emoji_view must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottomEmojiView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vBottomEmojiView;

  /**
   * An androidx ViewPager; this class sets no adapter on it, so its pages depend on what callers
   * set.
   */
  @NonNull
  public final ViewPager vpBottomEmojiPage;

  /**
   * Only assigns; bind has already checked every argument.
   */
  private EditDialogBottomEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomEmojiAddAt, @NonNull ImageView ivBottomEmojiAddPicture,
      @NonNull ImageView ivBottomEmojiAll, @NonNull ImageView ivBottomEmojiHistory,
      @NonNull ImageView ivBottomEmojiKeyboardDir,
      @NonNull ImageView ivBottomEmojiSwitchKeyboard, @NonNull ImageView ivEditDynamicShop,
      @NonNull ImageView ivEditVote, @NonNull LinearLayout rlBottomEmojiView,
      @NonNull View vBottomEmojiView, @NonNull ViewPager vpBottomEmojiPage) {
    this.rootView = rootView;
    this.ivBottomEmojiAddAt = ivBottomEmojiAddAt;
    this.ivBottomEmojiAddPicture = ivBottomEmojiAddPicture;
    this.ivBottomEmojiAll = ivBottomEmojiAll;
    this.ivBottomEmojiHistory = ivBottomEmojiHistory;
    this.ivBottomEmojiKeyboardDir = ivBottomEmojiKeyboardDir;
    this.ivBottomEmojiSwitchKeyboard = ivBottomEmojiSwitchKeyboard;
    this.ivEditDynamicShop = ivEditDynamicShop;
    this.ivEditVote = ivEditVote;
    this.rlBottomEmojiView = rlBottomEmojiView;
    this.vBottomEmojiView = vBottomEmojiView;
    this.vpBottomEmojiPage = vpBottomEmojiPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, so callers need no cast for layout-specific calls.
    return rootView;
  }

  @NonNull
  public static EditDialogBottomEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBottomEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is done below so the returned
    // binding wraps the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.edit_dialog_bottom_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogBottomEmojiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so after a break id holds the first id not found,
    // in the order of the lookups below.
    missingId: {
      id = R.id.iv_bottom_emoji_add_at;
      // findChildViewById searches below rootView, and the result is cast to ImageView, so a
      // different view class under this id throws ClassCastException.
      ImageView ivBottomEmojiAddAt = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmojiAddAt == null) {
        break missingId;
      }

      id = R.id.iv_bottom_emoji_add_picture;
      ImageView ivBottomEmojiAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmojiAddPicture == null) {
        break missingId;
      }

      id = R.id.iv_bottom_emoji_all;
      ImageView ivBottomEmojiAll = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmojiAll == null) {
        break missingId;
      }

      id = R.id.iv_bottom_emoji_history;
      ImageView ivBottomEmojiHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmojiHistory == null) {
        break missingId;
      }

      id = R.id.iv_bottom_emoji_keyboard_dir;
      ImageView ivBottomEmojiKeyboardDir = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmojiKeyboardDir == null) {
        break missingId;
      }

      id = R.id.iv_bottom_emoji_switch_keyboard;
      ImageView ivBottomEmojiSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomEmojiSwitchKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_edit_dynamic_shop;
      ImageView ivEditDynamicShop = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDynamicShop == null) {
        break missingId;
      }

      id = R.id.iv_edit_vote;
      ImageView ivEditVote = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVote == null) {
        break missingId;
      }

      id = R.id.rl_bottom_emoji_view;
      LinearLayout rlBottomEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomEmojiView == null) {
        break missingId;
      }

      id = R.id.v_bottom_emoji_view;
      View vBottomEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (vBottomEmojiView == null) {
        break missingId;
      }

      id = R.id.vp_bottom_emoji_page;
      ViewPager vpBottomEmojiPage = ViewBindings.findChildViewById(rootView, id);
      if (vpBottomEmojiPage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws.
      return new EditDialogBottomEmojiBinding((ConstraintLayout) rootView, ivBottomEmojiAddAt,
          ivBottomEmojiAddPicture, ivBottomEmojiAll, ivBottomEmojiHistory,
          ivBottomEmojiKeyboardDir, ivBottomEmojiSwitchKeyboard, ivEditDynamicShop, ivEditVote,
          rlBottomEmojiView, vBottomEmojiView, vpBottomEmojiPage);
    }
    // Builds the message from the resource name of the stored id, so a missing
    // vp_bottom_emoji_page, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
