/*
 * Binds the common_dialog_product_sheet layout: a ConstraintLayout root with a content
 * FrameLayout, a close ImageView, a search input and a title TextView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the four children by id and builds
 * the binding through the private constructor only when all are present. The search input is the
 * project's own SearchView type.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.common.R;
import com.dorlenia.common.widget.searchview.SearchView;

public final class CommonDialogProductSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAddProductContent;

  @NonNull
  public final ImageView ivAddProductClose;

  @NonNull
  public final SearchView svAddProductInput;

  @NonNull
  public final TextView tvAddProductTitle;

  private CommonDialogProductSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAddProductContent, @NonNull ImageView ivAddProductClose,
      @NonNull SearchView svAddProductInput, @NonNull TextView tvAddProductTitle) {
    this.rootView = rootView;
    this.flAddProductContent = flAddProductContent;
    this.ivAddProductClose = ivAddProductClose;
    this.svAddProductInput = svAddProductInput;
    this.tvAddProductTitle = tvAddProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogProductSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogProductSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it hands back this layout's root; attaching, if requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_product_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogProductSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_add_product_content;
      FrameLayout flAddProductContent = ViewBindings.findChildViewById(rootView, id);
      if (flAddProductContent == null) {
        break missingId;
      }

      id = R.id.iv_add_product_close;
      ImageView ivAddProductClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProductClose == null) {
        break missingId;
      }

      id = R.id.sv_add_product_input;
      // The field is the project's searchview.SearchView, so a view with this id of another class,
      // including Android's own SearchView, throws ClassCastException on assignment.
      SearchView svAddProductInput = ViewBindings.findChildViewById(rootView, id);
      if (svAddProductInput == null) {
        break missingId;
      }

      id = R.id.tv_add_product_title;
      TextView tvAddProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductTitle == null) {
        break missingId;
      }

      return new CommonDialogProductSheetBinding((ConstraintLayout) rootView, flAddProductContent,
          ivAddProductClose, svAddProductInput, tvAddProductTitle);
    }
    // This line is reached only after a break. id then holds the last id tried, and
    // getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
