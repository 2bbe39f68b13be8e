/*
 * Binds the follow-focus item layout. inflate builds R.layout.home_item_follow_focus and passes
 * the root to bind, which finds a FrameLayout, an avatar ImageView and a name TextView by id. It
 * stores them with the ConstraintLayout root. Binding throws a NullPointerException naming the
 * first missing id, so no partly filled binding is ever returned.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemFollowFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvUserName;

  private HomeItemFollowFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCircle, @NonNull ImageView ivUserAvatar,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flCircle = flCircle;
    this.ivUserAvatar = ivUserAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFollowFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFollowFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through the next addView call,
    // so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_follow_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFollowFocusBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides the error. If both fl_circle and tv_user_name were absent,
    // only fl_circle is reported, because the first null breaks out before the later lookups run.
    missingId: {
      id = R.id.fl_circle;
      FrameLayout flCircle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCircle == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a ConstraintLayout.
      return new HomeItemFollowFocusBinding((ConstraintLayout) rootView, flCircle, ivUserAvatar,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
