/*
 * Binds the poster item layout. inflate builds it from R.layout.home_item_focus_list_works_poster
 * and passes the root to bind, which finds the Banner and the index text view by id. The
 * FrameLayout root is also exposed as vWorksContentLayout. If either child is missing, bind throws
 * a NullPointerException naming it.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.youth.banner.Banner;

public final class HomeItemFocusListWorksPosterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bWorksBanner;

  @NonNull
  public final TextView tvWorksIndex;

  @NonNull
  public final FrameLayout vWorksContentLayout;

  private HomeItemFocusListWorksPosterBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bWorksBanner, @NonNull TextView tvWorksIndex,
      @NonNull FrameLayout vWorksContentLayout) {
    this.rootView = rootView;
    this.bWorksBanner = bWorksBanner;
    this.tvWorksIndex = tvWorksIndex;
    this.vWorksContentLayout = vWorksContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListWorksPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListWorksPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_focus_list_works_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListWorksPosterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it pointing at the view that was not
    // found. If b_works_banner is missing, the tv_works_index lookup never runs.
    missingId: {
      id = R.id.b_works_banner;
      // The cast throws ClassCastException if the view with this id is not a Banner.
      Banner bWorksBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bWorksBanner == null) {
        break missingId;
      }

      id = R.id.tv_works_index;
      TextView tvWorksIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorksIndex == null) {
        break missingId;
      }

      // This is the same object as the root. It involves no lookup, so it cannot cause the
      // missing-id error.
      FrameLayout vWorksContentLayout = (FrameLayout) rootView;

      return new HomeItemFocusListWorksPosterBinding((FrameLayout) rootView, bWorksBanner,
          tvWorksIndex, vWorksContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
