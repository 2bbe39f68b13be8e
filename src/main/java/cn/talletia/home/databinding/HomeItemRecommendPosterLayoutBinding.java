/*
 * Inflates or binds the recommend poster item layout and keeps typed references to its poster
 * banner and content container. Both inflate overloads finish in bind. It looks up the banner by
 * id among the root's children and throws a NullPointerException with the resource name if the
 * banner is missing. The root FrameLayout doubles as vsRecommendContent, so getRoot and that field
 * return the same view.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.youth.banner.Banner;

public final class HomeItemRecommendPosterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bRecommendPosterBanner;

  @NonNull
  public final FrameLayout vsRecommendContent;

  private HomeItemRecommendPosterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bRecommendPosterBanner, @NonNull FrameLayout vsRecommendContent) {
    this.rootView = rootView;
    this.bRecommendPosterBanner = bRecommendPosterBanner;
    this.vsRecommendContent = vsRecommendContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendPosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendPosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params. Attaching
    // happens through addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_poster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendPosterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The banner is the only looked-up child, so it is the only id the exception can report.
    missingId: {
      id = R.id.b_recommend_poster_banner;
      Banner bRecommendPosterBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bRecommendPosterBanner == null) {
        break missingId;
      }

      // The root serves as the content container with no id lookup. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout vsRecommendContent = (FrameLayout) rootView;

      return new HomeItemRecommendPosterLayoutBinding((FrameLayout) rootView,
          bRecommendPosterBanner, vsRecommendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
