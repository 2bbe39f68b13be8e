/*
 * Binds the single tv_lab text view of the home_search_record_list_item layout to a final field
 * under a LinearLayout root. Both inflate overloads end in bind, which returns an instance or
 * throws naming tv_lab when it is absent.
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

public final class HomeSearchRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLab;

  private HomeSearchRecordListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLab) {
    this.rootView = rootView;
    this.tvLab = tvLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that parent only provides layout params; it is added below
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_search_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchRecordListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // With one child, a break here always leaves id set to tv_lab.
    missingId: {
      id = R.id.tv_lab;
      // A view under this ID that is not a TextView throws ClassCastException from the generic
      // lookup.
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeSearchRecordListItemBinding((LinearLayout) rootView, tvLab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
