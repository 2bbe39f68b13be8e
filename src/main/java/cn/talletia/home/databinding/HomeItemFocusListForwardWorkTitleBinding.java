/*
 * Binds the home_item_focus_list_forward_work_title layout, a LinearLayout root with a required
 * TextView, tv_forward_work_title. inflate creates the tree and passes it to bind, which looks the
 * TextView up by id and throws a NullPointerException naming it when it is absent. A successful
 * binding keeps the root and that TextView.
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

public final class HomeItemFocusListForwardWorkTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so this is a separate view from rootView.
   */
  @NonNull
  public final TextView tvForwardWorkTitle;

  private HomeItemFocusListForwardWorkTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvForwardWorkTitle) {
    this.rootView = rootView;
    this.tvForwardWorkTitle = tvForwardWorkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListForwardWorkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListForwardWorkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_focus_list_forward_work_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListForwardWorkTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_forward_work_title;
      TextView tvForwardWorkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForwardWorkTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type fails with
      // ClassCastException only once the title has been found.
      return new HomeItemFocusListForwardWorkTitleBinding((LinearLayout) rootView,
          tvForwardWorkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
