/*
 * Gives typed access to the image and text views of the my_item_textview layout. Both inflate
 * overloads build the view tree and hand its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up each required child by id and either returns a holder or throws naming
 * the first child it could not find. The constructor is private, so bind is the only way an
 * instance is made, and every field is set once there.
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

public final class MyItemTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  /**
   * This is the root view itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout setContainer;

  @NonNull
  public final TextView setLeftText;

  @NonNull
  public final TextView setRightText;

  private MyItemTextviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImg,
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
  public static MyItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the new view
    // detached. Attaching happens only on request, so attachToParent set to true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.my_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemTextviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in this order and stop at the first miss. If right_img and set_left_text are
    // both absent, id still holds right_img's id when the block exits, so only that view is named.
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

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here, after both image lookups have already succeeded, and not the missing-view error.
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

      return new MyItemTextviewBinding((ConstraintLayout) rootView, leftImg, rightImg,
          setContainer, setLeftText, setRightText);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
