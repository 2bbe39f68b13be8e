/*
 * Resolves the views of the news_fragment_news layout into typed public fields in one pass.
 * Callers either inflate the layout through inflate, which then calls bind, or pass an already
 * inflated hierarchy straight to bind. bind checks eleven ids in a fixed order and hands the
 * ic_top subtree to NewsItemTopBinding.bind. It builds the instance only after every step
 * succeeds, so a caller never receives a partly filled binding. The first absent id stops the
 * chain and is reported by resource name in a NullPointerException.
 */
package com.dorlenia.news.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.dorlenia.news.R;

public final class NewsFragmentNewsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and returned by getRoot; bind casts the view it was
   * given, so this is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNotification;

  /**
   * Holds a nested binding rather than a plain view, so the children of the ic_top subtree are
   * reached through NewsItemTopBinding instead of through this class.
   */
  @NonNull
  public final NewsItemTopBinding icTop;

  @NonNull
  public final ImageView imgCloseTips;

  @NonNull
  public final ImageView ivReadMsg;

  @NonNull
  public final ImageView newsChat;

  @NonNull
  public final SmartRefreshLayout newsChatRefresh;

  @NonNull
  public final ConstraintLayout newsHeader;

  @NonNull
  public final SwipeRecyclerView rvBaseList;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes here.
   */
  private NewsFragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintNotification, @NonNull NewsItemTopBinding icTop,
      @NonNull ImageView imgCloseTips, @NonNull ImageView ivReadMsg, @NonNull ImageView newsChat,
      @NonNull SmartRefreshLayout newsChatRefresh, @NonNull ConstraintLayout newsHeader,
      @NonNull SwipeRecyclerView rvBaseList, @NonNull TextView tvGoSetting,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.constraintNotification = constraintNotification;
    this.icTop = icTop;
    this.imgCloseTips = imgCloseTips;
    this.ivReadMsg = ivReadMsg;
    this.newsChat = newsChat;
    this.newsChatRefresh = newsChatRefresh;
    this.newsHeader = newsHeader;
    this.rvBaseList = rvBaseList;
    this.tvGoSetting = tvGoSetting;
    this.tvNewsTitle = tvNewsTitle;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, or parent.addView throws a
   * NullPointerException. A parent passed with attachToParent false is still used by the inflater
   * to build layout params for the root, but the root is not added to it.
   */
  @NonNull
  public static NewsFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the root by hand afterwards, so the view given to
    // bind is the layout's own root and not the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.news_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraint_notification;
      ConstraintLayout constraintNotification = ViewBindings.findChildViewById(rootView, id);
      if (constraintNotification == null) {
        break missingId;
      }

      // Looked up only as a View because its contents are bound by NewsItemTopBinding.bind below;
      // an exception thrown inside that call leaves this method directly instead of going through
      // the missing-id message.
      id = R.id.ic_top;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      NewsItemTopBinding binding_icTop = NewsItemTopBinding.bind(icTop);

      id = R.id.img_close_tips;
      ImageView imgCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseTips == null) {
        break missingId;
      }

      id = R.id.iv_read_msg;
      ImageView ivReadMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMsg == null) {
        break missingId;
      }

      id = R.id.news_chat;
      ImageView newsChat = ViewBindings.findChildViewById(rootView, id);
      if (newsChat == null) {
        break missingId;
      }

      id = R.id.news_chat_refresh;
      SmartRefreshLayout newsChatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsChatRefresh == null) {
        break missingId;
      }

      id = R.id.news_header;
      ConstraintLayout newsHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsHeader == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      SwipeRecyclerView rvBaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type gets this far only after all
      // lookups pass, and then fails with a ClassCastException.
      return new NewsFragmentNewsBinding((LinearLayout) rootView, constraintNotification,
          binding_icTop, imgCloseTips, ivReadMsg, newsChat, newsChatRefresh, newsHeader, rvBaseList,
          tvGoSetting, tvNewsTitle, tvOpen);
    }
    // id still holds the value set just before the failed lookup. For example, if ic_top is
    // absent, the message names ic_top in the package:id/name form returned by getResourceName,
    // even though constraint_notification was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
