/*
 * Binds the home_item_z_paper layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * to its titleTv and hotCountTv text views. getRoot therefore returns LinearLayout, and bind casts
 * the root to that type. inflate routes every new tree through bind, which checks hot_count_tv,
 * then title_tv, and throws with the name of the first missing id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemZPaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotCountTv;

  @NonNull
  public final TextView titleTv;

  private HomeItemZPaperBinding(@NonNull LinearLayout rootView, @NonNull TextView hotCountTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hotCountTv = hotCountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemZPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemZPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true adds the view through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_z_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemZPaperBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // If both ids are missing, the first break leaves with id equal to hot_count_tv, so only that
    // name is reported.
    missingId: {
      id = R.id.hot_count_tv;
      TextView hotCountTv = ViewBindings.findChildViewById(rootView, id);
      if (hotCountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root of any other class, such as a ConstraintLayout, fails this cast with
      // ClassCastException.
      return new HomeItemZPaperBinding((LinearLayout) rootView, hotCountTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
