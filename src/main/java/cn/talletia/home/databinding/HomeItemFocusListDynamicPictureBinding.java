/*
 * Binds the layout home_item_focus_list_dynamic_picture, whose root is itself a
 * GridPictureRecyclerView. There are no children to look up, so bind only checks for null and
 * casts. getRoot and vDynamicContent are both that same root view.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.talletia.home.R;

import com.norberex.reuse.view.adapter.gridpicture.GridPictureRecyclerView;

public final class HomeItemFocusListDynamicPictureBinding implements ViewBinding {
  @NonNull
  private final GridPictureRecyclerView rootView;

  @NonNull
  public final GridPictureRecyclerView vDynamicContent;

  private HomeItemFocusListDynamicPictureBinding(@NonNull GridPictureRecyclerView rootView,
      @NonNull GridPictureRecyclerView vDynamicContent) {
    this.rootView = rootView;
    this.vDynamicContent = vDynamicContent;
  }

  @Override
  @NonNull
  public GridPictureRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListDynamicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is detached, and its layout_ attributes wait for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_focus_list_dynamic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListDynamicPictureBinding bind(@NonNull View rootView) {
    // The only failure bind reports by itself is a null root. It throws with the message
    // "rootView" instead of a missing-id name, since no ids are searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the root is a GridPictureRecyclerView. The result
    // is the root itself, not a child.
    GridPictureRecyclerView vDynamicContent = (GridPictureRecyclerView) rootView;

    return new HomeItemFocusListDynamicPictureBinding((GridPictureRecyclerView) rootView,
        vDynamicContent);
  }
}
