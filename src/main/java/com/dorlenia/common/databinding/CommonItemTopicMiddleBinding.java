/*
 * Gives typed access to the ten required child views of the common_item_topic_middle layout, so
 * callers use fields instead of repeated ID lookups. Both inflate overloads lead into bind, and
 * callers holding an already inflated root can call bind directly. bind looks up the children in a
 * fixed order and builds the object only when every one is found. The first missing child stops
 * the search and raises a NullPointerException that names its ID. Every field is final, so a
 * binding keeps the views that existed when bind ran.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.common.R;

public final class CommonItemTopicMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManagerArrow;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView topicTopManager;

  @NonNull
  public final RecyclerView topicTopUser;

  @NonNull
  public final TextView tvManagerApply;

  @NonNull
  public final TextView tvManagerList;

  @NonNull
  public final TextView tvUserList;

  /**
   * Private, so only bind creates instances, and only after all ten lookups have succeeded; every
   * public field is therefore non-null.
   */
  private CommonItemTopicMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivManagerArrow, @NonNull ImageView ivUserArrow, @NonNull View line,
      @NonNull LinearLayout llManager, @NonNull LinearLayout llUser,
      @NonNull RecyclerView topicTopManager, @NonNull RecyclerView topicTopUser,
      @NonNull TextView tvManagerApply, @NonNull TextView tvManagerList,
      @NonNull TextView tvUserList) {
    this.rootView = rootView;
    this.ivManagerArrow = ivManagerArrow;
    this.ivUserArrow = ivUserArrow;
    this.line = line;
    this.llManager = llManager;
    this.llUser = llUser;
    this.topicTopManager = topicTopManager;
    this.topicTopUser = topicTopUser;
    this.tvManagerApply = tvManagerApply;
    this.tvManagerList = tvManagerList;
    this.tvUserList = tvUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTopicMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTopicMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent with attach set to false so the parent's layout params apply to
    // the root. The view is then attached by hand below, and the returned root is the layout
    // itself rather than the parent that inflate would return with attach set to true.
    View root = inflater.inflate(R.layout.common_item_topic_middle, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTopicMiddleBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break the error message names the
    // exact view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw; success returns from inside.
    missingId: {
      id = R.id.iv_manager_arrow;
      // Searches the views below rootView for this ID; null means the inflated tree lacks it.
      ImageView ivManagerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_arrow;
      ImageView ivUserArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.topic_top_manager;
      RecyclerView topicTopManager = ViewBindings.findChildViewById(rootView, id);
      if (topicTopManager == null) {
        break missingId;
      }

      id = R.id.topic_top_user;
      RecyclerView topicTopUser = ViewBindings.findChildViewById(rootView, id);
      if (topicTopUser == null) {
        break missingId;
      }

      id = R.id.tv_manager_apply;
      TextView tvManagerApply = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerApply == null) {
        break missingId;
      }

      id = R.id.tv_manager_list;
      TextView tvManagerList = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerList == null) {
        break missingId;
      }

      id = R.id.tv_user_list;
      TextView tvUserList = ViewBindings.findChildViewById(rootView, id);
      if (tvUserList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so bind only suits views inflated from
      // this layout.
      return new CommonItemTopicMiddleBinding((LinearLayout) rootView, ivManagerArrow, ivUserArrow,
          line, llManager, llUser, topicTopManager, topicTopUser, tvManagerApply, tvManagerList,
          tvUserList);
    }
    // Turns the numeric ID into its full resource name for the message; if tv_user_list were the
    // missing view, the name would end in id/tv_user_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
