/*
 * Gives typed access to the three child views of the edit_item_topic layout: two TextViews and an
 * ImageView. Both inflate overloads inflate the layout and then hand it to bind, so a layout that
 * lacks a view fails at creation rather than at first use. bind can also be called on a root that
 * was already inflated. It looks up each child by ID and throws a NullPointerException naming the
 * first one it cannot find. The root must be a RelativeLayout.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditItemTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mJiaruTxt;

  /**
   * 标题文字
   */
  @NonNull
  public final TextView mTitleTxt;

  /**
   * 图片
   */
  @NonNull
  public final ImageView mTupianImg;

  /**
   * Private, so the only instances are those bind builds after every lookup has succeeded.
   */
  private EditItemTopicBinding(@NonNull RelativeLayout rootView, @NonNull TextView mJiaruTxt,
      @NonNull TextView mTitleTxt, @NonNull ImageView mTupianImg) {
    this.rootView = rootView;
    this.mJiaruTxt = mJiaruTxt;
    this.mTitleTxt = mTitleTxt;
    this.mTupianImg = mTupianImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; passing parent only supplies its layout params.
    // When attachToParent is true, parent must be non-null because it is dereferenced on the next
    // lines.
    View root = inflater.inflate(R.layout.edit_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditItemTopicBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.m_jiaru_txt;
      TextView mJiaruTxt = ViewBindings.findChildViewById(rootView, id);
      if (mJiaruTxt == null) {
        break missingId;
      }

      id = R.id.m_title_txt;
      TextView mTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTxt == null) {
        break missingId;
      }

      id = R.id.m_tupian_img;
      ImageView mTupianImg = ViewBindings.findChildViewById(rootView, id);
      if (mTupianImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even if all
      // three children were found.
      return new EditItemTopicBinding((RelativeLayout) rootView, mJiaruTxt, mTitleTxt,
          mTupianImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
