/*
 * Inflates or wraps the settings screen layout and exposes typed references to its LinearLayout
 * root and fifteen children: a toolbar with a back image and title text, a logout TextView and
 * eleven TextIconLayout rows. inflate(inflater) passes a null parent and false to the full
 * inflate, which inflates the layout and hands the root to bind. bind finds the children by id one
 * after another and creates the binding only when all are present. Otherwise it throws, naming the
 * first absent child. The instance holds no other state.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.widget.TextIconLayout;
import com.dorlenia.user.R;

public final class MyActivityMySettingBinding implements ViewBinding {
  /**
   * This field is returned by getRoot() and typed LinearLayout, so the layout's top element must
   * be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgToolbarBack;

  @NonNull
  public final TextIconLayout mySettingAbout;

  @NonNull
  public final TextIconLayout mySettingAccountSecurity;

  @NonNull
  public final TextIconLayout mySettingBlacklist;

  @NonNull
  public final TextIconLayout mySettingCleanCache;

  @NonNull
  public final TextIconLayout mySettingEditInfo;

  @NonNull
  public final TextIconLayout mySettingFankui;

  @NonNull
  public final TextIconLayout mySettingLanguage;

  @NonNull
  public final TextView mySettingLogout;

  @NonNull
  public final TextIconLayout mySettingPlayer;

  @NonNull
  public final TextIconLayout mySettingPush;

  @NonNull
  public final TextIconLayout mySettingScan;

  @NonNull
  public final TextIconLayout mySettingTheme;

  /**
   * imgToolbarBack and tvTitleSubject are found by their own ids anywhere below the root, so they
   * resolve whether or not they sit inside this toolbar.
   */
  @NonNull
  public final Toolbar tbTitleView;

  @NonNull
  public final TextView tvTitleSubject;

  private MyActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgToolbarBack, @NonNull TextIconLayout mySettingAbout,
      @NonNull TextIconLayout mySettingAccountSecurity, @NonNull TextIconLayout mySettingBlacklist,
      @NonNull TextIconLayout mySettingCleanCache, @NonNull TextIconLayout mySettingEditInfo,
      @NonNull TextIconLayout mySettingFankui, @NonNull TextIconLayout mySettingLanguage,
      @NonNull TextView mySettingLogout, @NonNull TextIconLayout mySettingPlayer,
      @NonNull TextIconLayout mySettingPush, @NonNull TextIconLayout mySettingScan,
      @NonNull TextIconLayout mySettingTheme, @NonNull Toolbar tbTitleView,
      @NonNull TextView tvTitleSubject) {
    this.rootView = rootView;
    this.imgToolbarBack = imgToolbarBack;
    this.mySettingAbout = mySettingAbout;
    this.mySettingAccountSecurity = mySettingAccountSecurity;
    this.mySettingBlacklist = mySettingBlacklist;
    this.mySettingCleanCache = mySettingCleanCache;
    this.mySettingEditInfo = mySettingEditInfo;
    this.mySettingFankui = mySettingFankui;
    this.mySettingLanguage = mySettingLanguage;
    this.mySettingLogout = mySettingLogout;
    this.mySettingPlayer = mySettingPlayer;
    this.mySettingPush = mySettingPush;
    this.mySettingScan = mySettingScan;
    this.mySettingTheme = mySettingTheme;
    this.tbTitleView = tbTitleView;
    this.tvTitleSubject = tvTitleSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflated root receives matching layout params. Attachment is
    // left to addView, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_my_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityMySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The fifteen lookups run in declaration order and stop at the first null. For example, if
    // my_setting_logout were absent, the eight ids before it would resolve and id would be left at
    // R.id.my_setting_logout. The six after it, player through tv_title_subject, would never be
    // searched.
    missingId: {
      id = R.id.img_toolbar_back;
      ImageView imgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarBack == null) {
        break missingId;
      }

      id = R.id.my_setting_about;
      TextIconLayout mySettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (mySettingAbout == null) {
        break missingId;
      }

      id = R.id.my_setting_account_security;
      TextIconLayout mySettingAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (mySettingAccountSecurity == null) {
        break missingId;
      }

      id = R.id.my_setting_blacklist;
      TextIconLayout mySettingBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (mySettingBlacklist == null) {
        break missingId;
      }

      id = R.id.my_setting_clean_cache;
      TextIconLayout mySettingCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (mySettingCleanCache == null) {
        break missingId;
      }

      id = R.id.my_setting_edit_info;
      TextIconLayout mySettingEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (mySettingEditInfo == null) {
        break missingId;
      }

      id = R.id.my_setting_fankui;
      TextIconLayout mySettingFankui = ViewBindings.findChildViewById(rootView, id);
      if (mySettingFankui == null) {
        break missingId;
      }

      id = R.id.my_setting_language;
      TextIconLayout mySettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mySettingLanguage == null) {
        break missingId;
      }

      id = R.id.my_setting_logout;
      // my_setting_logout is looked up as a plain TextView, unlike the TextIconLayout rows around
      // it. Changing its widget type in the layout means changing this declaration and the field
      // type too, or the lookup throws ClassCastException.
      TextView mySettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (mySettingLogout == null) {
        break missingId;
      }

      id = R.id.my_setting_player;
      TextIconLayout mySettingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (mySettingPlayer == null) {
        break missingId;
      }

      id = R.id.my_setting_push;
      TextIconLayout mySettingPush = ViewBindings.findChildViewById(rootView, id);
      if (mySettingPush == null) {
        break missingId;
      }

      id = R.id.my_setting_scan;
      TextIconLayout mySettingScan = ViewBindings.findChildViewById(rootView, id);
      if (mySettingScan == null) {
        break missingId;
      }

      id = R.id.my_setting_theme;
      TextIconLayout mySettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (mySettingTheme == null) {
        break missingId;
      }

      id = R.id.tb_title_view;
      Toolbar tbTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title_subject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Argument order has to follow the constructor's
      // parameter list exactly, because eleven arguments share the type TextIconLayout and a
      // reordering would still compile while wiring rows to the wrong fields.
      return new MyActivityMySettingBinding((LinearLayout) rootView, imgToolbarBack, mySettingAbout,
          mySettingAccountSecurity, mySettingBlacklist, mySettingCleanCache, mySettingEditInfo,
          mySettingFankui, mySettingLanguage, mySettingLogout, mySettingPlayer, mySettingPush,
          mySettingScan, mySettingTheme, tbTitleView, tvTitleSubject);
    }
    // getResourceName maps the leftover id back to its resource name for the message. The
    // NullPointerException propagates unchanged to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
