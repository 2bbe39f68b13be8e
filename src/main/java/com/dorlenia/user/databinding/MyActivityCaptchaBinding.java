/*
 * Gives typed access to the my_activity_captcha layout, whose LinearLayout root holds a
 * RelativeLayout, an EditText, two TextViews, a plain view and an included toolbar. The inflate
 * overloads build the tree and pass it to bind, which checks six ids in order and throws for the
 * first one missing. The toolbar is found as an untyped view and wrapped by
 * MyToolbarLayoutBinding, so this binding holds a nested binding rather than a view for it.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout captcha;

  @NonNull
  public final TextView editCaptcha;

  /**
   * A nested binding for the included toolbar, so its children are reached through this object's
   * own fields.
   */
  @NonNull
  public final MyToolbarLayoutBinding layoutToolbar;

  @NonNull
  public final EditText myCaptcha;

  @NonNull
  public final TextView myGetCaptcha;

  @NonNull
  public final View view1;

  private MyActivityCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout captcha, @NonNull TextView editCaptcha,
      @NonNull MyToolbarLayoutBinding layoutToolbar, @NonNull EditText myCaptcha,
      @NonNull TextView myGetCaptcha, @NonNull View view1) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.editCaptcha = editCaptcha;
    this.layoutToolbar = layoutToolbar;
    this.myCaptcha = myCaptcha;
    this.myGetCaptcha = myGetCaptcha;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityCaptchaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.captcha;
      RelativeLayout captcha = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.edit_captcha;
      TextView editCaptcha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editCaptcha == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Kept as a plain View because it is only handed on as the root for
      // MyToolbarLayoutBinding.bind.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This runs before my_captcha and the later ids are looked up, so anything the nested bind
      // throws surfaces ahead of a missing-view error for those ids.
      MyToolbarLayoutBinding binding_layoutToolbar = MyToolbarLayoutBinding.bind(layoutToolbar);

      id = R.id.my_captcha;
      EditText myCaptcha = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myCaptcha == null) {
        break missingId;
      }

      id = R.id.my_get_captcha;
      TextView myGetCaptcha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myGetCaptcha == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is not cast, so any view class with this id is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast means bind accepts only trees whose top view is a LinearLayout.
      return new MyActivityCaptchaBinding((LinearLayout) rootView, captcha, editCaptcha,
          binding_layoutToolbar, myCaptcha, myGetCaptcha, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
