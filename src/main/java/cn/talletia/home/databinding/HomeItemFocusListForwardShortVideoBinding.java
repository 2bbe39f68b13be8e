/*
 * Binds the home_item_focus_list_forward_short_video layout, a LinearLayout root with one required
 * ViewStub child. inflate hands the root to bind, which reuses the root as vForwardContentLayout
 * and finds the stub by id. If the stub is absent, bind throws a NullPointerException naming its
 * id.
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

public final class HomeItemFocusListForwardShortVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vForwardContentLayout;

  /**
   * Never null in a returned binding, since bind throws instead of passing a missing stub to the
   * constructor.
   */
  @NonNull
  public final ViewStub vsSimpleVoteStub;

  private HomeItemFocusListForwardShortVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vForwardContentLayout, @NonNull ViewStub vsSimpleVoteStub) {
    this.rootView = rootView;
    this.vForwardContentLayout = vForwardContentLayout;
    this.vsSimpleVoteStub = vsSimpleVoteStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListForwardShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardShortVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-id error.
      LinearLayout vForwardContentLayout = (LinearLayout) rootView;

      id = R.id.vs_simple_vote_stub;
      ViewStub vsSimpleVoteStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsSimpleVoteStub == null) {
        break missingId;
      }

      return new HomeItemFocusListForwardShortVideoBinding((LinearLayout) rootView,
          vForwardContentLayout, vsSimpleVoteStub);
    }
    // At this point id can only be vs_simple_vote_stub, the only id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
