/*
 * Binds the home_item_focus_list_forward_picture layout: a LinearLayout root that holds a
 * GridPictureRecyclerView and a ViewStub, both required. bind looks each child up by id in a fixed
 * order and builds the binding only if both are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads create the tree and then call bind, so every
 * binding passes the same checks.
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

import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;

public final class HomeItemFocusListForwardPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridPictureRecyclerView vDynamicContent;

  @NonNull
  public final LinearLayout vForwardContentLayout;

  /**
   * The reference is taken at bind time. A ViewStub removes itself from its parent when inflated,
   * so binding a tree whose stub was already inflated may fail to find this id.
   */
  @NonNull
  public final ViewStub vsSimpleVoteStub;

  private HomeItemFocusListForwardPictureBinding(@NonNull LinearLayout rootView,
      @NonNull GridPictureRecyclerView vDynamicContent,
      @NonNull LinearLayout vForwardContentLayout, @NonNull ViewStub vsSimpleVoteStub) {
    this.rootView = rootView;
    this.vDynamicContent = vDynamicContent;
    this.vForwardContentLayout = vForwardContentLayout;
    this.vsSimpleVoteStub = vsSimpleVoteStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListForwardPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names v_dynamic_content.
      id = R.id.v_dynamic_content;
      GridPictureRecyclerView vDynamicContent =
          (GridPictureRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vDynamicContent == null) {
        break missingId;
      }

      // The root doubles as vForwardContentLayout, so it needs no lookup and can never be reported
      // missing.
      LinearLayout vForwardContentLayout = (LinearLayout) rootView;

      id = R.id.vs_simple_vote_stub;
      ViewStub vsSimpleVoteStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsSimpleVoteStub == null) {
        break missingId;
      }

      return new HomeItemFocusListForwardPictureBinding((LinearLayout) rootView, vDynamicContent,
          vForwardContentLayout, vsSimpleVoteStub);
    }
    // Reached only after a break, while id still holds the lookup that failed; getResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
