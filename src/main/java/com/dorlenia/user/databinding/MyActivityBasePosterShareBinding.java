/*
 * Binds the poster-share layout, a FrameLayout root with eleven required children of mixed widget
 * types. inflate builds the tree and delegates to bind. bind checks the ids one at a time in
 * constructor order and returns a holder only when every one resolves. Any absent id ends bind
 * with a NullPointerException naming it, so code using the fields never receives null from them.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

public final class MyActivityBasePosterShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final HorizontalScrollView nsvView;

  @NonNull
  public final CardView poster;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tvShareCopy;

  @NonNull
  public final TextView tvShareFriend;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvShareWeibo;

  @NonNull
  public final TextView tvShareWeixin;

  /**
   * Typed as plain View, so any widget class under the view id satisfies this lookup, whereas the
   * other fields throw ClassCastException if the layout uses a class that does not match them.
   */
  @NonNull
  public final View view;

  private MyActivityBasePosterShareBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull HorizontalScrollView nsvView, @NonNull CardView poster,
      @NonNull LinearLayout shareLayout, @NonNull TextView tvShareCopy,
      @NonNull TextView tvShareFriend, @NonNull TextView tvShareQq, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWeibo, @NonNull TextView tvShareWeixin, @NonNull View view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.nsvView = nsvView;
    this.poster = poster;
    this.shareLayout = shareLayout;
    this.tvShareCopy = tvShareCopy;
    this.tvShareFriend = tvShareFriend;
    this.tvShareQq = tvShareQq;
    this.tvShareSave = tvShareSave;
    this.tvShareWeibo = tvShareWeibo;
    this.tvShareWeixin = tvShareWeixin;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityBasePosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityBasePosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent;
    // parent.addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_activity_base_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityBasePosterShareBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds exactly the id that came back
    // null, which the code after the block reports.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.nsv_view;
      HorizontalScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.poster;
      CardView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_share_copy;
      TextView tvShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCopy == null) {
        break missingId;
      }

      id = R.id.tv_share_friend;
      TextView tvShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      TextView tvShareSave = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_weibo;
      TextView tvShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeibo == null) {
        break missingId;
      }

      id = R.id.tv_share_weixin;
      TextView tvShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeixin == null) {
        break missingId;
      }

      // Like every lookup here, this searches only the root's descendants, so a view id placed on
      // the root FrameLayout itself would not be found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException otherwise.
      return new MyActivityBasePosterShareBinding((FrameLayout) rootView, cancel, nsvView, poster,
          shareLayout, tvShareCopy, tvShareFriend, tvShareQq, tvShareSave, tvShareWeibo,
          tvShareWeixin, view);
    }
    // Example: a layout without tv_share_qq passes six lookups and breaks on the seventh, and the
    // message ends with id/tv_share_qq in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
