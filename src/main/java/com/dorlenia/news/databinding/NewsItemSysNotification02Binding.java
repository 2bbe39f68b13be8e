/*
 * Binds the news_item_sys_notification_02 layout: a LinearLayout root holding title, time and
 * detail-button text views, an inner LinearLayout, one image and three TextViewDrawable views, all
 * as final fields. Both inflate overloads end in bind, which resolves the eight children in a
 * fixed order, stops at the first absent one, and constructs the binding only when all are
 * present. The root has no separate field and is reached only through getRoot.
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

import com.dorlenia.common.widget.TextViewDrawable;
import com.dorlenia.news.R;

public final class NewsItemSysNotification02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mDetailBtn;

  @NonNull
  public final LinearLayout mDetailLayout;

  @NonNull
  public final ImageView mPaperImg;

  /**
   * mPaperTxt1 to mPaperTxt3 are typed TextViewDrawable, so the views under m_paper_txt_1 to
   * m_paper_txt_3 must be of that class; a view of another class there fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final TextViewDrawable mPaperTxt1;

  @NonNull
  public final TextViewDrawable mPaperTxt2;

  @NonNull
  public final TextViewDrawable mPaperTxt3;

  @NonNull
  public final TextView mTimeTxt;

  @NonNull
  public final TextView mTitleTxt;

  private NewsItemSysNotification02Binding(@NonNull LinearLayout rootView,
      @NonNull TextView mDetailBtn, @NonNull LinearLayout mDetailLayout,
      @NonNull ImageView mPaperImg, @NonNull TextViewDrawable mPaperTxt1,
      @NonNull TextViewDrawable mPaperTxt2, @NonNull TextViewDrawable mPaperTxt3,
      @NonNull TextView mTimeTxt, @NonNull TextView mTitleTxt) {
    this.rootView = rootView;
    this.mDetailBtn = mDetailBtn;
    this.mDetailLayout = mDetailLayout;
    this.mPaperImg = mPaperImg;
    this.mPaperTxt1 = mPaperTxt1;
    this.mPaperTxt2 = mPaperTxt2;
    this.mPaperTxt3 = mPaperTxt3;
    this.mTimeTxt = mTimeTxt;
    this.mTitleTxt = mTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSysNotification02Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSysNotification02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.news_item_sys_notification_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSysNotification02Binding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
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

      id = R.id.m_paper_img;
      ImageView mPaperImg = ViewBindings.findChildViewById(rootView, id);
      if (mPaperImg == null) {
        break missingId;
      }

      // Example: if m_paper_txt_2 is missing, id holds R.id.m_paper_txt_2 at the break, and
      // m_paper_txt_3, m_time_txt and m_title_txt are never searched.
      id = R.id.m_paper_txt_1;
      TextViewDrawable mPaperTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (mPaperTxt1 == null) {
        break missingId;
      }

      id = R.id.m_paper_txt_2;
      TextViewDrawable mPaperTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (mPaperTxt2 == null) {
        break missingId;
      }

      id = R.id.m_paper_txt_3;
      TextViewDrawable mPaperTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (mPaperTxt3 == null) {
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

      // The root is cast only after all eight lookups succeed, so a non-LinearLayout root surfaces
      // as ClassCastException and not as a missing-view error.
      return new NewsItemSysNotification02Binding((LinearLayout) rootView, mDetailBtn, mDetailLayout,
          mPaperImg, mPaperTxt1, mPaperTxt2, mPaperTxt3, mTimeTxt, mTitleTxt);
    }
    // getResourceName converts the failing id into its package:type/entry name; this runs only
    // when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
