/*
 * Binds the channel dialog layout: a LinearLayout root with a close ImageView, two title
 * TextViews, three text actions, and the two RecyclerViews myChannelRv and recommendChannelRv.
 * inflate builds the view tree and passes its root to bind. bind resolves all eight children by ID
 * in field order, then either builds the binding or throws an exception naming the first child it
 * could not find. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.topic.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind.
 */
public final class CircleDialogChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView editChannelTv;

  @NonNull
  public final TextView moveTv;

  @NonNull
  public final RecyclerView myChannelRv;

  @NonNull
  public final RecyclerView recommendChannelRv;

  @NonNull
  public final TextView title1Tv;

  @NonNull
  public final TextView title2Tv;

  private CircleDialogChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
      @NonNull ImageView closeImg, @NonNull TextView editChannelTv, @NonNull TextView moveTv,
      @NonNull RecyclerView myChannelRv, @NonNull RecyclerView recommendChannelRv,
      @NonNull TextView title1Tv, @NonNull TextView title2Tv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.closeImg = closeImg;
    this.editChannelTv = editChannelTv;
    this.moveTv = moveTv;
    this.myChannelRv = myChannelRv;
    this.recommendChannelRv = recommendChannelRv;
    this.title1Tv = title1Tv;
    this.title2Tv = title2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDialogChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument overload when it will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDialogChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_dialog_channel, parent, false);
    // addView runs after inflation instead of letting the inflater attach, because an attaching
    // inflate returns the parent rather than the layout's root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDialogChannelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The eight lookups run from addTv to title2Tv, and each sets id first so the code after the
    // block reports the missing view. For example, if move_tv and title1_tv are both absent, only
    // move_tv is named, because the block exits at the fourth lookup.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.edit_channel_tv;
      TextView editChannelTv = ViewBindings.findChildViewById(rootView, id);
      if (editChannelTv == null) {
        break missingId;
      }

      id = R.id.move_tv;
      TextView moveTv = ViewBindings.findChildViewById(rootView, id);
      if (moveTv == null) {
        break missingId;
      }

      id = R.id.my_channel_rv;
      RecyclerView myChannelRv = ViewBindings.findChildViewById(rootView, id);
      if (myChannelRv == null) {
        break missingId;
      }

      id = R.id.recommend_channel_rv;
      RecyclerView recommendChannelRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelRv == null) {
        break missingId;
      }

      id = R.id.title1_tv;
      TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
      if (title1Tv == null) {
        break missingId;
      }

      id = R.id.title2_tv;
      TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new CircleDialogChannelBinding((LinearLayout) rootView, addTv, closeImg,
          editChannelTv, moveTv, myChannelRv, recommendChannelRv, title1Tv, title2Tv);
    }
    // Reached only through a break, so id holds the failed ID, resolved here to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
