/*
 * Binds the bind-phone layout: a LinearLayout root holding an EditText, an ImageView and three
 * TextViews. Both inflate overloads finish in bind, which finds the five children in order. It
 * constructs the holder only if all five are present, and otherwise throws with the resource name
 * of the first missing one.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

public final class MyActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBindPhoneNumber;

  @NonNull
  public final ImageView ivBindPhoneClean;

  @NonNull
  public final TextView tvBindPhoneAreaCode;

  @NonNull
  public final TextView tvBindPhoneInfo;

  @NonNull
  public final TextView tvBindPhoneTag;

  private MyActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBindPhoneNumber, @NonNull ImageView ivBindPhoneClean,
      @NonNull TextView tvBindPhoneAreaCode, @NonNull TextView tvBindPhoneInfo,
      @NonNull TextView tvBindPhoneTag) {
    this.rootView = rootView;
    this.etBindPhoneNumber = etBindPhoneNumber;
    this.ivBindPhoneClean = ivBindPhoneClean;
    this.tvBindPhoneAreaCode = tvBindPhoneAreaCode;
    this.tvBindPhoneInfo = tvBindPhoneInfo;
    this.tvBindPhoneTag = tvBindPhoneTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (attachToRoot is false), so the returned view is always the
    // layout root; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Example: with iv_bind_phone_clean absent, et_bind_phone_number resolves, the second lookup
    // breaks out with id still at iv_bind_phone_clean, and the three TextView lookups are skipped.
    missingId: {
      id = R.id.et_bind_phone_number;
      // The result is cast to EditText on assignment, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      EditText etBindPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBindPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_bind_phone_clean;
      ImageView ivBindPhoneClean = ViewBindings.findChildViewById(rootView, id);
      if (ivBindPhoneClean == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_area_code;
      TextView tvBindPhoneAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_info;
      TextView tvBindPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_tag;
      TextView tvBindPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneTag == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element is of
      // another type.
      return new MyActivityBindPhoneBinding((LinearLayout) rootView, etBindPhoneNumber,
          ivBindPhoneClean, tvBindPhoneAreaCode, tvBindPhoneInfo, tvBindPhoneTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
