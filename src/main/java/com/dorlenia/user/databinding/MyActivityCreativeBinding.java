/*
 * Gives typed access to the my_activity_creative layout: two TextIconLayout rows from the common
 * widget package and an included layout bound through MyItemCreativeCenterCodeBinding. The inflate
 * overloads build the tree and pass it to bind. bind checks the three ids in order and nests the
 * included layout's binding, so callers reach its views through layoutUserData.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.widget.TextIconLayout;
import com.dorlenia.user.R;

public final class MyActivityCreativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextIconLayout creativeWorks;

  @NonNull
  public final TextIconLayout creativeZhinan;

  /**
   * A binding, not a view, so the included layout's children are reached through its own fields.
   */
  @NonNull
  public final MyItemCreativeCenterCodeBinding layoutUserData;

  private MyActivityCreativeBinding(@NonNull LinearLayout rootView,
      @NonNull TextIconLayout creativeWorks, @NonNull TextIconLayout creativeZhinan,
      @NonNull MyItemCreativeCenterCodeBinding layoutUserData) {
    this.rootView = rootView;
    this.creativeWorks = creativeWorks;
    this.creativeZhinan = creativeZhinan;
    this.layoutUserData = layoutUserData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityCreativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_creative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityCreativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.creative_works;
      // The cast requires the layout's view to be a TextIconLayout or a subclass of it.
      TextIconLayout creativeWorks = (TextIconLayout) ViewBindings.findChildViewById(rootView, id);
      if (creativeWorks == null) {
        break missingId;
      }

      id = R.id.creative_zhinan;
      TextIconLayout creativeZhinan = (TextIconLayout) ViewBindings.findChildViewById(rootView, id);
      if (creativeZhinan == null) {
        break missingId;
      }

      id = R.id.layout_user_data;
      // Looked up without a cast and handed to the nested binding's bind as that layout's root.
      View layoutUserData = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserData == null) {
        break missingId;
      }
      // Runs only after both TextIconLayouts were found, so a missing creative_works is reported
      // before anything the nested bind might throw.
      MyItemCreativeCenterCodeBinding binding_layoutUserData = MyItemCreativeCenterCodeBinding.bind(layoutUserData);

      // The cast requires a LinearLayout as the tree's top view.
      return new MyActivityCreativeBinding((LinearLayout) rootView, creativeWorks, creativeZhinan,
          binding_layoutUserData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
