/*
 * Turns the activity_account_security layout into an object holding its LinearLayout root and five
 * TextIconLayout rows. Both inflate overloads end in bind, which looks up each row by id in a
 * fixed order. It then either builds the instance with all five rows or throws naming the first id
 * it could not find. The single-argument inflate passes no parent and does not attach, so the root
 * is inflated without parent layout params.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.widget.TextIconLayout;
import com.dorlenia.user.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextIconLayout tilAccountSecurityLogout;

  @NonNull
  public final TextIconLayout tilAccountSecurityPhone;

  @NonNull
  public final TextIconLayout tilAccountSecurityQq;

  @NonNull
  public final TextIconLayout tilAccountSecurityWeibo;

  @NonNull
  public final TextIconLayout tilAccountSecurityWeixin;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull TextIconLayout tilAccountSecurityLogout,
      @NonNull TextIconLayout tilAccountSecurityPhone, @NonNull TextIconLayout tilAccountSecurityQq,
      @NonNull TextIconLayout tilAccountSecurityWeibo,
      @NonNull TextIconLayout tilAccountSecurityWeixin) {
    this.rootView = rootView;
    this.tilAccountSecurityLogout = tilAccountSecurityLogout;
    this.tilAccountSecurityPhone = tilAccountSecurityPhone;
    this.tilAccountSecurityQq = tilAccountSecurityQq;
    this.tilAccountSecurityWeibo = tilAccountSecurityWeibo;
    this.tilAccountSecurityWeixin = tilAccountSecurityWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and parent only
    // supplies its layout params; attaching happens by hand below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it was
    // looking for, and the lookups after it are never attempted.
    missingId: {
      id = R.id.til_account_security_logout;
      TextIconLayout tilAccountSecurityLogout = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountSecurityLogout == null) {
        break missingId;
      }

      id = R.id.til_account_security_phone;
      TextIconLayout tilAccountSecurityPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountSecurityPhone == null) {
        break missingId;
      }

      id = R.id.til_account_security_qq;
      TextIconLayout tilAccountSecurityQq = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountSecurityQq == null) {
        break missingId;
      }

      id = R.id.til_account_security_weibo;
      TextIconLayout tilAccountSecurityWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountSecurityWeibo == null) {
        break missingId;
      }

      id = R.id.til_account_security_weixin;
      TextIconLayout tilAccountSecurityWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountSecurityWeixin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all five rows were found.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, tilAccountSecurityLogout,
          tilAccountSecurityPhone, tilAccountSecurityQq, tilAccountSecurityWeibo,
          tilAccountSecurityWeixin);
    }
    // Example: with til_account_security_qq absent, the logout and phone lookups succeed, id stays
    // at the qq id, and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
