/*
 * Inflates or binds the topic content dynamic item layout and keeps typed references to its
 * RecyclerView and content container. Both inflate overloads end in bind, which finds the
 * RecyclerView by id among the root's children. If it is absent, bind throws a
 * NullPointerException with the resource name. The root FrameLayout is also exposed as
 * vTopicContent, so getRoot and that field are the same view.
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

public final class HomeItemRecommendTopicContentDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTopicContentDynamic;

  @NonNull
  public final FrameLayout vTopicContent;

  private HomeItemRecommendTopicContentDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTopicContentDynamic, @NonNull FrameLayout vTopicContent) {
    this.rootView = rootView;
    this.rvTopicContentDynamic = rvTopicContentDynamic;
    this.vTopicContent = vTopicContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendTopicContentDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendTopicContentDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent's layout params. The view is added to
    // parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_recommend_topic_content_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendTopicContentDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only the RecyclerView is looked up, so it is the only id the exception can name.
    missingId: {
      id = R.id.rv_topic_content_dynamic;
      RecyclerView rvTopicContentDynamic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopicContentDynamic == null) {
        break missingId;
      }

      // The content container is the root itself, with no id lookup. A non-FrameLayout root makes
      // this cast throw ClassCastException.
      FrameLayout vTopicContent = (FrameLayout) rootView;

      return new HomeItemRecommendTopicContentDynamicBinding((FrameLayout) rootView,
          rvTopicContentDynamic, vTopicContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
