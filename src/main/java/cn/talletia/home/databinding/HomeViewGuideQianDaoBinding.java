/*
 * Binds the guide layout, whose FrameLayout root holds a RelativeLayout container and a bubble
 * text view. bind looks up the container before the text view. Both must be present under the
 * root, and the root must be a FrameLayout, or no binding is built. getRoot hands back the
 * FrameLayout for the caller to show or attach.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeViewGuideQianDaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mContainer;

  @NonNull
  public final TextView tvBubbleContent;

  private HomeViewGuideQianDaoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout mContainer, @NonNull TextView tvBubbleContent) {
    this.rootView = rootView;
    this.mContainer = mContainer;
    this.tvBubbleContent = tvBubbleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewGuideQianDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewGuideQianDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView right after inflation.
    View root = inflater.inflate(R.layout.home_view_guide_qian_dao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewGuideQianDaoBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, the break skips the return and id still holds the failed lookup's ID. For
    // example, a missing m_container throws before tv_bubble_content is searched.
    missingId: {
      id = R.id.m_container;
      RelativeLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
        break missingId;
      }

      id = R.id.tv_bubble_content;
      TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleContent == null) {
        break missingId;
      }

      return new HomeViewGuideQianDaoBinding((FrameLayout) rootView, mContainer, tvBubbleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
