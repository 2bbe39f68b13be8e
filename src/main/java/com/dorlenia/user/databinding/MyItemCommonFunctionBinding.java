/*
 * Binds the my_item_common_function layout: an icon and a name label inside a LinearLayout root.
 * The root itself is also exposed as llFeatures. inflate creates the view and passes it to bind.
 * bind finds the two children by id, reuses the root for llFeatures, and throws on the first child
 * that is missing.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemCommonFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcFeatures;

  /**
   * llFeatures is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final TextView tvFeaturesName;

  private MyItemCommonFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcFeatures, @NonNull LinearLayout llFeatures,
      @NonNull TextView tvFeaturesName) {
    this.rootView = rootView;
    this.imgIcFeatures = imgIcFeatures;
    this.llFeatures = llFeatures;
    this.tvFeaturesName = tvFeaturesName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent-based layout parameters while leaving attachment to
    // the check below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_item_common_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemCommonFunctionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.img_ic_features;
      ImageView imgIcFeatures = ViewBindings.findChildViewById(rootView, id);
      if (imgIcFeatures == null) {
        break missingId;
      }

      // llFeatures is the root view itself, so it is taken by cast instead of by
      // findChildViewById, which searches only the root's children. No id check is needed for it.
      LinearLayout llFeatures = (LinearLayout) rootView;

      id = R.id.tv_features_name;
      TextView tvFeaturesName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesName == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once as llFeatures above. Both casts need a
      // LinearLayout root, otherwise a ClassCastException occurs before the missing-view path can
      // run.
      return new MyItemCommonFunctionBinding((LinearLayout) rootView, imgIcFeatures, llFeatures,
          tvFeaturesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
