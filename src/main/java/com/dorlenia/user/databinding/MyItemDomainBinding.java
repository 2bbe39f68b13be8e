/*
 * Binds the my_item_domain layout: a selection image and two text views under a RelativeLayout
 * root. inflate creates the view and passes it to bind. bind looks up the three children in order
 * and throws on the first one it cannot find, so a returned binding always has all three fields
 * set.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemDomainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDomainSelected;

  @NonNull
  public final TextView tvDomainKey;

  @NonNull
  public final TextView tvDomainValue;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. tvDomainKey and
   * tvDomainValue share a type, so their argument order matters.
   */
  private MyItemDomainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDomainSelected, @NonNull TextView tvDomainKey,
      @NonNull TextView tvDomainValue) {
    this.rootView = rootView;
    this.ivDomainSelected = ivDomainSelected;
    this.tvDomainKey = tvDomainKey;
    this.tvDomainValue = tvDomainValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters without attaching, and the explicit addView below
    // does the attaching. Passing attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.my_item_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemDomainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Once a lookup returns null, the break jumps past the constructor. If iv_domain_selected and
    // tv_domain_key exist but tv_domain_value does not, the exception names tv_domain_value.
    missingId: {
      id = R.id.iv_domain_selected;
      ImageView ivDomainSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDomainSelected == null) {
        break missingId;
      }

      id = R.id.tv_domain_key;
      TextView tvDomainKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainKey == null) {
        break missingId;
      }

      id = R.id.tv_domain_value;
      TextView tvDomainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainValue == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A layout root of another type raises
      // ClassCastException here, after all three lookups have passed.
      return new MyItemDomainBinding((RelativeLayout) rootView, ivDomainSelected, tvDomainKey,
          tvDomainValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
