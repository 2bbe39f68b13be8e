/*
 * Gives typed access to the my_activity_domain_switch layout: two buttons, a text input, a
 * RecyclerView list and a TextView under a LinearLayout root. Both inflate overloads inflate the
 * layout without attaching and then call bind. bind finds the five views in a fixed order and
 * builds the binding only if every one exists; otherwise it throws for the first id that is
 * absent.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyActivityDomainSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDomainAdd;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etDomainInput;

  @NonNull
  public final RecyclerView rvDomainList;

  @NonNull
  public final TextView tvH5Md5File;

  /**
   * Private, so only bind creates instances, after checking each argument for null.
   */
  private MyActivityDomainSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDomainAdd, @NonNull Button btnSure, @NonNull EditText etDomainInput,
      @NonNull RecyclerView rvDomainList, @NonNull TextView tvH5Md5File) {
    this.rootView = rootView;
    this.btnDomainAdd = btnDomainAdd;
    this.btnSure = btnSure;
    this.etDomainInput = etDomainInput;
    this.rvDomainList = rvDomainList;
    this.tvH5Md5File = tvH5Md5File;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityDomainSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityDomainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_domain_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityDomainSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_domain_add;
      // Checked first, so the error names btn_domain_add when it and later ids are all missing.
      Button btnDomainAdd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDomainAdd == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_domain_input;
      // A view with this id that is not an EditText throws ClassCastException here rather than
      // reaching the missing-view path.
      EditText etDomainInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDomainInput == null) {
        break missingId;
      }

      id = R.id.rv_domain_list;
      RecyclerView rvDomainList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDomainList == null) {
        break missingId;
      }

      id = R.id.tv_h5_md5_file;
      TextView tvH5Md5File = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvH5Md5File == null) {
        break missingId;
      }

      // The root cast means bind accepts only trees whose top view is a LinearLayout.
      return new MyActivityDomainSwitchBinding((LinearLayout) rootView, btnDomainAdd, btnSure,
          etDomainInput, rvDomainList, tvH5Md5File);
    }
    // For example, a tree with both buttons and the input but no rv_domain_list reaches this point
    // with rv_domain_list's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
