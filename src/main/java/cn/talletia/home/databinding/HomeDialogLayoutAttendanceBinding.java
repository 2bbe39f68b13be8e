/*
 * Binds the home_dialog_layout_attendance layout: a ConstraintLayout root holding four
 * LinearLayouts, ten TextViews and one plain View, fifteen child views in all. inflate builds the
 * view tree and passes its root to bind. bind looks up each child by id in the same order as the
 * field list, stops at the first one missing, and throws with its resource name. Only a complete
 * set reaches the private constructor, so every public field stays non-null for the life of the
 * binding. Each call builds a new binding over the views it is given.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeDialogLayoutAttendanceBinding implements ViewBinding {
  /**
   * The layout's top element must be a ConstraintLayout; bind casts to it only after all child
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a LinearLayout. If the layout changes this element to another view group, the typed
   * local in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LinearLayout llActivityPopularityLayout;

  @NonNull
  public final LinearLayout llAttendanceContentLayout;

  @NonNull
  public final LinearLayout llExperienceLayout;

  @NonNull
  public final LinearLayout llPublicTestIntegralLayout;

  @NonNull
  public final TextView tvActivityPopularityNum;

  @NonNull
  public final TextView tvActivityPopularityText;

  /**
   * Bound only as a TextView, so any subclass of TextView, Button included, can carry
   * tv_attendance_btn.
   */
  @NonNull
  public final TextView tvAttendanceBtn;

  @NonNull
  public final TextView tvAttendanceDayNum;

  @NonNull
  public final TextView tvAttendanceText;

  @NonNull
  public final TextView tvAttendanceTitle;

  @NonNull
  public final TextView tvExperienceNum;

  @NonNull
  public final TextView tvExperienceText;

  @NonNull
  public final TextView tvPublicTestIntegralNum;

  @NonNull
  public final TextView tvPublicTestIntegralText;

  /**
   * Typed as a plain View, so an element of any view class can carry v_center_line without
   * breaking bind.
   */
  @NonNull
  public final View vCenterLine;

  /**
   * Parameters follow the lookup order in bind. They are all positional and ten of them share the
   * TextView type, so swapping two arguments would still compile and quietly assign views to the
   * wrong fields.
   */
  private HomeDialogLayoutAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llActivityPopularityLayout,
      @NonNull LinearLayout llAttendanceContentLayout, @NonNull LinearLayout llExperienceLayout,
      @NonNull LinearLayout llPublicTestIntegralLayout,
      @NonNull TextView tvActivityPopularityNum, @NonNull TextView tvActivityPopularityText,
      @NonNull TextView tvAttendanceBtn, @NonNull TextView tvAttendanceDayNum,
      @NonNull TextView tvAttendanceText, @NonNull TextView tvAttendanceTitle,
      @NonNull TextView tvExperienceNum, @NonNull TextView tvExperienceText,
      @NonNull TextView tvPublicTestIntegralNum, @NonNull TextView tvPublicTestIntegralText,
      @NonNull View vCenterLine) {
    this.rootView = rootView;
    this.llActivityPopularityLayout = llActivityPopularityLayout;
    this.llAttendanceContentLayout = llAttendanceContentLayout;
    this.llExperienceLayout = llExperienceLayout;
    this.llPublicTestIntegralLayout = llPublicTestIntegralLayout;
    this.tvActivityPopularityNum = tvActivityPopularityNum;
    this.tvActivityPopularityText = tvActivityPopularityText;
    this.tvAttendanceBtn = tvAttendanceBtn;
    this.tvAttendanceDayNum = tvAttendanceDayNum;
    this.tvAttendanceText = tvAttendanceText;
    this.tvAttendanceTitle = tvAttendanceTitle;
    this.tvExperienceNum = tvExperienceNum;
    this.tvExperienceText = tvExperienceText;
    this.tvPublicTestIntegralNum = tvPublicTestIntegralNum;
    this.tvPublicTestIntegralText = tvPublicTestIntegralText;
    this.vCenterLine = vCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogLayoutAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_ attributes on the root element are not turned into layout
    // params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogLayoutAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching is handled separately
    // below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.home_dialog_layout_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogLayoutAttendanceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // With fifteen sequential checks, a layout missing both tv_attendance_btn and v_center_line
    // reports only tv_attendance_btn, because it is looked up seventh and v_center_line last.
    missingId: {
      id = R.id.ll_activity_popularity_layout;
      LinearLayout llActivityPopularityLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActivityPopularityLayout == null) {
        break missingId;
      }

      id = R.id.ll_attendance_content_layout;
      LinearLayout llAttendanceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_experience_layout;
      LinearLayout llExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceLayout == null) {
        break missingId;
      }

      id = R.id.ll_public_test_integral_layout;
      LinearLayout llPublicTestIntegralLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPublicTestIntegralLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity_popularity_num;
      TextView tvActivityPopularityNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPopularityNum == null) {
        break missingId;
      }

      id = R.id.tv_activity_popularity_text;
      TextView tvActivityPopularityText = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPopularityText == null) {
        break missingId;
      }

      id = R.id.tv_attendance_btn;
      TextView tvAttendanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceBtn == null) {
        break missingId;
      }

      id = R.id.tv_attendance_day_num;
      TextView tvAttendanceDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDayNum == null) {
        break missingId;
      }

      id = R.id.tv_attendance_text;
      TextView tvAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_attendance_title;
      TextView tvAttendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_experience_num;
      TextView tvExperienceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceNum == null) {
        break missingId;
      }

      id = R.id.tv_experience_text;
      TextView tvExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceText == null) {
        break missingId;
      }

      id = R.id.tv_public_test_integral_num;
      TextView tvPublicTestIntegralNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTestIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_public_test_integral_text;
      TextView tvPublicTestIntegralText = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTestIntegralText == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      // Looked up last, so passing this check is what allows the constructor call below.
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      return new HomeDialogLayoutAttendanceBinding((ConstraintLayout) rootView,
          llActivityPopularityLayout, llAttendanceContentLayout, llExperienceLayout,
          llPublicTestIntegralLayout, tvActivityPopularityNum, tvActivityPopularityText,
          tvAttendanceBtn, tvAttendanceDayNum, tvAttendanceText, tvAttendanceTitle,
          tvExperienceNum, tvExperienceText, tvPublicTestIntegralNum, tvPublicTestIntegralText,
          vCenterLine);
    }
    // The message carries the full package:type/entry name of the id left over from the failed
    // step, so a missing tv_experience_num yields a name ending in id/tv_experience_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
