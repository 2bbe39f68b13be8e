/*
 * Binds home_fragment_home_opt, a LinearLayout root holding a header, attendance views (a
 * ConstraintLayout, an image and three text views), a skinnable tab layout and a ViewPager2. Both
 * inflate overloads end in bind, which looks up eight children in a fixed order and builds the
 * binding only when every one is present. On the first miss it stops and throws a
 * NullPointerException with that view's resource name, so a layout edit that drops or renames any
 * of these ids shows up at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.talletia.home.R;

import skin.support.design.widget.SkinMaterialTabLayout;

public final class HomeFragmentHomeOptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flHeader;

  @NonNull
  public final ImageView ivHomeAttendance;

  @NonNull
  public final ConstraintLayout llHomeAttendance;

  @NonNull
  public final SkinMaterialTabLayout tab;

  @NonNull
  public final TextView tvHomeAttendance;

  @NonNull
  public final TextView tvHomeAttendanceEnergy;

  @NonNull
  public final TextView tvHomeNoAttendance;

  /**
   * This is a ViewPager2, unlike the ViewPager in the other bindings here, so any adapter set on
   * it must be based on RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private HomeFragmentHomeOptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flHeader, @NonNull ImageView ivHomeAttendance,
      @NonNull ConstraintLayout llHomeAttendance, @NonNull SkinMaterialTabLayout tab,
      @NonNull TextView tvHomeAttendance, @NonNull TextView tvHomeAttendanceEnergy,
      @NonNull TextView tvHomeNoAttendance, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivHomeAttendance = ivHomeAttendance;
    this.llHomeAttendance = llHomeAttendance;
    this.tab = tab;
    this.tvHomeAttendance = tvHomeAttendance;
    this.tvHomeAttendanceEnergy = tvHomeAttendanceEnergy;
    this.tvHomeNoAttendance = tvHomeNoAttendance;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params during inflation. Attaching is done next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_home_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeOptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns the view with an unchecked generic cast. If the layout declares
      // fl_header as another view type, this assignment throws ClassCastException instead of
      // reporting a missing id.
      id = R.id.fl_header;
      LinearLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_home_attendance;
      ImageView ivHomeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAttendance == null) {
        break missingId;
      }

      id = R.id.ll_home_attendance;
      ConstraintLayout llHomeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llHomeAttendance == null) {
        break missingId;
      }

      id = R.id.tab;
      SkinMaterialTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_home_attendance;
      TextView tvHomeAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAttendance == null) {
        break missingId;
      }

      id = R.id.tv_home_attendance_energy;
      TextView tvHomeAttendanceEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAttendanceEnergy == null) {
        break missingId;
      }

      id = R.id.tv_home_no_attendance;
      TextView tvHomeNoAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNoAttendance == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are TextViews, so
      // swapping two would still compile but bind the wrong views.
      return new HomeFragmentHomeOptBinding((LinearLayout) rootView, flHeader, ivHomeAttendance,
          llHomeAttendance, tab, tvHomeAttendance, tvHomeAttendanceEnergy, tvHomeNoAttendance,
          viewPager);
    }
    // id reflects the lookup that failed. For example, if every id through tv_home_no_attendance
    // resolves but viewPager does not, the message names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
