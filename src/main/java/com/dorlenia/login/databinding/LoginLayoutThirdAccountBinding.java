/*
 * Gives typed access to the login_layout_third_account layout: a LinearLayout root holding five
 * FrameLayout containers, each with a TextView of the same prefix (phone, qq, wechat, weibo and
 * zte). Inflation and binding form one path: inflate creates the view tree, and bind resolves all
 * ten children in a fixed order and passes them to the private constructor. The binding holds only
 * final references, so it always points at the views of the tree it was built from.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginLayoutThirdAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each *Lin container has a *Tv field with the same prefix. The two are found by separate id
   * lookups under the root, not through each other.
   */
  @NonNull
  public final FrameLayout phoneLin;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final FrameLayout qqLin;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final FrameLayout wechatLin;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final FrameLayout weiboLin;

  @NonNull
  public final TextView weiboTv;

  @NonNull
  public final FrameLayout zteLin;

  @NonNull
  public final TextView zteTv;

  private LoginLayoutThirdAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout phoneLin, @NonNull TextView phoneTv, @NonNull FrameLayout qqLin,
      @NonNull TextView qqTv, @NonNull FrameLayout wechatLin, @NonNull TextView wechatTv,
      @NonNull FrameLayout weiboLin, @NonNull TextView weiboTv, @NonNull FrameLayout zteLin,
      @NonNull TextView zteTv) {
    this.rootView = rootView;
    this.phoneLin = phoneLin;
    this.phoneTv = phoneTv;
    this.qqLin = qqLin;
    this.qqTv = qqTv;
    this.wechatLin = wechatLin;
    this.wechatTv = wechatTv;
    this.weiboLin = weiboLin;
    this.weiboTv = weiboTv;
    this.zteLin = zteLin;
    this.zteTv = zteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_layout_third_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutThirdAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Lookups run in field order, phone through zte, with each container checked before its text
    // view. If qq_tv and zte_lin were both absent, the exception would name qq_tv because it is
    // checked first.
    missingId: {
      id = R.id.phone_lin;
      // If a view is found under this id but has another type, the cast fails with
      // ClassCastException rather than reaching the missing-view path.
      FrameLayout phoneLin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLin == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.qq_lin;
      FrameLayout qqLin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (qqLin == null) {
        break missingId;
      }

      id = R.id.qq_tv;
      TextView qqTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.wechat_lin;
      FrameLayout wechatLin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatLin == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = R.id.weibo_lin;
      FrameLayout weiboLin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (weiboLin == null) {
        break missingId;
      }

      id = R.id.weibo_tv;
      TextView weiboTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weiboTv == null) {
        break missingId;
      }

      id = R.id.zte_lin;
      FrameLayout zteLin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (zteLin == null) {
        break missingId;
      }

      id = R.id.zte_tv;
      TextView zteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zteTv == null) {
        break missingId;
      }

      // The result is built only after all ten lookups succeed, so none of its fields is null.
      return new LoginLayoutThirdAccountBinding((LinearLayout) rootView, phoneLin, phoneTv, qqLin,
          qqTv, wechatLin, wechatTv, weiboLin, weiboTv, zteLin, zteTv);
    }
    // This runs only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
