/*
 * Binds the home_item_square_grid layout, whose ConstraintLayout root holds a SquareImageView and
 * a TextView. Both inflate overloads build the tree and hand it to bind, which resolves both
 * children by id before the private constructor runs. Callers therefore get either a binding with
 * both views set or a NullPointerException naming the first absent id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.dorlenia.common.widget.SquareImageView;

public final class HomeItemSquareGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView coverImg;

  @NonNull
  public final TextView tag;

  private HomeItemSquareGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView coverImg, @NonNull TextView tag) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemSquareGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemSquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only shapes the layout params. When
    // attachToParent is true the view is added by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_square_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemSquareGridBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // cover_img is checked before tag, so when both are missing the message names cover_img.
    missingId: {
      id = R.id.cover_img;
      SquareImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new HomeItemSquareGridBinding((ConstraintLayout) rootView, coverImg, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
