/*
 * Binds the home_item_focus_list_hot_topic_type layout: a LinearLayout root with two required
 * TextViews, tv_lab and tv_topic. bind finds them by id in that order and throws a
 * NullPointerException naming the first one that is missing. The inflate overloads build the tree
 * and always finish through bind.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemFocusListHotTopicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvTopic;

  private HomeItemFocusListHotTopicTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLab, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.tvLab = tvLab;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListHotTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListHotTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the manual addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_focus_list_hot_topic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListHotTopicTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // tv_lab is checked before tv_topic, so when both are absent the message names tv_lab.
      id = R.id.tv_lab;
      TextView tvLab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new HomeItemFocusListHotTopicTypeBinding((LinearLayout) rootView, tvLab, tvTopic);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
