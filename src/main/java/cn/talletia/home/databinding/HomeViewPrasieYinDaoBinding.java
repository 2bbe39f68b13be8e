/*
 * Binds the layout whose FrameLayout root holds one SVGAImageView from the SVGA player library.
 * bind requires that single child; without it, a NullPointerException names the missing ID. A root
 * of any other type fails the FrameLayout cast.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class HomeViewPrasieYinDaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an SVGAImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView svg;

  private HomeViewPrasieYinDaoBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView svg) {
    this.rootView = rootView;
    this.svg = svg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewPrasieYinDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewPrasieYinDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The explicit addView runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_view_prasie_yin_dao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewPrasieYinDaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svg;
      SVGAImageView svg = ViewBindings.findChildViewById(rootView, id);
      if (svg == null) {
        break missingId;
      }

      return new HomeViewPrasieYinDaoBinding((FrameLayout) rootView, svg);
    }
    // With a single lookup, the only ID that can reach here is R.id.svg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
