/*
 * Binds the four children of the home_nine_img_item layout, whose root is a FrameLayout, to final
 * typed fields. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * each child in order. bind returns a filled instance, or throws naming the first ID it could not
 * find.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.widget.SquareImageView;

public final class HomeNineImgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SquareImageView ivSquImg;

  @NonNull
  public final TextView tvLongImg;

  private HomeNineImgItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlay, @NonNull SquareImageView ivSquImg,
      @NonNull TextView tvLongImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.ivSquImg = ivSquImg;
    this.tvLongImg = tvLongImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNineImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNineImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params; the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.home_nine_img_item, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNineImgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is set before each lookup, so if iv_play and tv_long_img are both missing, the exception
    // names iv_play.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_squ_img;
      // The generic lookup casts to SquareImageView, so a view of another type under this ID
      // throws ClassCastException.
      SquareImageView ivSquImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSquImg == null) {
        break missingId;
      }

      id = R.id.tv_long_img;
      TextView tvLongImg = ViewBindings.findChildViewById(rootView, id);
      if (tvLongImg == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new HomeNineImgItemBinding((FrameLayout) rootView, ivImg, ivPlay, ivSquImg,
          tvLongImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
