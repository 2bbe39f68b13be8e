/*
 * Binds the login_activity_splash layout: a RelativeLayout root plus ten required descendant views
 * found by id, exposed as public final fields. inflate creates the view tree and hands it to bind.
 * bind looks up each view in a fixed order inside a labeled block. It either builds the binding
 * from all ten or, at the first missing one, leaves the block and throws with that id's resource
 * name.
 */
package com.dorlenia.zplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorlenia.zplus.R;

public final class LoginActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is non-null once bind succeeds, since bind refuses to construct the binding
   * if any lookup returns null.
   */
  @NonNull
  public final TextView defaultBtn;

  @NonNull
  public final ConstraintLayout defaultL;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ViewPager splashBanner;

  @NonNull
  public final TextView splashNum;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final CheckBox voiceCb;

  @NonNull
  public final LinearLayout voiceLin;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View voiceLine;

  private LoginActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBtn, @NonNull ConstraintLayout defaultL,
      @NonNull TextView defaultTv, @NonNull TextView skipTv, @NonNull ViewPager splashBanner,
      @NonNull TextView splashNum, @NonNull VideoView videoView, @NonNull CheckBox voiceCb,
      @NonNull LinearLayout voiceLin, @NonNull View voiceLine) {
    this.rootView = rootView;
    this.defaultBtn = defaultBtn;
    this.defaultL = defaultL;
    this.defaultTv = defaultTv;
    this.skipTv = skipTv;
    this.splashBanner = splashBanner;
    this.splashNum = splashNum;
    this.videoView = videoView;
    this.voiceCb = voiceCb;
    this.voiceLin = voiceLin;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the addView below adds the root
    // exactly once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from this label skips the return, so control reaches the error path with id still
    // holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported: if both skip_tv and
      // video_view are missing, the message names skip_tv.
      id = R.id.default_btn;
      TextView defaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.default_l;
      ConstraintLayout defaultL = ViewBindings.findChildViewById(rootView, id);
      if (defaultL == null) {
        break missingId;
      }

      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.splash_banner;
      ViewPager splashBanner = ViewBindings.findChildViewById(rootView, id);
      if (splashBanner == null) {
        break missingId;
      }

      id = R.id.splash_num;
      TextView splashNum = ViewBindings.findChildViewById(rootView, id);
      if (splashNum == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.voice_cb;
      CheckBox voiceCb = ViewBindings.findChildViewById(rootView, id);
      if (voiceCb == null) {
        break missingId;
      }

      id = R.id.voice_lin;
      LinearLayout voiceLin = ViewBindings.findChildViewById(rootView, id);
      if (voiceLin == null) {
        break missingId;
      }

      id = R.id.voice_line;
      View voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all ten lookups succeed; a root of another
      // type then fails with ClassCastException rather than the missing-view message.
      return new LoginActivitySplashBinding((RelativeLayout) rootView, defaultBtn, defaultL,
          defaultTv, skipTv, splashBanner, splashNum, videoView, voiceCb, voiceLin, voiceLine);
    }
    // getResourceName returns the package-qualified form, for example
    // com.dorlenia.zplus:id/skip_tv, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
