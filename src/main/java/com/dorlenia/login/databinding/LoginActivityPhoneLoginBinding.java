/*
 * Binds a layout rooted at a FrameLayout to its plain child views and to three nested bindings for
 * included sub-layouts. inflate creates the view detached, attaches it on request, and calls bind.
 * bind resolves ten children by id in a fixed order. For each included layout, bind calls that
 * layout's own bind on the view it found. The holder is built only after every lookup and nested
 * bind has succeeded.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as plain View, so bind keeps whatever type sits at R.id.bg_view without casting.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView changeTv;

  /**
   * Holds the result of LoginLayoutCodeAndPasswordBinding.bind on the included view, not the view
   * itself.
   */
  @NonNull
  public final LoginLayoutCodeAndPasswordBinding includeCodeLogin;

  @NonNull
  public final LoginLayoutLastAccountBinding includeLastLogin;

  @NonNull
  public final LoginLayoutThirdAccountBinding includeThirdLogin;

  @NonNull
  public final CheckBox lastAgreementCb;

  @NonNull
  public final LinearLayout lastAgreementLl;

  @NonNull
  public final TextView lastAgreementTv;

  @NonNull
  public final RelativeLayout title;

  private LoginActivityPhoneLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull View bgView, @NonNull TextView changeTv,
      @NonNull LoginLayoutCodeAndPasswordBinding includeCodeLogin,
      @NonNull LoginLayoutLastAccountBinding includeLastLogin,
      @NonNull LoginLayoutThirdAccountBinding includeThirdLogin,
      @NonNull CheckBox lastAgreementCb, @NonNull LinearLayout lastAgreementLl,
      @NonNull TextView lastAgreementTv, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.bgView = bgView;
    this.changeTv = changeTv;
    this.includeCodeLogin = includeCodeLogin;
    this.includeLastLogin = includeLastLogin;
    this.includeThirdLogin = includeThirdLogin;
    this.lastAgreementCb = lastAgreementCb;
    this.lastAgreementLl = lastAgreementLl;
    this.lastAgreementTv = lastAgreementTv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; a true attachToParent requires a non-null parent
    // for the addView that follows.
    View root = inflater.inflate(R.layout.login_activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, the id is reported in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_view;
      // No cast is applied, so a view of any type with this id is accepted; only its absence
      // triggers the break.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.include_code_login;
      // The included layout is located as an untyped View and handed to the nested bind below.
      View includeCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeCodeLogin == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, bypassing the
      // missingId handler below, and the later lookups are skipped.
      LoginLayoutCodeAndPasswordBinding binding_includeCodeLogin = LoginLayoutCodeAndPasswordBinding.bind(includeCodeLogin);

      id = R.id.include_last_login;
      View includeLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeLastLogin == null) {
        break missingId;
      }
      LoginLayoutLastAccountBinding binding_includeLastLogin = LoginLayoutLastAccountBinding.bind(includeLastLogin);

      id = R.id.include_third_login;
      View includeThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeThirdLogin == null) {
        break missingId;
      }
      // This is the third and last nested bind; the agreement children and title are searched only
      // after all three includes have bound.
      LoginLayoutThirdAccountBinding binding_includeThirdLogin = LoginLayoutThirdAccountBinding.bind(includeThirdLogin);

      id = R.id.last_agreement_cb;
      CheckBox lastAgreementCb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (lastAgreementCb == null) {
        break missingId;
      }

      id = R.id.last_agreement_ll;
      LinearLayout lastAgreementLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastAgreementLl == null) {
        break missingId;
      }

      id = R.id.last_agreement_tv;
      TextView lastAgreementTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastAgreementTv == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when all nine earlier lookups and the three
      // nested binds succeeded.
      id = R.id.title;
      RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LoginActivityPhoneLoginBinding((FrameLayout) rootView, back, bgView, changeTv,
          binding_includeCodeLogin, binding_includeLastLogin, binding_includeThirdLogin,
          lastAgreementCb, lastAgreementLl, lastAgreementTv, title);
    }
    // id holds the last value assigned; for example, if change_tv is absent, id is R.id.change_tv
    // and none of the include ids are reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
