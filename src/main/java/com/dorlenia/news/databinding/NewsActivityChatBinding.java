/*
 * Gives typed access to news_activity_chat: a LinearLayout root and 15 required child views,
 * including the message RecyclerView inside a SmartRefreshLayout, the input EditText, the send and
 * picker controls and a ViewPager with its indicator. inflate builds the layout and hands its root
 * to bind. bind resolves each child by id in a fixed order and either returns a binding whose
 * fields are all non-null or throws on the first id it cannot find. After that, callers work only
 * with the public fields and getRoot.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorlenia.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of news_activity_chat.
 */
public final class NewsActivityChatBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as the LinearLayout the layout file declares as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView ivBottomChange;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmj;

  @NonNull
  public final EditText newsChatEdit;

  @NonNull
  public final ImageView newsChatExpression;

  @NonNull
  public final ImageView newsChatExpression1;

  @NonNull
  public final ImageView newsChatPhoto;

  @NonNull
  public final ImageView newsChatPhoto1;

  @NonNull
  public final SmartRefreshLayout newsChatRefresh;

  @NonNull
  public final RecyclerView newsChatRv;

  @NonNull
  public final TextView newsChatSend;

  @NonNull
  public final RelativeLayout rlChatBottom;

  @NonNull
  public final TextView tvBottomSend;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked each
   * argument; the fields are final and never change after this.
   */
  private NewsActivityChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout indicator, @NonNull ImageView ivBottomChange, @NonNull LinearLayout llContent, @NonNull LinearLayout llEmj, @NonNull EditText newsChatEdit, @NonNull ImageView newsChatExpression, @NonNull ImageView newsChatExpression1, @NonNull ImageView newsChatPhoto, @NonNull ImageView newsChatPhoto1, @NonNull SmartRefreshLayout newsChatRefresh, @NonNull RecyclerView newsChatRv, @NonNull TextView newsChatSend, @NonNull RelativeLayout rlChatBottom, @NonNull TextView tvBottomSend, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBottomChange = ivBottomChange;
    this.llContent = llContent;
    this.llEmj = llEmj;
    this.newsChatEdit = newsChatEdit;
    this.newsChatExpression = newsChatExpression;
    this.newsChatExpression1 = newsChatExpression1;
    this.newsChatPhoto = newsChatPhoto;
    this.newsChatPhoto1 = newsChatPhoto1;
    this.newsChatRefresh = newsChatRefresh;
    this.newsChatRv = newsChatRv;
    this.newsChatSend = newsChatSend;
    this.rlChatBottom = rlChatBottom;
    this.tvBottomSend = tvBottomSend;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds the root to a container or
    // uses it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching during inflation would return
    // the parent instead of this layout's root. Adding the root afterwards keeps bind working on
    // the right view, and a null parent with attachToParent true throws a NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.news_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityChatBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that failed.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the constructor
    // call and reaches the throw below.
    missingId: {
      id = R.id.indicator;
      // The generic lookup casts to the declared type on assignment. An id that exists but belongs
      // to another view class throws ClassCastException here, not a missing-view error.
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_bottom_change;
      ImageView ivBottomChange = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomChange == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_emj;
      LinearLayout llEmj = ViewBindings.findChildViewById(rootView, id);
      if (llEmj == null) {
        break missingId;
      }

      id = R.id.news_chat_edit;
      EditText newsChatEdit = ViewBindings.findChildViewById(rootView, id);
      if (newsChatEdit == null) {
        break missingId;
      }

      id = R.id.news_chat_expression;
      ImageView newsChatExpression = ViewBindings.findChildViewById(rootView, id);
      if (newsChatExpression == null) {
        break missingId;
      }

      id = R.id.news_chat_expression1;
      ImageView newsChatExpression1 = ViewBindings.findChildViewById(rootView, id);
      if (newsChatExpression1 == null) {
        break missingId;
      }

      id = R.id.news_chat_photo;
      ImageView newsChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (newsChatPhoto == null) {
        break missingId;
      }

      id = R.id.news_chat_photo1;
      ImageView newsChatPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (newsChatPhoto1 == null) {
        break missingId;
      }

      id = R.id.news_chat_refresh;
      // The view under this id must be the SmartRefreshLayout class from the imported library, or
      // the assignment fails.
      SmartRefreshLayout newsChatRefresh = ViewBindings.findChildViewById(rootView, id);
      if (newsChatRefresh == null) {
        break missingId;
      }

      id = R.id.news_chat_rv;
      RecyclerView newsChatRv = ViewBindings.findChildViewById(rootView, id);
      if (newsChatRv == null) {
        break missingId;
      }

      id = R.id.news_chat_send;
      TextView newsChatSend = ViewBindings.findChildViewById(rootView, id);
      if (newsChatSend == null) {
        break missingId;
      }

      id = R.id.rl_chat_bottom;
      RelativeLayout rlChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlChatBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_send;
      TextView tvBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSend == null) {
        break missingId;
      }

      id = R.id.vp;
      // Last lookup; lookups run in this listed order, so when several ids are missing only the
      // first one is reported.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException before any binding is returned.
      return new NewsActivityChatBinding((LinearLayout) rootView, indicator, ivBottomChange, llContent, llEmj, newsChatEdit, newsChatExpression, newsChatExpression1, newsChatPhoto, newsChatPhoto1, newsChatRefresh, newsChatRv, newsChatSend, rlChatBottom, tvBottomSend, vp);
    }
    // Resolves the failing id to its full resource name, for example package:id/vp, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while the binding is created, so a layout lacking any required view fails at once
    // instead of failing later on first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
