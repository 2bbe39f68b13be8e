/*
 * Wraps the Me tab's info layout, whose root is a LinearLayout, and exposes its six child views as
 * final fields. Callers either inflate the layout through one of the inflate methods or pass an
 * existing root to bind; both paths end in bind, which looks up each required child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package com.dorlenia.user.databinding;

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

import com.dorlenia.user.R;

/**
 * Holds the views of R.layout.my_item_mine_info: avatar, nickname, medal and tags of the Me tab.
 */
public final class MyItemMineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCreationLabel;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final LinearLayout llUserDesc;

  @NonNull
  public final TextView tvForCenter;

  @NonNull
  public final TextView tvNickName;

  private MyItemMineInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgCreationLabel, @NonNull ImageView imgMedal,
      @NonNull LinearLayout llUserDesc, @NonNull TextView tvForCenter,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgCreationLabel = imgCreationLabel;
    this.imgMedal = imgMedal;
    this.llUserDesc = llUserDesc;
    this.tvForCenter = tvForCenter;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the add happens
    // only when asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_item_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemMineInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // Searches the views below rootView; a layout without this id yields null and ends the
      // lookup.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_creation_label;
      ImageView imgCreationLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgCreationLabel == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.ll_user_desc;
      LinearLayout llUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (llUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_for_center;
      TextView tvForCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvForCenter == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout.
      return new MyItemMineInfoBinding((LinearLayout) rootView, imgAvatar, imgCreationLabel,
          imgMedal, llUserDesc, tvForCenter, tvNickName);
    }
    // E.g. a layout lacking img_medal breaks out with id still set to it, and that id's resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
