/*
 * Binds the live_video_float_window layout: a FrameLayout root with two image views and an inner
 * FrameLayout, all required. Both inflate overloads load the layout and delegate to bind, which
 * looks up the three children in order and constructs the binding. The fourth field,
 * floatingVideoContainer, is the root itself, so the binding exposes the same FrameLayout through
 * that field and through getRoot.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.live.R;

public final class LiveVideoFloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backFloatingView;

  @NonNull
  public final ImageView closeFloatingView;

  @NonNull
  public final FrameLayout floatingVideo;

  @NonNull
  public final FrameLayout floatingVideoContainer;

  private LiveVideoFloatWindowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backFloatingView, @NonNull ImageView closeFloatingView,
      @NonNull FrameLayout floatingVideo, @NonNull FrameLayout floatingVideoContainer) {
    this.rootView = rootView;
    this.backFloatingView = backFloatingView;
    this.closeFloatingView = closeFloatingView;
    this.floatingVideo = floatingVideo;
    this.floatingVideoContainer = floatingVideoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets this layout's root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_video_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoFloatWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the lookup in progress, so a break reports whichever of the three
    // children is missing first.
    missingId: {
      id = R.id.back_floating_view;
      ImageView backFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (backFloatingView == null) {
        break missingId;
      }

      id = R.id.close_floating_view;
      ImageView closeFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingView == null) {
        break missingId;
      }

      id = R.id.floating_video;
      FrameLayout floatingVideo = ViewBindings.findChildViewById(rootView, id);
      if (floatingVideo == null) {
        break missingId;
      }

      // The root view itself is the container.
      FrameLayout floatingVideoContainer = (FrameLayout) rootView;

      // The root argument and floatingVideoContainer refer to the same object, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new LiveVideoFloatWindowBinding((FrameLayout) rootView, backFloatingView,
          closeFloatingView, floatingVideo, floatingVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a failed lookup, never after the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
