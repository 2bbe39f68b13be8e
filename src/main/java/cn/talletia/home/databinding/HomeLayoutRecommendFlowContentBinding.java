/*
 * Binds the recommend flow content layout. inflate expands
 * R.layout.home_layout_recommend_flow_content and passes its root to bind, which finds a barrier,
 * an ExpandableTextView and four text views by id and stores them with the root. The root also
 * serves as clUserLayout, so the layout's top view must be a ConstraintLayout. bind throws a
 * NullPointerException naming the first id it cannot find, so a caller gets either a complete
 * binding or an exception.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class HomeLayoutRecommendFlowContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bEndBarrier;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clUserLayout;

  @NonNull
  public final TextView tvCircleName;

  /**
   * Typed as ExpandableTextView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final ExpandableTextView tvRecommendFlowContent;

  @NonNull
  public final TextView tvRecommendFlowTitle;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvUserFocus;

  private HomeLayoutRecommendFlowContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bEndBarrier, @NonNull ConstraintLayout clUserLayout,
      @NonNull TextView tvCircleName, @NonNull ExpandableTextView tvRecommendFlowContent,
      @NonNull TextView tvRecommendFlowTitle, @NonNull TextView tvTopicName,
      @NonNull TextView tvUserFocus) {
    this.rootView = rootView;
    this.bEndBarrier = bEndBarrier;
    this.clUserLayout = clUserLayout;
    this.tvCircleName = tvCircleName;
    this.tvRecommendFlowContent = tvRecommendFlowContent;
    this.tvRecommendFlowTitle = tvRecommendFlowTitle;
    this.tvTopicName = tvTopicName;
    this.tvUserFocus = tvUserFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutRecommendFlowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout parameters for parent but return the
   * inflated root, which bind needs. The root is attached afterwards only when asked, and that
   * case requires a non-null parent.
   */
  @NonNull
  public static HomeLayoutRecommendFlowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_recommend_flow_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutRecommendFlowContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The barrier is looked up first, so when several views are missing its id is the one
      // reported.
      id = R.id.b_end_barrier;
      Barrier bEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bEndBarrier == null) {
        break missingId;
      }

      // Reached only after the barrier is found. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout clUserLayout = (ConstraintLayout) rootView;

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_flow_content;
      // findChildViewById takes its return type from this assignment, so a view of another type
      // under this id fails with ClassCastException.
      ExpandableTextView tvRecommendFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlowContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_flow_title;
      TextView tvRecommendFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFlowTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_user_focus;
      TextView tvUserFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserFocus == null) {
        break missingId;
      }

      return new HomeLayoutRecommendFlowContentBinding((ConstraintLayout) rootView, bEndBarrier,
          clUserLayout, tvCircleName, tvRecommendFlowContent, tvRecommendFlowTitle, tvTopicName,
          tvUserFocus);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
