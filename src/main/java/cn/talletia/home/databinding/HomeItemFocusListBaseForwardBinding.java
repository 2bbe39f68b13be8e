/*
 * Binds the layout home_item_focus_list_base_forward, whose only required child is an
 * ExpandableTextView. The inflate overloads build the tree and pass its root to bind. bind finds
 * the text view by id and wraps it with the root, or throws naming the missing id.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class HomeItemFocusListBaseForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView tvForwardContent;

  private HomeItemFocusListBaseForwardBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView tvForwardContent) {
    this.rootView = rootView;
    this.tvForwardContent = tvForwardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListBaseForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and its layout_ attributes are
    // not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListBaseForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation instead of inside it. A true attachToParent therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_focus_list_base_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListBaseForwardBinding bind(@NonNull View rootView) {
    int id = R.id.tv_forward_content;
    ExpandableTextView tvForwardContent = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup there is no labelled block. A miss turns the id into its resource name,
    // in the package:type/entry form, for the exception message.
    if (tvForwardContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the child
    // lookup has already succeeded.
    return new HomeItemFocusListBaseForwardBinding((LinearLayout) rootView, tvForwardContent);
  }
}
