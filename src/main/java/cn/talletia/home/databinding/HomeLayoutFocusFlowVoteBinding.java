/*
 * Wraps the home_layout_focus_flow_vote layout, whose root is itself a VoteView, so no child
 * lookups are needed. inflate creates the view and bind casts it. The same instance is exposed
 * both through getRoot and as vDynamicVoteLayout.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.dorlenia.common.widget.VoteView;

/**
 * 信息流投票部分布局绑定类
 */
public final class HomeLayoutFocusFlowVoteBinding implements ViewBinding {
  @NonNull
  private final VoteView rootView;

  @NonNull
  public final VoteView vDynamicVoteLayout;

  private HomeLayoutFocusFlowVoteBinding(@NonNull VoteView rootView,
      @NonNull VoteView vDynamicVoteLayout) {
    this.rootView = rootView;
    this.vDynamicVoteLayout = vDynamicVoteLayout;
  }

  @Override
  @NonNull
  public VoteView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFocusFlowVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFocusFlowVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_focus_flow_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFocusFlowVoteBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and there is no lookup here to fail on. Without this check, a
    // binding holding null would be returned instead of failing with an exception that names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root; the two fields differ only in name.
    VoteView vDynamicVoteLayout = (VoteView) rootView;

    return new HomeLayoutFocusFlowVoteBinding((VoteView) rootView, vDynamicVoteLayout);
  }
}
