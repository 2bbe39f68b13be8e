/*
 * Holds typed references to the views of the normal attendance layout. inflate expands
 * R.layout.home_layout_normal_attendance and hands its root to bind, which finds each required
 * child by id and passes them to the private constructor. bind can also be called directly on a
 * view that is already inflated. A binding is built only when every field can be set, because bind
 * throws on the first child it cannot find.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeLayoutNormalAttendanceBinding implements ViewBinding {
  /**
   * The layout's top view, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clNormalLayout;

  @NonNull
  public final TextView tvNormalAllExperience;

  @NonNull
  public final TextView tvNormalExperienceNum;

  @NonNull
  public final TextView tvNormalExperienceText;

  @NonNull
  public final TextView tvNormalTomorrowExperience;

  private HomeLayoutNormalAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNormalLayout, @NonNull TextView tvNormalAllExperience,
      @NonNull TextView tvNormalExperienceNum, @NonNull TextView tvNormalExperienceText,
      @NonNull TextView tvNormalTomorrowExperience) {
    this.rootView = rootView;
    this.clNormalLayout = clNormalLayout;
    this.tvNormalAllExperience = tvNormalAllExperience;
    this.tvNormalExperienceNum = tvNormalExperienceNum;
    this.tvNormalExperienceText = tvNormalExperienceText;
    this.tvNormalTomorrowExperience = tvNormalTomorrowExperience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutNormalAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false so that it returns the layout's own root rather than parent, while
   * parent still supplies the layout parameters; the root is then added by hand. When
   * attachToParent is true, parent must not be null.
   */
  @NonNull
  public static HomeLayoutNormalAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_normal_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutNormalAttendanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // lookup runs.
      ConstraintLayout clNormalLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and id is set before each one, so after a break id names the
      // first view that was absent.
      id = R.id.tv_normal_all_experience;
      TextView tvNormalAllExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalAllExperience == null) {
        break missingId;
      }

      id = R.id.tv_normal_experience_num;
      TextView tvNormalExperienceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalExperienceNum == null) {
        break missingId;
      }

      id = R.id.tv_normal_experience_text;
      TextView tvNormalExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalExperienceText == null) {
        break missingId;
      }

      id = R.id.tv_normal_tomorrow_experience;
      TextView tvNormalTomorrowExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTomorrowExperience == null) {
        break missingId;
      }

      return new HomeLayoutNormalAttendanceBinding((ConstraintLayout) rootView, clNormalLayout,
          tvNormalAllExperience, tvNormalExperienceNum, tvNormalExperienceText,
          tvNormalTomorrowExperience);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
