/*
 * Binds layout_wish_card, a LinearLayout root that is also exposed as llWishCard. Beneath it, bind
 * finds a RecyclerView, four TextViews and a plain View by ID. inflate parses the resource,
 * attaches it if asked, then calls bind. bind casts the root, searches the six children in order,
 * and either throws with the first absent ID's name or builds the binding. All fields are final,
 * so the object does not follow later changes to the tree.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class LayoutWishCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llWishCard;

  @NonNull
  public final RecyclerView rvWishCard;

  @NonNull
  public final TextView tvAboutCard;

  @NonNull
  public final TextView tvActTime;

  @NonNull
  public final TextView tvActiveStatus;

  @NonNull
  public final TextView tvAward;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Stores references only; bind has already ruled out null for each one.
   */
  private LayoutWishCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWishCard, @NonNull RecyclerView rvWishCard,
      @NonNull TextView tvAboutCard, @NonNull TextView tvActTime,
      @NonNull TextView tvActiveStatus, @NonNull TextView tvAward, @NonNull View vLine) {
    this.rootView = rootView;
    this.llWishCard = llWishCard;
    this.rvWishCard = rvWishCard;
    this.tvAboutCard = tvAboutCard;
    this.tvActTime = tvActTime;
    this.tvActiveStatus = tvActiveStatus;
    this.tvAward = tvAward;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWishCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWishCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wish_card, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWishCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast precedes the searches, so a wrong root type fails here with ClassCastException,
      // not with the missing-ID message.
      LinearLayout llWishCard = (LinearLayout) rootView;

      // First of six lookups; for example, if rv_wish_card and tv_about_card exist but tv_act_time
      // does not, bind stops after the third search and the message names tv_act_time.
      id = R.id.rv_wish_card;
      RecyclerView rvWishCard = ViewBindings.findChildViewById(rootView, id);
      if (rvWishCard == null) {
        break missingId;
      }

      id = R.id.tv_about_card;
      TextView tvAboutCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutCard == null) {
        break missingId;
      }

      id = R.id.tv_act_time;
      TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActTime == null) {
        break missingId;
      }

      id = R.id.tv_active_status;
      TextView tvActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView fills both the root and llWishCard, so they are one object.
      return new LayoutWishCardBinding((LinearLayout) rootView, llWishCard, rvWishCard,
          tvAboutCard, tvActTime, tvActiveStatus, tvAward, vLine);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
