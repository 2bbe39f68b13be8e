/*
 * Binds the home_item_topic_string layout, a ConstraintLayout root with a single title text view.
 * With only one required child, bind checks it directly instead of using a labeled block. A
 * missing title throws a NullPointerException naming its id; otherwise the root and title are
 * wrapped.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemTopicStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private HomeItemTopicStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTopicStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTopicStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step calls
    // parent.addView.
    View root = inflater.inflate(R.layout.home_item_topic_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTopicStringBinding bind(@NonNull View rootView) {
    // A title view of another class fails with ClassCastException at this assignment rather than
    // giving null.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
    return new HomeItemTopicStringBinding((ConstraintLayout) rootView, title);
  }
}
