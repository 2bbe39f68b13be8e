/*
 * Gives typed access to the common_fragment_home_topic_opt layout, whose root is a
 * JudgeNestedScrollView holding a FrameLayout layout_judge_recycle and a LinearLayout
 * layout_judge_scroll_top. The one-argument inflate delegates to the three-argument one, which
 * inflates detached, optionally adds the root to parent, and then hands it to bind. bind can also
 * be used alone on an already inflated view, and it fails fast when either child is absent.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;
import com.dorlenia.common.widget.scroll.JudgeNestedScrollView;

public final class CommonFragmentHomeTopicOptBinding implements ViewBinding {
  @NonNull
  private final JudgeNestedScrollView rootView;

  @NonNull
  public final FrameLayout layoutJudgeRecycle;

  @NonNull
  public final LinearLayout layoutJudgeScrollTop;

  private CommonFragmentHomeTopicOptBinding(@NonNull JudgeNestedScrollView rootView,
      @NonNull FrameLayout layoutJudgeRecycle, @NonNull LinearLayout layoutJudgeScrollTop) {
    this.rootView = rootView;
    this.layoutJudgeRecycle = layoutJudgeRecycle;
    this.layoutJudgeScrollTop = layoutJudgeScrollTop;
  }

  @Override
  @NonNull
  public JudgeNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentHomeTopicOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentHomeTopicOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_home_topic_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentHomeTopicOptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fields' order; the first null result ends the block, so the thrown
    // message names that view and later ids are never checked.
    missingId: {
      id = R.id.layout_judge_recycle;
      FrameLayout layoutJudgeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudgeRecycle == null) {
        break missingId;
      }

      id = R.id.layout_judge_scroll_top;
      LinearLayout layoutJudgeScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutJudgeScrollTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the view given to bind is not a
      // JudgeNestedScrollView.
      return new CommonFragmentHomeTopicOptBinding((JudgeNestedScrollView) rootView,
          layoutJudgeRecycle, layoutJudgeScrollTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
