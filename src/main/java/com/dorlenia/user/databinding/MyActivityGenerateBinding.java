/*
 * Binds the my_activity_generate layout, a FrameLayout root holding a cancel text, a horizontal
 * scroller, two LinearLayouts, six share text views, a plain view and five included layouts. bind
 * resolves sixteen ids one after another. The five includes are found as plain views, and each is
 * wrapped by its own binding class; CommonItemShareUserInfoBinding comes from the common module's
 * package. The inflate overloads only create the tree and delegate to bind. The first id that
 * cannot be found aborts binding with a NullPointerException naming it, so a partly filled
 * instance is never returned.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.databinding.CommonItemShareUserInfoBinding;
import com.dorlenia.user.R;

public final class MyActivityGenerateBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Fields typed as bindings hold included layouts; their inner views are reached through those
   * bindings, not through this class.
   */
  @NonNull
  public final MyActivityPosterInviteBinding layoutPosterInvite;

  @NonNull
  public final MyActivityPosterLuckBinding layoutPosterLuck;

  @NonNull
  public final MyItemSharePosterBinding layoutPosterShare;

  @NonNull
  public final MyActivityPosterTopicBinding layoutPosterTopic;

  /**
   * Its binding class is in the common module's package, while the id used to find its root is
   * this module's R.id.layout_poster_user_share.
   */
  @NonNull
  public final CommonItemShareUserInfoBinding layoutPosterUserShare;

  @NonNull
  public final HorizontalScrollView nsvView;

  @NonNull
  public final LinearLayout poster;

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
   * Typed as plain View, so any view class carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Seventeen arguments in a fixed order that the call at the end of bind must follow. Many share
   * the TextView type, so a swapped pair would still compile.
   */
  private MyActivityGenerateBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull MyActivityPosterInviteBinding layoutPosterInvite,
      @NonNull MyActivityPosterLuckBinding layoutPosterLuck,
      @NonNull MyItemSharePosterBinding layoutPosterShare,
      @NonNull MyActivityPosterTopicBinding layoutPosterTopic,
      @NonNull CommonItemShareUserInfoBinding layoutPosterUserShare,
      @NonNull HorizontalScrollView nsvView, @NonNull LinearLayout poster,
      @NonNull LinearLayout shareLayout, @NonNull TextView tvShareCopy,
      @NonNull TextView tvShareFriend, @NonNull TextView tvShareQq, @NonNull TextView tvShareSave,
      @NonNull TextView tvShareWeibo, @NonNull TextView tvShareWeixin, @NonNull View view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.layoutPosterInvite = layoutPosterInvite;
    this.layoutPosterLuck = layoutPosterLuck;
    this.layoutPosterShare = layoutPosterShare;
    this.layoutPosterTopic = layoutPosterTopic;
    this.layoutPosterUserShare = layoutPosterUserShare;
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
  public static MyActivityGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true. parent then only supplies layout params,
    // and the call returns the inflated root that bind needs. Attaching happens below, and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.my_activity_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityGenerateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return and reaches the throw, reporting
    // whichever id was set last.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_poster_invite;
      // The include is null-checked before its binding's bind runs, so a missing include is
      // reported under its own id here.
      View layoutPosterInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterInvite == null) {
        break missingId;
      }
      // An exception thrown by this nested bind escapes directly, and the ids after it are never
      // looked up.
      MyActivityPosterInviteBinding binding_layoutPosterInvite =
          MyActivityPosterInviteBinding.bind(layoutPosterInvite);

      id = R.id.layout_poster_luck;
      View layoutPosterLuck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterLuck == null) {
        break missingId;
      }
      MyActivityPosterLuckBinding binding_layoutPosterLuck =
          MyActivityPosterLuckBinding.bind(layoutPosterLuck);

      id = R.id.layout_poster_share;
      View layoutPosterShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterShare == null) {
        break missingId;
      }
      MyItemSharePosterBinding binding_layoutPosterShare =
          MyItemSharePosterBinding.bind(layoutPosterShare);

      id = R.id.layout_poster_topic;
      View layoutPosterTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterTopic == null) {
        break missingId;
      }
      MyActivityPosterTopicBinding binding_layoutPosterTopic =
          MyActivityPosterTopicBinding.bind(layoutPosterTopic);

      id = R.id.layout_poster_user_share;
      View layoutPosterUserShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosterUserShare == null) {
        break missingId;
      }
      CommonItemShareUserInfoBinding binding_layoutPosterUserShare =
          CommonItemShareUserInfoBinding.bind(layoutPosterUserShare);

      id = R.id.nsv_view;
      HorizontalScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
      if (nsvView == null) {
        break missingId;
      }

      id = R.id.poster;
      LinearLayout poster = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order follows the constructor: the FrameLayout root, then cancel and the five
      // include bindings, then the remaining views in field order.
      return new MyActivityGenerateBinding((FrameLayout) rootView, cancel, binding_layoutPosterInvite, binding_layoutPosterLuck, binding_layoutPosterShare, binding_layoutPosterTopic, binding_layoutPosterUserShare, nsvView, poster, shareLayout, tvShareCopy, tvShareFriend, tvShareQq, tvShareSave, tvShareWeibo, tvShareWeixin, view);
    }
    // The numeric id is turned into its package:type/entry name, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
