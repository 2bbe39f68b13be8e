/*
 * Holds typed references to the views of login_activity_bind_phone under a FrameLayout root,
 * including the phone and code inputs, the country code label, the login buttons and both phone
 * containers. inflate inflates the layout unattached, attaches it to the parent only on request,
 * and hands the root to bind. bind resolves fourteen child views by id in alphabetical id order
 * and constructs the binding, or throws naming the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;

public final class LoginActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText codeEt;

  @NonNull
  public final Button codeLoginBtn;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView getCodeTv;

  /**
   * Both this and noPhoneLin are required, so the layout must contain each of them whichever one
   * is visible.
   */
  @NonNull
  public final LinearLayout hasPhoneLin;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout noPhoneLin;

  @NonNull
  public final Button otherPhoneBtn;

  /**
   * This is a ClearEditText while codeEt is a TextInputEditText. Because the lookup is generic, a
   * class mismatch in the layout surfaces as a ClassCastException at assignment rather than as a
   * missing id.
   */
  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView phoneTv;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View statusBar;

  private LoginActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreementTv, @NonNull ImageView close,
      @NonNull TextInputEditText codeEt, @NonNull Button codeLoginBtn,
      @NonNull TextView countryCode, @NonNull TextView getCodeTv,
      @NonNull LinearLayout hasPhoneLin, @NonNull Button loginBtn,
      @NonNull LinearLayout noPhoneLin, @NonNull Button otherPhoneBtn,
      @NonNull ClearEditText phoneEt, @NonNull TextView phoneNum, @NonNull TextView phoneTv,
      @NonNull View statusBar) {
    // The constructor only stores references; every null check happens in bind, its only caller.
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.close = close;
    this.codeEt = codeEt;
    this.codeLoginBtn = codeLoginBtn;
    this.countryCode = countryCode;
    this.getCodeTv = getCodeTv;
    this.hasPhoneLin = hasPhoneLin;
    this.loginBtn = loginBtn;
    this.noPhoneLin = noPhoneLin;
    this.otherPhoneBtn = otherPhoneBtn;
    this.phoneEt = phoneEt;
    this.phoneNum = phoneNum;
    this.phoneTv = phoneTv;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens afterwards via addView.
    View root = inflater.inflate(R.layout.login_activity_bind_phone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreement_tv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code_et;
      TextInputEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_login_btn;
      Button codeLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeLoginBtn == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.has_phone_lin;
      LinearLayout hasPhoneLin = ViewBindings.findChildViewById(rootView, id);
      if (hasPhoneLin == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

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

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new LoginActivityBindPhoneBinding((FrameLayout) rootView, agreementTv, close, codeEt,
          codeLoginBtn, countryCode, getCodeTv, hasPhoneLin, loginBtn, noPhoneLin, otherPhoneBtn,
          phoneEt, phoneNum, phoneTv, statusBar);
    }
    // If phone_et is missing, id still equals R.id.phone_et, the lookups for phone_num through
    // status_bar never run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
