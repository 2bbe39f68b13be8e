/*
 * Wraps home_item_recommend_list_base_dynamic, a LinearLayout holding an ExpandableTextView and
 * two ViewStubs, in a typed holder. inflate creates the tree and hands it to bind. bind finds the
 * three children in a fixed order and either builds the holder or throws a NullPointerException
 * naming the first id it could not find.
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

import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class HomeItemRecommendListBaseDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView tvDynamicContent;

  /**
   * Both stub fields keep the ViewStub objects found during bind. Being final, they are not
   * updated to whatever a stub is later inflated into.
   */
  @NonNull
  public final ViewStub vsDynamicContentStub;

  @NonNull
  public final ViewStub vsDynamicVoteStub;

  private HomeItemRecommendListBaseDynamicBinding(@NonNull LinearLayout rootView,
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
  public static HomeItemRecommendListBaseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendListBaseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent's layout params
    // without adding it. With attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_recommend_list_base_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendListBaseDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it
    int viewId;
    missingId: {
      viewId = R.id.tv_dynamic_content;
      ExpandableTextView tvDynamicContent = ViewBindings.findChildViewById(rootView, viewId);
      if (tvDynamicContent == null) {
        break missingId;
      }

      viewId = R.id.vs_dynamic_content_stub;
      ViewStub vsDynamicContentStub = ViewBindings.findChildViewById(rootView, viewId);
      if (vsDynamicContentStub == null) {
        break missingId;
      }

      viewId = R.id.vs_dynamic_vote_stub;
      ViewStub vsDynamicVoteStub = ViewBindings.findChildViewById(rootView, viewId);
      if (vsDynamicVoteStub == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout surfaces as a ClassCastException at this point.
      return new HomeItemRecommendListBaseDynamicBinding((LinearLayout) rootView, tvDynamicContent,
          vsDynamicContentStub, vsDynamicVoteStub);
    }
    // viewId holds the failing id. If tv_dynamic_content is present but vs_dynamic_content_stub is
    // not, the message names the content stub and the vote stub is never searched.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
