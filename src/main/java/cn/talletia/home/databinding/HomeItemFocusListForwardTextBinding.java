/*
 * Binds the home_item_focus_list_forward_text layout: a LinearLayout root plus one required
 * ViewStub with id vs_dynamic_vote_stub. The inflate overloads create the tree and call bind. bind
 * checks for the stub and throws a NullPointerException carrying that id's resource name when it
 * is not under the root.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusListForwardTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vForwardContentLayout;

  /**
   * This stub is keyed by vs_dynamic_vote_stub, not by the vs_simple_vote_stub used in the picture
   * and short-video bindings, so a layout with only the latter id fails to bind here.
   */
  @NonNull
  public final ViewStub vsDynamicVoteStub;

  private HomeItemFocusListForwardTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vForwardContentLayout, @NonNull ViewStub vsDynamicVoteStub) {
    this.rootView = rootView;
    this.vForwardContentLayout = vForwardContentLayout;
    this.vsDynamicVoteStub = vsDynamicVoteStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListForwardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false and a parent is given, parent still shapes the root's layout
    // params without receiving the view.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself becomes vForwardContentLayout; only the stub is looked up.
      LinearLayout vForwardContentLayout = (LinearLayout) rootView;

      id = R.id.vs_dynamic_vote_stub;
      ViewStub vsDynamicVoteStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsDynamicVoteStub == null) {
        break missingId;
      }

      return new HomeItemFocusListForwardTextBinding((LinearLayout) rootView, vForwardContentLayout,
          vsDynamicVoteStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
