/*
 * Wraps a layout whose whole content is a single TextView. inflate expands
 * R.layout.home_layout_vote_tag, and bind casts the root itself, so there is no child lookup that
 * could fail.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeLayoutVoteTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView tvVoteTag;

  private HomeLayoutVoteTagBinding(@NonNull TextView rootView, @NonNull TextView tvVoteTag) {
    this.rootView = rootView;
    this.tvVoteTag = tvVoteTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutVoteTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutVoteTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_vote_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutVoteTagBinding bind(@NonNull View rootView) {
    // The only failure paths here are this null check and the cast below, which throws
    // ClassCastException for a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvVoteTag = (TextView) rootView;

    return new HomeLayoutVoteTagBinding((TextView) rootView, tvVoteTag);
  }
}
