/*
 * Wraps the member-list layout in one object with typed fields: a SmartRefreshLayout root holding
 * an end TextView, a RecyclerView and an included header. Both inflate overloads end in bind,
 * which looks up each child by ID and fails with the missing view's resource name. bind can also
 * wrap a view that was inflated elsewhere.
 */
package com.dorlenia.topic.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.topic.R;

public final class CircleActivityMemberListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView endTv;

  /**
   * Nested binding for the included header, built by CircleItemMemberHeadBinding.bind from the
   * child found under ic_list_top.
   */
  @NonNull
  public final CircleItemMemberHeadBinding icListTop;

  @NonNull
  public final RecyclerView rv;

  /**
   * Same object as the private root, since bind casts rootView for both fields.
   */
  @NonNull
  public final SmartRefreshLayout smartRl;

  private CircleActivityMemberListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView endTv, @NonNull CircleItemMemberHeadBinding icListTop,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRl) {
    this.rootView = rootView;
    this.endTv = endTv;
    this.icListTop = icListTop;
    this.rv = rv;
    this.smartRl = smartRl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the lines below; with attachToParent true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.circle_activity_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityMemberListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // id is set before each lookup so that, if this lookup fails, the code after the block names
      // exactly this view; with several views missing, the first in this order is reported.
      id = R.id.ic_list_top;
      View icListTop = ViewBindings.findChildViewById(rootView, id);
      if (icListTop == null) {
        break missingId;
      }
      CircleItemMemberHeadBinding binding_icListTop = CircleItemMemberHeadBinding.bind(icListTop);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no lookup is needed; a root of another type
      // fails here with ClassCastException.
      SmartRefreshLayout smartRl = (SmartRefreshLayout) rootView;

      return new CircleActivityMemberListBinding((SmartRefreshLayout) rootView, endTv,
          binding_icListTop, rv, smartRl);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
