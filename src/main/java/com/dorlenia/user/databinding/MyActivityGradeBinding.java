/*
 * Binds the my_activity_grade layout rooted at a NestedScrollView. It exposes three RecyclerViews,
 * text and image views, two LinearLayouts, a RelativeLayout, and a BarPercentView from this
 * module's view package. inflate creates the tree and passes its root to bind. bind looks up
 * fourteen ids, ordered alphabetically by resource name, and builds the instance only if all are
 * present. When one is absent, control leaves the labelled block early and a NullPointerException
 * naming that id is thrown.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;
import com.dorlenia.user.view.BarPercentView;

public final class MyActivityGradeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as NestedScrollView, the class bind casts the root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView eventRead;

  @NonNull
  public final RecyclerView eventRv;

  @NonNull
  public final RecyclerView levelMoreRv;

  @NonNull
  public final TextView levelRead;

  @NonNull
  public final RecyclerView levelRv;

  @NonNull
  public final TextView myGradeDiffNum;

  @NonNull
  public final LinearLayout myGradeLevelDiff;

  @NonNull
  public final ImageView myGradeLevelIcon;

  @NonNull
  public final RelativeLayout myGradeRl;

  /**
   * The only view here whose class comes from this module's own view package rather than the
   * platform or a library.
   */
  @NonNull
  public final BarPercentView myGradeSchedule;

  @NonNull
  public final ImageView myGradeUserGradeImg;

  @NonNull
  public final LinearLayout myGradeUserInfo;

  @NonNull
  public final TextView myGradeUserName;

  @NonNull
  public final TextView nowScore;

  /**
   * Private, so instances exist only after bind has found all fourteen views.
   */
  private MyActivityGradeBinding(@NonNull NestedScrollView rootView, @NonNull TextView eventRead,
      @NonNull RecyclerView eventRv, @NonNull RecyclerView levelMoreRv,
      @NonNull TextView levelRead, @NonNull RecyclerView levelRv, @NonNull TextView myGradeDiffNum,
      @NonNull LinearLayout myGradeLevelDiff, @NonNull ImageView myGradeLevelIcon,
      @NonNull RelativeLayout myGradeRl, @NonNull BarPercentView myGradeSchedule,
      @NonNull ImageView myGradeUserGradeImg, @NonNull LinearLayout myGradeUserInfo,
      @NonNull TextView myGradeUserName, @NonNull TextView nowScore) {
    this.rootView = rootView;
    this.eventRead = eventRead;
    this.eventRv = eventRv;
    this.levelMoreRv = levelMoreRv;
    this.levelRead = levelRead;
    this.levelRv = levelRv;
    this.myGradeDiffNum = myGradeDiffNum;
    this.myGradeLevelDiff = myGradeLevelDiff;
    this.myGradeLevelIcon = myGradeLevelIcon;
    this.myGradeRl = myGradeRl;
    this.myGradeSchedule = myGradeSchedule;
    this.myGradeUserGradeImg = myGradeUserGradeImg;
    this.myGradeUserInfo = myGradeUserInfo;
    this.myGradeUserName = myGradeUserName;
    this.nowScore = nowScore;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attach stays false so the inflated root, not parent,
    // comes back and reaches bind. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.my_activity_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityGradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break here skips the return and jumps to the throw after the block, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.event_read;
      TextView eventRead = ViewBindings.findChildViewById(rootView, id);
      if (eventRead == null) {
        break missingId;
      }

      id = R.id.event_rv;
      RecyclerView eventRv = ViewBindings.findChildViewById(rootView, id);
      if (eventRv == null) {
        break missingId;
      }

      id = R.id.level_more_rv;
      RecyclerView levelMoreRv = ViewBindings.findChildViewById(rootView, id);
      if (levelMoreRv == null) {
        break missingId;
      }

      id = R.id.level_read;
      TextView levelRead = ViewBindings.findChildViewById(rootView, id);
      if (levelRead == null) {
        break missingId;
      }

      id = R.id.level_rv;
      RecyclerView levelRv = ViewBindings.findChildViewById(rootView, id);
      if (levelRv == null) {
        break missingId;
      }

      id = R.id.my_grade_diff_num;
      TextView myGradeDiffNum = ViewBindings.findChildViewById(rootView, id);
      if (myGradeDiffNum == null) {
        break missingId;
      }

      id = R.id.my_grade_level_diff;
      LinearLayout myGradeLevelDiff = ViewBindings.findChildViewById(rootView, id);
      if (myGradeLevelDiff == null) {
        break missingId;
      }

      id = R.id.my_grade_level_icon;
      ImageView myGradeLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (myGradeLevelIcon == null) {
        break missingId;
      }

      id = R.id.my_grade_rl;
      RelativeLayout myGradeRl = ViewBindings.findChildViewById(rootView, id);
      if (myGradeRl == null) {
        break missingId;
      }

      id = R.id.my_grade_schedule;
      // If the view with this id is of another class, this assignment throws ClassCastException
      // instead of yielding null, so the resulting error is not the missing-view exception.
      BarPercentView myGradeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (myGradeSchedule == null) {
        break missingId;
      }

      id = R.id.my_grade_user_grade_img;
      ImageView myGradeUserGradeImg = ViewBindings.findChildViewById(rootView, id);
      if (myGradeUserGradeImg == null) {
        break missingId;
      }

      id = R.id.my_grade_user_info;
      LinearLayout myGradeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (myGradeUserInfo == null) {
        break missingId;
      }

      id = R.id.my_grade_user_name;
      TextView myGradeUserName = ViewBindings.findChildViewById(rootView, id);
      if (myGradeUserName == null) {
        break missingId;
      }

      id = R.id.now_score;
      TextView nowScore = ViewBindings.findChildViewById(rootView, id);
      if (nowScore == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups broke out. The cast fails with
      // ClassCastException if the root is not a NestedScrollView.
      return new MyActivityGradeBinding((NestedScrollView) rootView, eventRead, eventRv,
          levelMoreRv, levelRead, levelRv, myGradeDiffNum, myGradeLevelDiff, myGradeLevelIcon,
          myGradeRl, myGradeSchedule, myGradeUserGradeImg, myGradeUserInfo, myGradeUserName,
          nowScore);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // the message ends in id/now_score if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
