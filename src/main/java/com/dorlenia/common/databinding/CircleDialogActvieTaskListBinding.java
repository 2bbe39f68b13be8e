/*
 * Wraps the circle_dialog_actvie_task_list layout, whose root is a LinearLayout, in typed
 * references to closeImg, dayTaskListNameTv and integralList. Either inflate method creates the
 * views and hands the root to bind, which finds each child by id in order and builds the instance
 * only when all three are present.
 */
package com.dorlenia.common.databinding;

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

import com.dorlenia.common.R;

public final class CircleDialogActvieTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView dayTaskListNameTv;

  @NonNull
  public final TextView integralList;

  private CircleDialogActvieTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView dayTaskListNameTv,
      @NonNull TextView integralList) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.dayTaskListNameTv = dayTaskListNameTv;
    this.integralList = integralList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDialogActvieTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDialogActvieTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_dialog_actvie_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDialogActvieTaskListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id,
    // skipping the constructor; e.g. if close_img is found but day_task_list_name_tv is not, the
    // error names day_task_list_name_tv and integral_list is never searched.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.day_task_list_name_tv;
      TextView dayTaskListNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskListNameTv == null) {
        break missingId;
      }

      id = R.id.integral_list;
      TextView integralList = ViewBindings.findChildViewById(rootView, id);
      if (integralList == null) {
        break missingId;
      }

      return new CircleDialogActvieTaskListBinding((LinearLayout) rootView, closeImg,
          dayTaskListNameTv, integralList);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
