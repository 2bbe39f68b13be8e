/*
 * Holds typed references to the views of login_activity_find_password under a FrameLayout root:
 * email and phone inputs, the code field and its trigger, the country code, the find and next
 * controls, and the phone containers. inflate inflates the layout unattached, attaches it to the
 * parent only when asked, and then calls bind. bind resolves twelve child views by id and
 * constructs the binding, or throws naming the first id not found.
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

public final class LoginActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextInputEditText codeEt;

  @NonNull
  public final TextView countryCode;

  /**
   * Both emailEt and phoneEt are required, so the layout must hold both inputs whichever one is in
   * use.
   */
  @NonNull
  public final ClearEditText emailEt;

  /**
   * Typed as a plain View, so any view class carrying the email_line id satisfies bind.
   */
  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView findTv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout noPhoneLin;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final LinearLayout phoneLin;

  @NonNull
  public final View statusBar;

  private LoginActivityFindPasswordBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextInputEditText codeEt, @NonNull TextView countryCode,
      @NonNull ClearEditText emailEt, @NonNull View emailLine, @NonNull TextView findTv,
      @NonNull TextView getCodeTv, @NonNull Button next, @NonNull LinearLayout noPhoneLin,
      @NonNull ClearEditText phoneEt, @NonNull LinearLayout phoneLin, @NonNull View statusBar) {
    // The constructor only stores references; all null checks are done by bind before it is
    // called.
    this.rootView = rootView;
    this.close = close;
    this.codeEt = codeEt;
    this.countryCode = countryCode;
    this.emailEt = emailEt;
    this.emailLine = emailLine;
    this.findTv = findTv;
    this.getCodeTv = getCodeTv;
    this.next = next;
    this.noPhoneLin = noPhoneLin;
    this.phoneEt = phoneEt;
    this.phoneLin = phoneLin;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens afterwards via addView.
    View root = inflater.inflate(R.layout.login_activity_find_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // If code_et in the layout is not a TextInputEditText, the generic lookup fails with a
      // ClassCastException at this assignment instead of reaching the missing-id message.
      id = R.id.code_et;
      TextInputEditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.email_et;
      ClearEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_line;
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.find_tv;
      TextView findTv = ViewBindings.findChildViewById(rootView, id);
      if (findTv == null) {
        break missingId;
      }

      id = R.id.get_code_tv;
      TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no_phone_lin;
      LinearLayout noPhoneLin = ViewBindings.findChildViewById(rootView, id);
      if (noPhoneLin == null) {
        break missingId;
      }

      id = R.id.phone_et;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_lin;
      LinearLayout phoneLin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLin == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new LoginActivityFindPasswordBinding((FrameLayout) rootView, close, codeEt,
          countryCode, emailEt, emailLine, findTv, getCodeTv, next, noPhoneLin, phoneEt, phoneLin,
          statusBar);
    }
    // If email_et is absent, the search stops with id set to R.id.email_et, email_line and later
    // ids are never looked up, and the message gives email_et's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
