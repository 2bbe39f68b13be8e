/*
 * Inflates or binds the list dynamic picture item layout and keeps typed references to its banner
 * and content container. Both inflate overloads end in bind, which finds the banner among the
 * root's children and throws a NullPointerException carrying the missing resource name if it is
 * absent. The root view is stored twice: once as the root and once as vDynamicContent.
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

public final class HomeItemRecommendListDynamicPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bDynamicBanner;

  @NonNull
  public final FrameLayout vDynamicContent;

  private HomeItemRecommendListDynamicPictureBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bDynamicBanner, @NonNull FrameLayout vDynamicContent) {
    this.rootView = rootView;
    this.bDynamicBanner = bDynamicBanner;
    this.vDynamicContent = vDynamicContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendListDynamicPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendListDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // params. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_list_dynamic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendListDynamicPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one child is looked up here, so the exception can only name b_dynamic_banner.
    missingId: {
      id = R.id.b_dynamic_banner;
      Banner bDynamicBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bDynamicBanner == null) {
        break missingId;
      }

      // The content container is the root FrameLayout itself, so no lookup is done. A root of any
      // other type fails this cast with a ClassCastException.
      FrameLayout vDynamicContent = (FrameLayout) rootView;

      return new HomeItemRecommendListDynamicPictureBinding((FrameLayout) rootView, bDynamicBanner,
          vDynamicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
