/*
 * Wraps the views of the live_dialog_user layout: a RelativeLayout root holding six text views,
 * two image views and two linear layouts, each exposed as a final public field. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated root to
 * bind. Both routes end in bind, which looks every view up and is the only caller of the private
 * constructor. A returned binding therefore always holds all ten children, and a layout missing
 * any of them fails with an exception instead.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.live.R;

public final class LiveDialogUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view that bind found beneath this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mLiveAtUserBtn;

  @NonNull
  public final TextView mLiveFensiTxt;

  @NonNull
  public final LinearLayout mLiveGuanzhuBtn;

  @NonNull
  public final ImageView mLiveGuanzhuImg;

  @NonNull
  public final TextView mLiveGuanzhuTxt;

  @NonNull
  public final TextView mLiveJubaoBtn;

  @NonNull
  public final TextView mLiveNameTxt;

  @NonNull
  public final ImageView mLiveUserImg;

  @NonNull
  public final LinearLayout mLiveUserLayout;

  @NonNull
  public final TextView mLiveZhuyeBtn;

  /**
   * Private, so bind is the sole path to an instance, and no field can be set to null or
   * reassigned later.
   */
  private LiveDialogUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView mLiveAtUserBtn,
      @NonNull TextView mLiveFensiTxt, @NonNull LinearLayout mLiveGuanzhuBtn,
      @NonNull ImageView mLiveGuanzhuImg, @NonNull TextView mLiveGuanzhuTxt,
      @NonNull TextView mLiveJubaoBtn, @NonNull TextView mLiveNameTxt,
      @NonNull ImageView mLiveUserImg, @NonNull LinearLayout mLiveUserLayout,
      @NonNull TextView mLiveZhuyeBtn) {
    this.rootView = rootView;
    this.mLiveAtUserBtn = mLiveAtUserBtn;
    this.mLiveFensiTxt = mLiveFensiTxt;
    this.mLiveGuanzhuBtn = mLiveGuanzhuBtn;
    this.mLiveGuanzhuImg = mLiveGuanzhuImg;
    this.mLiveGuanzhuTxt = mLiveGuanzhuTxt;
    this.mLiveJubaoBtn = mLiveJubaoBtn;
    this.mLiveNameTxt = mLiveNameTxt;
    this.mLiveUserImg = mLiveUserImg;
    this.mLiveUserLayout = mLiveUserLayout;
    this.mLiveZhuyeBtn = mLiveZhuyeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and the
    // caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params. Attaching is
    // done with addView so that bind always gets the inflated root itself rather than the parent.
    // When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.live_dialog_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the first view
    // that was not found, checked in field order.
    missingId: {
      id = R.id.m_live_at_user_btn;
      TextView mLiveAtUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLiveAtUserBtn == null) {
        break missingId;
      }

      id = R.id.m_live_fensi_txt;
      TextView mLiveFensiTxt = ViewBindings.findChildViewById(rootView, id);
      if (mLiveFensiTxt == null) {
        break missingId;
      }

      id = R.id.m_live_guanzhu_btn;
      LinearLayout mLiveGuanzhuBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLiveGuanzhuBtn == null) {
        break missingId;
      }

      id = R.id.m_live_guanzhu_img;
      ImageView mLiveGuanzhuImg = ViewBindings.findChildViewById(rootView, id);
      if (mLiveGuanzhuImg == null) {
        break missingId;
      }

      id = R.id.m_live_guanzhu_txt;
      TextView mLiveGuanzhuTxt = ViewBindings.findChildViewById(rootView, id);
      if (mLiveGuanzhuTxt == null) {
        break missingId;
      }

      id = R.id.m_live_jubao_btn;
      TextView mLiveJubaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLiveJubaoBtn == null) {
        break missingId;
      }

      id = R.id.m_live_name_txt;
      TextView mLiveNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (mLiveNameTxt == null) {
        break missingId;
      }

      id = R.id.m_live_user_img;
      ImageView mLiveUserImg = ViewBindings.findChildViewById(rootView, id);
      if (mLiveUserImg == null) {
        break missingId;
      }

      id = R.id.m_live_user_layout;
      LinearLayout mLiveUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLiveUserLayout == null) {
        break missingId;
      }

      id = R.id.m_live_zhuye_btn;
      TextView mLiveZhuyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLiveZhuyeBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type makes this cast throw
      // ClassCastException.
      return new LiveDialogUserBinding((RelativeLayout) rootView, mLiveAtUserBtn, mLiveFensiTxt,
          mLiveGuanzhuBtn, mLiveGuanzhuImg, mLiveGuanzhuTxt, mLiveJubaoBtn, mLiveNameTxt,
          mLiveUserImg, mLiveUserLayout, mLiveZhuyeBtn);
    }
    // For example, "Missing required view with ID: com.dorlenia.live:id/m_live_user_img".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
