/*
 * Binds R.layout.login_layout_bind_phone: a FrameLayout root with nine required views. These
 * include two LinearLayout containers, three Buttons and the module's own SrcScrollFrameLayout.
 * inflate builds the tree and forwards it to bind. bind resolves the nine views in a fixed order,
 * then hands them to the private constructor, which stores them in final fields. If any id is
 * absent, bind throws a NullPointerException carrying that id's resource name. getRoot returns the
 * root as a FrameLayout.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;
import com.dorlenia.login.wight.SrcScrollFrameLayout;

public final class LoginLayoutBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bindOtherPhone;

  @NonNull
  public final ImageView close;

  /**
   * hasPhoneLin and noPhoneLin are both required. Finding a view by id does not depend on its
   * visibility, so both must exist in the tree even if only one is shown.
   */
  @NonNull
  public final LinearLayout hasPhoneLin;

  /**
   * Typed as SrcScrollFrameLayout, so img_bg must be declared with that class in the layout; any
   * other class fails when bind assigns the lookup result.
   */
  @NonNull
  public final SrcScrollFrameLayout imgBg;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout noPhoneLin;

  @NonNull
  public final Button otherPhoneBtn;

  @NonNull
  public final TextView phoneNum;

  /**
   * Kept as a plain View, so it accepts whatever widget class the layout uses for status_bar.
   */
  @NonNull
  public final View statusBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LoginLayoutBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull Button bindOtherPhone, @NonNull ImageView close, @NonNull LinearLayout hasPhoneLin,
      @NonNull SrcScrollFrameLayout imgBg, @NonNull Button loginBtn,
      @NonNull LinearLayout noPhoneLin, @NonNull Button otherPhoneBtn, @NonNull TextView phoneNum,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.bindOtherPhone = bindOtherPhone;
    this.close = close;
    this.hasPhoneLin = hasPhoneLin;
    this.imgBg = imgBg;
    this.loginBtn = loginBtn;
    this.noPhoneLin = noPhoneLin;
    this.otherPhoneBtn = otherPhoneBtn;
    this.phoneNum = phoneNum;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the inflated FrameLayout, which bind
    // needs. Attaching is handled separately.
    View root = inflater.inflate(R.layout.login_layout_bind_phone, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then needs a non-null parent; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in alphabetical order from bind_other_phone to status_bar. If close and
    // phone_num are both absent, the message names close, since it comes first.
    missingId: {
      id = R.id.bind_other_phone;
      Button bindOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindOtherPhone == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.has_phone_lin;
      LinearLayout hasPhoneLin = ViewBindings.findChildViewById(rootView, id);
      if (hasPhoneLin == null) {
        break missingId;
      }

      id = R.id.img_bg;
      // The returned view is assigned to the SrcScrollFrameLayout local, so a view of another
      // class under img_bg throws ClassCastException here.
      SrcScrollFrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Resolved only within this layout's tree, even though the same id name is bound in the
      // reset-password binding.
      id = R.id.no_phone_lin;
      LinearLayout noPhoneLin = ViewBindings.findChildViewById(rootView, id);
      if (noPhoneLin == null) {
        break missingId;
      }

      id = R.id.other_phone_btn;
      Button otherPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherPhoneBtn == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached once all nine lookups succeeded; the cast throws ClassCastException unless the
      // root is a FrameLayout.
      return new LoginLayoutBindPhoneBinding((FrameLayout) rootView, bindOtherPhone, close,
          hasPhoneLin, imgBg, loginBtn, noPhoneLin, otherPhoneBtn, phoneNum, statusBar);
    }
    // id holds the last id tried before the break, which is the missing view's, and
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
