/*
 * Binds the my_item_draft_card layout, which has seven required children under a ConstraintLayout
 * root: three images and four text views. inflate creates the view and passes it to bind. bind
 * looks up each child in a fixed order and leaves at the first one missing. A binding is built
 * only when all seven are found, which is why every public field can be declared non-null.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.user.R;

public final class MyItemDraftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWorksAvatar;

  @NonNull
  public final ImageView imgWorksCover;

  @NonNull
  public final ImageView imgWorksTag;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvWorksAuthor;

  @NonNull
  public final TextView tvWorksTitle;

  @NonNull
  public final TextView tvWorksType;

  /**
   * Three ImageView and four TextView parameters share types within each group. Their positions
   * must match the argument list in bind, because a swap inside a group still compiles and binds
   * the wrong view to a field.
   */
  private MyItemDraftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWorksAvatar, @NonNull ImageView imgWorksCover,
      @NonNull ImageView imgWorksTag, @NonNull TextView tvCreatedTime,
      @NonNull TextView tvWorksAuthor, @NonNull TextView tvWorksTitle,
      @NonNull TextView tvWorksType) {
    this.rootView = rootView;
    this.imgWorksAvatar = imgWorksAvatar;
    this.imgWorksCover = imgWorksCover;
    this.imgWorksTag = imgWorksTag;
    this.tvCreatedTime = tvCreatedTime;
    this.tvWorksAuthor = tvWorksAuthor;
    this.tvWorksTitle = tvWorksTitle;
    this.tvWorksType = tvWorksType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemDraftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemDraftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The explicit addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_item_draft_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemDraftCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each step sets id before its lookup, so on a break id names the first failed child. For
    // example, if the three images and tv_created_time are present but tv_works_author is absent,
    // the exception names tv_works_author and the last two lookups are skipped.
    missingId: {
      id = R.id.img_works_avatar;
      // findChildViewById casts its result to the declared type. A child with a matching id but a
      // different class fails at this assignment, not at the null check.
      ImageView imgWorksAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgWorksAvatar == null) {
        break missingId;
      }

      id = R.id.img_works_cover;
      ImageView imgWorksCover = ViewBindings.findChildViewById(rootView, id);
      if (imgWorksCover == null) {
        break missingId;
      }

      id = R.id.img_works_tag;
      ImageView imgWorksTag = ViewBindings.findChildViewById(rootView, id);
      if (imgWorksTag == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_works_author;
      TextView tvWorksAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksAuthor == null) {
        break missingId;
      }

      id = R.id.tv_works_title;
      TextView tvWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksTitle == null) {
        break missingId;
      }

      id = R.id.tv_works_type;
      TextView tvWorksType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorksType == null) {
        break missingId;
      }

      // Adding or removing a view in this layout means changing the field, the constructor
      // parameter, the lookup step and this positional argument list together. The cast also
      // requires a ConstraintLayout root.
      return new MyItemDraftCardBinding((ConstraintLayout) rootView, imgWorksAvatar, imgWorksCover,
          imgWorksTag, tvCreatedTime, tvWorksAuthor, tvWorksTitle, tvWorksType);
    }
    // getResourceName resolves the stored id to a readable resource name, so the error points at
    // the exact view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
