/*
 * Binds the three text views of the home_search_hot_list_item layout to final typed fields under a
 * LinearLayout root. Either inflate overload inflates the layout and ends in bind. bind looks the
 * children up in order, and throws with the first missing ID if any lookup returns null.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeSearchHotListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private HomeSearchHotListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLab,
      @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLab = tvLab;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done below instead, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_search_hot_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchHotListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // The order is tv_lab, tv_num, tv_title, and id keeps the ID being searched, so the first
    // absent one in that order is the one reported.
    missingId: {
      id = R.id.tv_lab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new HomeSearchHotListItemBinding((LinearLayout) rootView, tvLab, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
