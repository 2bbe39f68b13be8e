/*
 * Binds the goods label item, a FrameLayout wrapping one label text view. inflate creates the root
 * and passes it to bind, which requires tv_lab beneath it and returns a binding holding both.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeWorksDetailGoodsLabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ID among the root's descendants rather than the root itself, so the label must sit
   * inside the FrameLayout.
   */
  @NonNull
  public final TextView tvLab;

  private HomeWorksDetailGoodsLabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLab) {
    this.rootView = rootView;
    this.tvLab = tvLab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWorksDetailGoodsLabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWorksDetailGoodsLabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is null and attachToParent is true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_works_detail_goods_lab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWorksDetailGoodsLabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_lab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new HomeWorksDetailGoodsLabItemBinding((FrameLayout) rootView, tvLab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
