/*
 * Binds the live_item_sel_gift_count layout, a FrameLayout root holding one TextView,
 * m_live_gift_count_txt. Inflate loads the layout and passes its root to bind, which is the only
 * place a binding is built.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.live.R;

public final class LiveItemSelGiftCountBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mLiveGiftCountTxt;

  private LiveItemSelGiftCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mLiveGiftCountTxt) {
    this.rootView = rootView;
    this.mLiveGiftCountTxt = mLiveGiftCountTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemSelGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemSelGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; the root is added to it afterwards
    // by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_sel_gift_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemSelGiftCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the text view is absent, control leaves the block and the exception message carries the
    // resource name of m_live_gift_count_txt.
    missingId: {
      id = R.id.m_live_gift_count_txt;
      TextView mLiveGiftCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (mLiveGiftCountTxt == null) {
        break missingId;
      }

      return new LiveItemSelGiftCountBinding((FrameLayout) rootView, mLiveGiftCountTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
