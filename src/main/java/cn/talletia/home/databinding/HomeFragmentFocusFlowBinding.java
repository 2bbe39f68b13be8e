/*
 * Binds home_fragment_focus_flow: a FrameLayout root holding a content FrameLayout, a
 * CustomRecycleView, a SmartRefreshLayout and a ViewStub for a no-login view. inflate creates the
 * tree and hands it to bind, which looks up the four children in a fixed order. It returns a
 * binding only when all four exist; otherwise it throws with the resource name of the first
 * missing id.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.common.widget.recycle.CustomRecycleView;

public final class HomeFragmentFocusFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFocusContent;

  @NonNull
  public final CustomRecycleView rvBaseList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A ViewStub removes itself from its parent when inflated, so this reference stays on the stub,
   * not on the layout it inflates into.
   */
  @NonNull
  public final ViewStub vsNoLoginLayout;

  private HomeFragmentFocusFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFocusContent, @NonNull CustomRecycleView rvBaseList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ViewStub vsNoLoginLayout) {
    this.rootView = rootView;
    this.flFocusContent = flFocusContent;
    this.rvBaseList = rvBaseList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.vsNoLoginLayout = vsNoLoginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFocusFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFocusFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so parent supplies the layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_fragment_focus_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFocusFlowBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the labelled break leaves it on the view that was
    // missing. For example, if fl_focus_content and rv_base_list resolve but smartRefreshLayout
    // does not, the message reports the resource name of smartRefreshLayout.
    int id;
    missingId: {
      id = R.id.fl_focus_content;
      FrameLayout flFocusContent = ViewBindings.findChildViewById(rootView, id);
      if (flFocusContent == null) {
        break missingId;
      }

      id = R.id.rv_base_list;
      CustomRecycleView rvBaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vs_no_login_layout;
      ViewStub vsNoLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsNoLoginLayout == null) {
        break missingId;
      }

      return new HomeFragmentFocusFlowBinding((FrameLayout) rootView, flFocusContent, rvBaseList,
          smartRefreshLayout, vsNoLoginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
