/*
 * Wraps home_item_mytopic, a RelativeLayout with two images, a text and a LinearLayout, in a typed
 * holder. inflate builds the tree and passes it to bind. bind finds the children in a fixed order
 * and either returns the holder or throws a NullPointerException naming the first missing id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemMytopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mycircleImg;

  @NonNull
  public final TextView mycircleTv;

  /**
   * This holds the root RelativeLayout itself, not a child, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView redPort;

  @NonNull
  public final LinearLayout topicInfo;

  private HomeItemMytopicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mycircleImg,
      @NonNull TextView mycircleTv, @NonNull RelativeLayout parent, @NonNull ImageView redPort,
      @NonNull LinearLayout topicInfo) {
    this.rootView = rootView;
    this.mycircleImg = mycircleImg;
    this.mycircleTv = mycircleTv;
    this.parent = parent;
    this.redPort = redPort;
    this.topicInfo = topicInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemMytopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemMytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent's layout params while leaving
    // it detached. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_mytopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemMytopicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it
    int viewId;
    missingId: {
      viewId = R.id.mycircle_img;
      ImageView mycircleImg = ViewBindings.findChildViewById(rootView, viewId);
      if (mycircleImg == null) {
        break missingId;
      }

      viewId = R.id.mycircle_tv;
      TextView mycircleTv = ViewBindings.findChildViewById(rootView, viewId);
      if (mycircleTv == null) {
        break missingId;
      }

      // The cast sits between lookups. If mycircle_img or mycircle_tv is missing, the error is the
      // missing-view NullPointerException. Only after both are found does a root that is not a
      // RelativeLayout throw a ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      viewId = R.id.red_port;
      ImageView redPort = ViewBindings.findChildViewById(rootView, viewId);
      if (redPort == null) {
        break missingId;
      }

      viewId = R.id.topic_info;
      LinearLayout topicInfo = ViewBindings.findChildViewById(rootView, viewId);
      if (topicInfo == null) {
        break missingId;
      }

      return new HomeItemMytopicBinding((RelativeLayout) rootView, mycircleImg, mycircleTv, parent,
          redPort, topicInfo);
    }
    // viewId still holds the id that failed. For example, with red_port absent the message names
    // red_port, even if topic_info is absent too, since topic_info is never searched.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
