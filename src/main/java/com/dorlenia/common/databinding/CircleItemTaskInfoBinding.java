/*
 * Gives typed access to the eight child views of the circle_item_task_info layout, rooted in a
 * ConstraintLayout: name, info and two score texts, a do-task text, two images and a title
 * LinearLayout. The inflate methods produce the view tree and pass its root to bind, which
 * resolves the eight ids one after another and only then calls the private constructor, so every
 * public field of a returned instance is non-null. bind can also be used on a view inflated
 * elsewhere, as long as it holds the same ids under a ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.common.R;

public final class CircleItemTaskInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doTaskTv;

  @NonNull
  public final ImageView imgTask;

  @NonNull
  public final ImageView inviteUserImg;

  @NonNull
  public final TextView taskAllScoreTv;

  @NonNull
  public final TextView taskInfoTv;

  @NonNull
  public final TextView taskMyScoreTv;

  @NonNull
  public final TextView taskNameTv;

  @NonNull
  public final LinearLayout taskTitleLl;

  private CircleItemTaskInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doTaskTv, @NonNull ImageView imgTask, @NonNull ImageView inviteUserImg,
      @NonNull TextView taskAllScoreTv, @NonNull TextView taskInfoTv, @NonNull TextView taskMyScoreTv,
      @NonNull TextView taskNameTv, @NonNull LinearLayout taskTitleLl) {
    this.rootView = rootView;
    this.doTaskTv = doTaskTv;
    this.imgTask = imgTask;
    this.inviteUserImg = inviteUserImg;
    this.taskAllScoreTv = taskAllScoreTv;
    this.taskInfoTv = taskInfoTv;
    this.taskMyScoreTv = taskMyScoreTv;
    this.taskNameTv = taskNameTv;
    this.taskTitleLl = taskTitleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root for that parent
    // without adding it, so addView below runs at most once.
    View root = inflater.inflate(R.layout.circle_item_task_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemTaskInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in field order; the first missing id stops the search and reaches the throw
    // below.
    missingId: {
      id = R.id.do_task_tv;
      TextView doTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (doTaskTv == null) {
        break missingId;
      }

      id = R.id.img_task;
      ImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.invite_user_img;
      ImageView inviteUserImg = ViewBindings.findChildViewById(rootView, id);
      if (inviteUserImg == null) {
        break missingId;
      }

      id = R.id.task_all_score_tv;
      TextView taskAllScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (taskAllScoreTv == null) {
        break missingId;
      }

      id = R.id.task_info_tv;
      TextView taskInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (taskInfoTv == null) {
        break missingId;
      }

      id = R.id.task_my_score_tv;
      TextView taskMyScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (taskMyScoreTv == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView taskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNameTv == null) {
        break missingId;
      }

      id = R.id.task_title_ll;
      LinearLayout taskTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleLl == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; bind on another root type fails here with
      // a ClassCastException rather than the missing-view error.
      return new CircleItemTaskInfoBinding((ConstraintLayout) rootView, doTaskTv, imgTask,
          inviteUserImg, taskAllScoreTv, taskInfoTv, taskMyScoreTv, taskNameTv, taskTitleLl);
    }
    // Reached only through a break, so id holds the lookup that returned null, e.g. task_title_ll
    // when all seven before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
