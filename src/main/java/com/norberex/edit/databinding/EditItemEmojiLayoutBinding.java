/*
 * Binds edit_item_emoji_layout, a FrameLayout root holding an icon ImageView and a text TextView.
 * Both inflate overloads end in bind, which casts the root and then looks up the two children in
 * order. The first missing child aborts the bind with a NullPointerException naming its id.
 * Because the root is also exposed as flEmojiLayout, that field and getRoot() return the same
 * view.
 */
package com.norberex.edit.databinding;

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

import com.norberex.edit.R;

public final class EditItemEmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEmojiLayout;

  @NonNull
  public final ImageView ivEmojiIcon;

  @NonNull
  public final TextView tvEmojiText;

  private EditItemEmojiLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEmojiLayout, @NonNull ImageView ivEmojiIcon,
      @NonNull TextView tvEmojiText) {
    this.rootView = rootView;
    this.flEmojiLayout = flEmojiLayout;
    this.ivEmojiIcon = ivEmojiIcon;
    this.tvEmojiText = tvEmojiText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends its layout params. addView attaches
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.edit_item_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemEmojiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout fails at once with a
      // ClassCastException, before any id is checked.
      FrameLayout flEmojiLayout = (FrameLayout) rootView;

      id = R.id.iv_emoji_icon;
      ImageView ivEmojiIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiIcon == null) {
        break missingId;
      }

      id = R.id.tv_emoji_text;
      TextView tvEmojiText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiText == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flEmojiLayout.
      return new EditItemEmojiLayoutBinding((FrameLayout) rootView, flEmojiLayout, ivEmojiIcon,
          tvEmojiText);
    }
    // For example, when the icon is found but tv_emoji_text is missing, id holds
    // R.id.tv_emoji_text, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
