/*
 * Gives typed access to the single userImg view of the common_item_user_circle_img layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which throws a NullPointerException
 * naming user_img if that child cannot be found.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonItemUserCircleImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userImg;

  private CommonItemUserCircleImgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userImg) {
    this.rootView = rootView;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemUserCircleImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemUserCircleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching happens explicitly below, so the returned root is the
    // layout and not the parent.
    View root = inflater.inflate(R.layout.common_item_user_circle_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemUserCircleImgBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; otherwise the method returns from
    // inside.
    missingId: {
      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // Casting to LinearLayout requires a root inflated from this layout.
      return new CommonItemUserCircleImgBinding((LinearLayout) rootView, userImg);
    }
    // With only one lookup, id can only be user_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
