/*
 * Gives typed access to item_textview, a ConstraintLayout row with an image and a text view on
 * each side. inflate builds the tree, and bind looks up the four children and keeps them in final
 * fields alongside the root. Any missing child ends bind with a NullPointerException naming its
 * id. setContainer and getRoot return the same ConstraintLayout.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class ItemTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final ConstraintLayout setContainer;

  @NonNull
  public final TextView setLeftText;

  @NonNull
  public final TextView setRightText;

  private ItemTextviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImg,
      @NonNull ImageView rightImg, @NonNull ConstraintLayout setContainer,
      @NonNull TextView setLeftText, @NonNull TextView setRightText) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
    this.setContainer = setContainer;
    this.setLeftText = setLeftText;
    this.setRightText = setRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The root joins parent
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is left_img, right_img, set_left_text, set_right_text. Because id is set just
    // before each search, a row lacking only set_right_text fails after three lookups and names
    // set_right_text.
    missingId: {
      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // The container is the root cast, so it needs no lookup or id. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout setContainer = (ConstraintLayout) rootView;

      id = R.id.set_left_text;
      TextView setLeftText = ViewBindings.findChildViewById(rootView, id);
      if (setLeftText == null) {
        break missingId;
      }

      id = R.id.set_right_text;
      TextView setRightText = ViewBindings.findChildViewById(rootView, id);
      if (setRightText == null) {
        break missingId;
      }

      return new ItemTextviewBinding((ConstraintLayout) rootView, leftImg, rightImg, setContainer,
          setLeftText, setRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
