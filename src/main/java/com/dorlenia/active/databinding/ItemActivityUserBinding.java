/*
 * Holds typed references to the views of the item_activity_user layout, a RelativeLayout root with
 * two images and two texts. Either inflate overload loads the layout and hands the root to bind.
 * bind can also be called directly on a view inflated elsewhere; it looks up each child by ID in a
 * fixed order and builds the holder only when all four are found. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class ItemActivityUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 参与用户的标签
   */
  @NonNull
  public final ImageView imgApplyUserLabel;

  /**
   * 参与用户的头像
   */
  @NonNull
  public final ImageView ivActivityUserAvatar;

  /**
   * 参与用户的用户名
   */
  @NonNull
  public final TextView tvActivityUserName;

  /**
   * 参与用户的描述
   */
  @NonNull
  public final TextView tvSubmitDesc;

  private ItemActivityUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgApplyUserLabel, @NonNull ImageView ivActivityUserAvatar,
      @NonNull TextView tvActivityUserName, @NonNull TextView tvSubmitDesc) {
    this.rootView = rootView;
    this.imgApplyUserLabel = imgApplyUserLabel;
    this.ivActivityUserAvatar = ivActivityUserAvatar;
    this.tvActivityUserName = tvActivityUserName;
    this.tvSubmitDesc = tvSubmitDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, so bind always receives the layout's own root. The addView below
    // does the attaching, and it throws NullPointerException when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.item_activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_apply_user_label;
      ImageView imgApplyUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgApplyUserLabel == null) {
        break missingId;
      }

      id = R.id.iv_activity_user_avatar;
      ImageView ivActivityUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_activity_user_name;
      TextView tvActivityUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityUserName == null) {
        break missingId;
      }

      id = R.id.tv_submit_desc;
      TextView tvSubmitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException, but only
      // after all four lookups succeed.
      return new ItemActivityUserBinding((RelativeLayout) rootView, imgApplyUserLabel,
          ivActivityUserAvatar, tvActivityUserName, tvSubmitDesc);
    }
    // Only a break reaches this line, so id names the first absent view in lookup order. If both
    // the avatar and the name are missing, the avatar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
