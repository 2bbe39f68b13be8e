/*
 * Binds the news_item_sys_notification_01 layout: a LinearLayout root holding title, time, content
 * and detail-button text views plus an inner LinearLayout, all as final fields. Inflating and
 * binding both go through bind, which resolves the five children in a fixed order and constructs
 * the instance only when each is found. The root has no separate field and is reached only through
 * getRoot.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.news.R;

public final class NewsItemSysNotification01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mContentTxt;

  @NonNull
  public final TextView mDetailBtn;

  /**
   * Found by a search below the root, so it is a different view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout mDetailLayout;

  @NonNull
  public final TextView mTimeTxt;

  @NonNull
  public final TextView mTitleTxt;

  private NewsItemSysNotification01Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mContentTxt, @NonNull TextView mDetailBtn,
      @NonNull LinearLayout mDetailLayout, @NonNull TextView mTimeTxt,
      @NonNull TextView mTitleTxt) {
    this.rootView = rootView;
    this.mContentTxt = mContentTxt;
    this.mDetailBtn = mDetailBtn;
    this.mDetailLayout = mDetailLayout;
    this.mTimeTxt = mTimeTxt;
    this.mTitleTxt = mTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSysNotification01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSysNotification01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the manual attach below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_sys_notification_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSysNotification01Binding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.m_content_txt;
      TextView mContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (mContentTxt == null) {
        break missingId;
      }

      // Example: with m_content_txt found and m_detail_btn missing, the break leaves id at
      // R.id.m_detail_btn, and the three remaining lookups are skipped.
      id = R.id.m_detail_btn;
      TextView mDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (mDetailBtn == null) {
        break missingId;
      }

      id = R.id.m_detail_layout;
      LinearLayout mDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDetailLayout == null) {
        break missingId;
      }

      id = R.id.m_time_txt;
      TextView mTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTxt == null) {
        break missingId;
      }

      id = R.id.m_title_txt;
      TextView mTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTxt == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all five lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new NewsItemSysNotification01Binding((LinearLayout) rootView, mContentTxt, mDetailBtn,
          mDetailLayout, mTimeTxt, mTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
