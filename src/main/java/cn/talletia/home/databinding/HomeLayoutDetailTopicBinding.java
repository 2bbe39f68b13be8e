/*
 * Binds the home_layout_detail_topic layout: the topicTitle, topicDesc and topicBtn text views,
 * the topicImg image view and the ConstraintLayout root, which doubles as topicContent. inflate
 * produces the tree and hands it to bind. bind checks each child id in a fixed order, breaks out
 * on the first absent one and throws a NullPointerException naming it, so a constructed binding
 * carries no null fields.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeLayoutDetailTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView topicBtn;

  /**
   * Holds the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topicContent;

  @NonNull
  public final TextView topicDesc;

  @NonNull
  public final ImageView topicImg;

  @NonNull
  public final TextView topicTitle;

  private HomeLayoutDetailTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topicBtn, @NonNull ConstraintLayout topicContent,
      @NonNull TextView topicDesc, @NonNull ImageView topicImg, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.topicBtn = topicBtn;
    this.topicContent = topicContent;
    this.topicDesc = topicDesc;
    this.topicImg = topicImg;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutDetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutDetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true, addView does it, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_layout_detail_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutDetailTopicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // topic_btn is checked first; if it and topic_title are both absent, only topic_btn is
      // reported.
      id = R.id.topic_btn;
      TextView topicBtn = ViewBindings.findChildViewById(rootView, id);
      if (topicBtn == null) {
        break missingId;
      }

      // Taken from the root by cast rather than found by id, so it cannot trigger the missing-id
      // exception. Only a root of another class fails here, with ClassCastException.
      ConstraintLayout topicContent = (ConstraintLayout) rootView;

      id = R.id.topic_desc;
      TextView topicDesc = ViewBindings.findChildViewById(rootView, id);
      if (topicDesc == null) {
        break missingId;
      }

      id = R.id.topic_img;
      ImageView topicImg = ViewBindings.findChildViewById(rootView, id);
      if (topicImg == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object.
      return new HomeLayoutDetailTopicBinding((ConstraintLayout) rootView, topicBtn, topicContent,
          topicDesc, topicImg, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
