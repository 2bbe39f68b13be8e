/*
 * Gives typed access to the views of news_activity_add_black. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by id and throws if any is absent, so
 * a returned binding never holds a null view. Code using the screen reads the public fields, and
 * getRoot returns the layout root.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.news.R;

/**
 * Holds the views of news_activity_add_black.
 */
public final class NewsActivityAddBlackBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch addBlackCase;

  @NonNull
  public final RelativeLayout addBlackSwitch;

  @NonNull
  public final ImageView imgOfficeLabel;

  @NonNull
  public final ImageView mUserAvatar;

  @NonNull
  public final TextView mUserDesc;

  @NonNull
  public final ImageView mUserLabel;

  @NonNull
  public final TextView mUserName;

  @NonNull
  public final TextView newsUserReport;

  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private NewsActivityAddBlackBinding(@NonNull LinearLayout rootView, @NonNull Switch addBlackCase, @NonNull RelativeLayout addBlackSwitch, @NonNull ImageView imgOfficeLabel, @NonNull ImageView mUserAvatar, @NonNull TextView mUserDesc, @NonNull ImageView mUserLabel, @NonNull TextView mUserName, @NonNull TextView newsUserReport, @NonNull ConstraintLayout userInfo) {
    this.rootView = rootView;
    this.addBlackCase = addBlackCase;
    this.addBlackSwitch = addBlackSwitch;
    this.imgOfficeLabel = imgOfficeLabel;
    this.mUserAvatar = mUserAvatar;
    this.mUserDesc = mUserDesc;
    this.mUserLabel = mUserLabel;
    this.mUserName = mUserName;
    this.newsUserReport = newsUserReport;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityAddBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its XML layout parameters have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityAddBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the call returns the layout root rather than the parent.
    // Passing parent still lets the inflater build layout params. Attaching is done by hand
    // afterwards, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.news_activity_add_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityAddBlackBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.add_black_case;
      // Searches only the descendants of rootView. A view of another class under this id throws
      // ClassCastException when it is assigned, instead of taking the null branch.
      Switch addBlackCase = ViewBindings.findChildViewById(rootView, id);
      if (addBlackCase == null) {
        break missingId;
      }

      id = R.id.add_black_switch;
      RelativeLayout addBlackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addBlackSwitch == null) {
        break missingId;
      }

      id = R.id.img_office_label;
      ImageView imgOfficeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgOfficeLabel == null) {
        break missingId;
      }

      id = R.id.m_user_avatar;
      ImageView mUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mUserAvatar == null) {
        break missingId;
      }

      id = R.id.m_user_desc;
      TextView mUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (mUserDesc == null) {
        break missingId;
      }

      id = R.id.m_user_label;
      ImageView mUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (mUserLabel == null) {
        break missingId;
      }

      id = R.id.m_user_name;
      TextView mUserName = ViewBindings.findChildViewById(rootView, id);
      if (mUserName == null) {
        break missingId;
      }

      id = R.id.news_user_report;
      TextView newsUserReport = ViewBindings.findChildViewById(rootView, id);
      if (newsUserReport == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NewsActivityAddBlackBinding((LinearLayout) rootView, addBlackCase, addBlackSwitch, imgOfficeLabel, mUserAvatar, mUserDesc, mUserLabel, mUserName, newsUserReport, userInfo);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails here, when the binding is created, and not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
