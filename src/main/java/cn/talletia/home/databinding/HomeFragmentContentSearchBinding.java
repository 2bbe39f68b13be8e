/*
 * Binds home_fragment_content_search: a LinearLayout root holding a TabLayout (tlTitle) and a
 * ViewPager (vp). The short inflate overload delegates to the long one, which inflates and then
 * calls bind. bind looks up each required child in order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.talletia.home.R;

import com.google.android.material.tabs.TabLayout;

public final class HomeFragmentContentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager vp;

  private HomeFragmentContentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.tlTitle = tlTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from that
    // parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.home_fragment_content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentContentSearchBinding bind(@NonNull View rootView) {
    // id always holds the last id searched, so after a break it names the missing view. For
    // example, if tl_title is found but vp is not, the exception message carries the resource name
    // of vp.
    int id;
    missingId: {
      id = R.id.tl_title;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new HomeFragmentContentSearchBinding((LinearLayout) rootView, tlTitle, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
