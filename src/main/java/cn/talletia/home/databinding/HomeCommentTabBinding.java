/*
 * Binds a small tab view holding a number label and a title label from the home_comment_tab
 * layout. Callers inflate the layout or bind an existing root, and get both TextViews back as
 * non-null fields. If either id is absent, bind throws and names the first missing one; tv_tab_num
 * is checked before tv_tab_title.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

public final class HomeCommentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabNum;

  @NonNull
  public final TextView tvTabTitle;

  private HomeCommentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabNum,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabNum = tvTabNum;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets parent's layout params apply to the tab root.
    View root = inflater.inflate(R.layout.home_comment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommentTabBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_tab_num;
      TextView tvTabNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTabNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Reached only when both labels were found. The root must be a LinearLayout for this cast to
      // succeed.
      return new HomeCommentTabBinding((LinearLayout) rootView, tvTabNum, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
