/*
 * Binds the about screen's layout: inflate builds the view tree and hands its root to bind, which
 * resolves the child views and wraps them with the root in one holder with final fields. Callers
 * reach the widgets through the public fields and the root through getRoot. A missing or wrongly
 * typed view stops bind with an exception, so a holder exists only for a layout whose views match
 * it.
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

/**
 * Binds the my_activity_about_norberex layout: fourteen required views plus the LinearLayout root.
 * Every field is non-null once an instance exists, because bind throws before building a
 * half-filled one.
 */
public final class MyActivityAboutNorberexBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, narrowing the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from norberexEmail: this one is a TextView found under the email id, that one a
   * TextIconLayout found under norberex_email.
   */
  @NonNull
  public final TextView email;

  @NonNull
  public final TextIconLayout goScore;

  @NonNull
  public final ImageView imgToolbarBack;

  @NonNull
  public final TextIconLayout layoutAgreement;

  @NonNull
  public final TextIconLayout layoutPrivacy;

  @NonNull
  public final TextIconLayout layoutPrivacyCore;

  @NonNull
  public final TextIconLayout mySettingAboutSdk;

  @NonNull
  public final TextIconLayout mySettingListInfo;

  @NonNull
  public final Toolbar tbTitleView;

  @NonNull
  public final TextIconLayout tlNewVersion;

  @NonNull
  public final TextView tvTitleSubject;

  @NonNull
  public final TextView versionNameTv;

  @NonNull
  public final TextIconLayout norberexEmail;

  @NonNull
  public final ImageView norberexLogo;

  private MyActivityAboutNorberexBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull TextIconLayout goScore, @NonNull ImageView imgToolbarBack,
      @NonNull TextIconLayout layoutAgreement, @NonNull TextIconLayout layoutPrivacy,
      @NonNull TextIconLayout layoutPrivacyCore, @NonNull TextIconLayout mySettingAboutSdk,
      @NonNull TextIconLayout mySettingListInfo, @NonNull Toolbar tbTitleView,
      @NonNull TextIconLayout tlNewVersion, @NonNull TextView tvTitleSubject,
      @NonNull TextView versionNameTv, @NonNull TextIconLayout norberexEmail,
      @NonNull ImageView norberexLogo) {
    this.rootView = rootView;
    this.email = email;
    this.goScore = goScore;
    this.imgToolbarBack = imgToolbarBack;
    this.layoutAgreement = layoutAgreement;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutPrivacyCore = layoutPrivacyCore;
    this.mySettingAboutSdk = mySettingAboutSdk;
    this.mySettingListInfo = mySettingListInfo;
    this.tbTitleView = tbTitleView;
    this.tlNewVersion = tlNewVersion;
    this.tvTitleSubject = tvTitleSubject;
    this.versionNameTv = versionNameTv;
    this.norberexEmail = norberexEmail;
    this.norberexLogo = norberexLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityAboutNorberexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root is inflated without parent layout
    // params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityAboutNorberexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand means bind always receives the
    // layout's own root rather than parent; the addView call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_about_norberex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityAboutNorberexBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups in the order of the constructor's parameters. id is reassigned before each
    // one, so after a break it names the absent view. For example, a layout lacking norberex_logo
    // fails on the last step after thirteen successful lookups.
    missingId: {
      id = R.id.email;
      // findChildViewById is generic, so the cast to TextView happens at this assignment: a view
      // of another type under this id throws ClassCastException instead of being treated as
      // missing.
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.go_score;
      TextIconLayout goScore = ViewBindings.findChildViewById(rootView, id);
      if (goScore == null) {
        break missingId;
      }

      id = R.id.img_toolbar_back;
      ImageView imgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarBack == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      TextIconLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      TextIconLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_privacy_core;
      TextIconLayout layoutPrivacyCore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyCore == null) {
        break missingId;
      }

      id = R.id.my_setting_about_sdk;
      TextIconLayout mySettingAboutSdk = ViewBindings.findChildViewById(rootView, id);
      if (mySettingAboutSdk == null) {
        break missingId;
      }

      id = R.id.my_setting_list_info;
      TextIconLayout mySettingListInfo = ViewBindings.findChildViewById(rootView, id);
      if (mySettingListInfo == null) {
        break missingId;
      }

      id = R.id.tb_title_view;
      // The field is the AppCompat Toolbar, so a layout that declares the platform
      // android.widget.Toolbar under tb_title_view fails here with ClassCastException rather than
      // breaking out.
      Toolbar tbTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleView == null) {
        break missingId;
      }

      id = R.id.tl_new_version;
      TextIconLayout tlNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tlNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_title_subject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (versionNameTv == null) {
        break missingId;
      }

      id = R.id.norberex_email;
      TextIconLayout norberexEmail = ViewBindings.findChildViewById(rootView, id);
      if (norberexEmail == null) {
        break missingId;
      }

      id = R.id.norberex_logo;
      ImageView norberexLogo = ViewBindings.findChildViewById(rootView, id);
      if (norberexLogo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast to LinearLayout still throws
      // ClassCastException if the layout's root element is some other view group.
      return new MyActivityAboutNorberexBinding((LinearLayout) rootView, email, goScore, imgToolbarBack,
          layoutAgreement, layoutPrivacy, layoutPrivacyCore, mySettingAboutSdk, mySettingListInfo,
          tbTitleView, tlNewVersion, tvTitleSubject, versionNameTv, norberexEmail, norberexLogo);
    }
    // getResourceName turns the id left by the break into its package:type/entry name; a layout
    // missing go_score, for example, yields a message ending in id/go_score after only the email
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes out of both inflate overloads unchanged, so inflating a mismatched
    // layout fails the same way as calling bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
