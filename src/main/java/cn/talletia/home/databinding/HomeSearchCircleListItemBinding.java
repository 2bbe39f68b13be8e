/*
 * Binds the photo and three text views of the home_search_circle_list_item layout to final typed
 * fields under a LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child in order, then returns an instance or throws naming the first
 * absent ID.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeSearchCircleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCirclePhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNum;

  private HomeSearchCircleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCirclePhoto, @NonNull TextView tvDesc, @NonNull TextView tvJoin,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCirclePhoto = ivCirclePhoto;
    this.tvDesc = tvDesc;
    this.tvJoin = tvJoin;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchCircleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchCircleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params. The
    // explicit add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_search_circle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchCircleListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Because id is reassigned before each search, a missing tv_join with tv_num also missing
    // reports tv_join, the earlier of the two.
    missingId: {
      id = R.id.iv_circle_photo;
      // Declaring the type at this assignment casts the result, so a non-ImageView under this ID
      // throws ClassCastException.
      ImageView ivCirclePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclePhoto == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeSearchCircleListItemBinding((LinearLayout) rootView, ivCirclePhoto, tvDesc,
          tvJoin, tvNum);
    }
    // getResourceName gives the failing ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
