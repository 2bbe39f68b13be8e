/*
 * Binds the home_fragment_search_user layout's root FrameLayout and three children: an included
 * empty-state layout wrapped in its own binding, a RecyclerView and a SmartRefreshLayout. The
 * inflate overloads inflate the layout and pass its root to bind, or a caller binds an existing
 * root. bind looks up each child once in a fixed order and either returns a complete instance or
 * throws naming the first missing id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;

@SuppressWarnings("all")
public final class HomeFragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private HomeFragmentSearchUserBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonEmptyBinding emptyLayout, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rec = rec;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs; parent, if
    // given, only supplies layout params until the root is added below, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSearchUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id still naming that lookup, so a missing rec is
    // reported as rec even if smartRefreshLayout is also absent.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutCommonEmptyBinding binding_emptyLayout = LayoutCommonEmptyBinding.bind(emptyLayout);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the FrameLayout cast of rootView happens
      // here, after them.
      return new HomeFragmentSearchUserBinding((FrameLayout) rootView, binding_emptyLayout, rec,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
