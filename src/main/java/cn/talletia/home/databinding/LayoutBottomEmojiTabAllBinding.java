/*
 * Binds the all-emoji tab layout, a FrameLayout holding one RecyclerView for the emoji list. bind
 * requires rv_all_emoji_list beneath the root, and getRoot returns the FrameLayout for the caller
 * to attach. No adapter or layout manager is set here, so callers configure the list through
 * rvAllEmojiList.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class LayoutBottomEmojiTabAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAllEmojiList;

  private LayoutBottomEmojiTabAllBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAllEmojiList) {
    this.rootView = rootView;
    this.rvAllEmojiList = rvAllEmojiList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomEmojiTabAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomEmojiTabAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that parent's layout params, while attaching waits
    // for the explicit addView below.
    View root = inflater.inflate(R.layout.layout_bottom_emoji_tab_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomEmojiTabAllBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView is absent, the break leaves id at R.id.rv_all_emoji_list and control
    // falls through to the throw.
    missingId: {
      id = R.id.rv_all_emoji_list;
      RecyclerView rvAllEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllEmojiList == null) {
        break missingId;
      }

      return new LayoutBottomEmojiTabAllBinding((FrameLayout) rootView, rvAllEmojiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
