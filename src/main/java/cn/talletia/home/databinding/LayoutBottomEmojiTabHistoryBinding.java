/*
 * Wraps the emoji history layout, whose root view is itself a RecyclerView, so the root and
 * rvHistoryEmojiList are the same object. Both inflate overloads end in bind, and the one-argument
 * form inflates with no parent.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

public final class LayoutBottomEmojiTabHistoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHistoryEmojiList;

  private LayoutBottomEmojiTabHistoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHistoryEmojiList) {
    this.rootView = rootView;
    this.rvHistoryEmojiList = rvHistoryEmojiList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomEmojiTabHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomEmojiTabHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached every time. Attaching happens next and only when asked, so a
    // null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_emoji_tab_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomEmojiTabHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the root itself is cast, so a root of any other view type
    // throws ClassCastException.
    RecyclerView rvHistoryEmojiList = (RecyclerView) rootView;

    return new LayoutBottomEmojiTabHistoryBinding((RecyclerView) rootView, rvHistoryEmojiList);
  }
}
