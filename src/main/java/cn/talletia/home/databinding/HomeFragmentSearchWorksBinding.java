/*
 * Binds the home_fragment_search_works layout: a root FrameLayout, an included empty-state layout
 * wrapped in its own binding, a TextView, a RecyclerView and a SmartRefreshLayout. Callers inflate
 * through either inflate overload, which passes the root to bind, or call bind on an existing
 * root. bind resolves the four children in declaration order and returns a complete instance whose
 * fields never change, or throws naming the first child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.common.databinding.LayoutCommonEmptyBinding;

@SuppressWarnings("all")
public final class HomeFragmentSearchWorksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  @NonNull
  public final TextView failTv;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private HomeFragmentSearchWorksBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonEmptyBinding emptyLayout, @NonNull TextView failTv,
      @NonNull RecyclerView rec, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.failTv = failTv;
    this.rec = rec;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_search_works, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added by hand because
      // inflate was told not to attach, which keeps root equal to the layout root rather than
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSearchWorksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and reaches the throw with id left at the failed lookup; for
    // example, if fail_tv is missing, the message names fail_tv and the later lookups never run.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutCommonEmptyBinding binding_emptyLayout = LayoutCommonEmptyBinding.bind(emptyLayout);

      id = R.id.fail_tv;
      TextView failTv = ViewBindings.findChildViewById(rootView, id);
      if (failTv == null) {
        break missingId;
      }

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

      // Only reached if every lookup succeeded; the FrameLayout cast of rootView happens here,
      // after the lookups.
      return new HomeFragmentSearchWorksBinding((FrameLayout) rootView, binding_emptyLayout,
          failTv, rec, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
