/*
 * Binds home_fragment_find, whose root is a CoordinatorLayout containing an AppBarLayout, a
 * skinnable tab layout and a ViewPager. inflate produces the view tree and passes it to bind,
 * which resolves ablFindBar, findTl and vpFindPage in that order and throws on the first one
 * absent. llContent is not searched for: it is the root itself, so llContent and getRoot() return
 * the same object.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.talletia.home.R;

import com.google.android.material.appbar.AppBarLayout;

import skin.support.design.widget.SkinMaterialTabLayout;

public final class HomeFragmentFindBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablFindBar;

  @NonNull
  public final SkinMaterialTabLayout findTl;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by looking it up by
   * id.
   */
  @NonNull
  public final CoordinatorLayout llContent;

  @NonNull
  public final ViewPager vpFindPage;

  private HomeFragmentFindBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablFindBar, @NonNull SkinMaterialTabLayout findTl,
      @NonNull CoordinatorLayout llContent, @NonNull ViewPager vpFindPage) {
    this.rootView = rootView;
    this.ablFindBar = ablFindBar;
    this.findTl = findTl;
    this.llContent = llContent;
    this.vpFindPage = vpFindPage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets parent generate the root's layout params.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl_find_bar;
      AppBarLayout ablFindBar = ViewBindings.findChildViewById(rootView, id);
      if (ablFindBar == null) {
        break missingId;
      }

      id = R.id.find_tl;
      SkinMaterialTabLayout findTl = ViewBindings.findChildViewById(rootView, id);
      if (findTl == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root itself can't be found by id
      // and is cast directly. A root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      CoordinatorLayout llContent = (CoordinatorLayout) rootView;

      id = R.id.vp_find_page;
      ViewPager vpFindPage = ViewBindings.findChildViewById(rootView, id);
      if (vpFindPage == null) {
        break missingId;
      }

      return new HomeFragmentFindBinding((CoordinatorLayout) rootView, ablFindBar, findTl,
          llContent, vpFindPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
