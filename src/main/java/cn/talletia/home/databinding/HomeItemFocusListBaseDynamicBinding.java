/*
 * Binds the layout home_item_focus_list_base_dynamic to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id,
 * returns a binding that holds them, or throws if one is absent. The two ViewStub fields are
 * stored as found in the tree: nothing here inflates them, so callers decide when to expand each
 * stub.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class HomeItemFocusListBaseDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  @NonNull
  public final ViewStub vsDynamicContentStub;

  @NonNull
  public final ViewStub vsDynamicVoteStub;

  private HomeItemFocusListBaseDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView tvDynamicContent, @NonNull ViewStub vsDynamicContentStub,
      @NonNull ViewStub vsDynamicVoteStub) {
    this.rootView = rootView;
    this.tvDynamicContent = tvDynamicContent;
    this.vsDynamicContentStub = vsDynamicContentStub;
    this.vsDynamicVoteStub = vsDynamicVoteStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListBaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not turned into
    // layout params until some container adopts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListBaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done by
    // hand below, so attachToParent set to true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_item_focus_list_base_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListBaseDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first miss stops the rest. If the text view is found
      // but vs_dynamic_content_stub is not, id still holds that stub's id at the break, the vote
      // stub is never searched, and the exception names vs_dynamic_content_stub.
      id = R.id.tv_dynamic_content;
      ExpandableTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.vs_dynamic_content_stub;
      ViewStub vsDynamicContentStub = ViewBindings.findChildViewById(rootView, id);
      if (vsDynamicContentStub == null) {
        break missingId;
      }

      id = R.id.vs_dynamic_vote_stub;
      ViewStub vsDynamicVoteStub = ViewBindings.findChildViewById(rootView, id);
      if (vsDynamicVoteStub == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, so bind accepts only
      // roots of this layout's shape.
      return new HomeItemFocusListBaseDynamicBinding((LinearLayout) rootView, tvDynamicContent,
          vsDynamicContentStub, vsDynamicVoteStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
