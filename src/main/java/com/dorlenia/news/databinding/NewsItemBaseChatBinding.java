/*
 * Binds the news_item_base_chat layout, a LinearLayout holding two TextViews and a ViewStub, into
 * typed fields, either after inflating it or from an existing view passed to bind. bind looks up
 * tv_error_tips, tv_send_time and vs_content in that order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.news.R;

public final class NewsItemBaseChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvSendTime;

  /**
   * Points at the stub itself. ViewStub.inflate replaces the stub in its parent, so content shown
   * in its place must be reached through the view that inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub vsContent;

  private NewsItemBaseChatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvErrorTips,
      @NonNull TextView tvSendTime, @NonNull ViewStub vsContent) {
    this.rootView = rootView;
    this.tvErrorTips = tvErrorTips;
    this.tvSendTime = tvSendTime;
    this.vsContent = vsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBaseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBaseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so bind always receives
    // the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.news_item_base_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Must run before vs_content is inflated, because an inflated stub is removed from the hierarchy
   * and the lookup would no longer find it.
   */
  @NonNull
  public static NewsItemBaseChatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.vs_content;
      ViewStub vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all three lookups succeed.
      return new NewsItemBaseChatBinding((LinearLayout) rootView, tvErrorTips, tvSendTime,
          vsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
