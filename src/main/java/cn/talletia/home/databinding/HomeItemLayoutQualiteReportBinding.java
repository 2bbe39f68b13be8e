/*
 * Wraps the layout home_item_layout_qualite_report, whose root is a single ImageView, in a typed
 * holder. Both inflate overloads end in bind. bind casts the root and stores it twice, as the root
 * and as ivQualityIcon.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemLayoutQualiteReportBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivQualityIcon;

  private HomeItemLayoutQualiteReportBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivQualityIcon) {
    this.rootView = rootView;
    this.ivQualityIcon = ivQualityIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutQualiteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutQualiteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets parent supply layout params,
    // and attaching is left to the next step. With attachToParent true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_layout_qualite_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutQualiteReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views, so the icon is the root itself. A root of any other type
    // fails here with a ClassCastException.
    ImageView ivQualityIcon = (ImageView) rootView;

    return new HomeItemLayoutQualiteReportBinding((ImageView) rootView, ivQualityIcon);
  }
}
