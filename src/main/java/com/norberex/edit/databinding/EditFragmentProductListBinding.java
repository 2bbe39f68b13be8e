/*
 * Binds the product list layout, whose root is a LinearLayout, to a FrameLayout content container
 * and a search input from the common widget package. inflate produces the tree and delegates to
 * bind. bind resolves the two children in order and throws with the resource name of the first
 * missing id.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norberex.edit.R;
import com.dorlenia.common.widget.searchview.SearchView;

public final class EditFragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProductContent;

  @NonNull
  public final SearchView svAddProductInput;

  private EditFragmentProductListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProductContent, @NonNull SearchView svAddProductInput) {
    this.rootView = rootView;
    this.flProductContent = flProductContent;
    this.svAddProductInput = svAddProductInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets LayoutParams; attaching, if requested, is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentProductListBinding bind(@NonNull View rootView) {
    // If fl_product_content is absent, the search input is never looked up and the message names
    // fl_product_content.
    int id;
    missingId: {
      id = R.id.fl_product_content;
      FrameLayout flProductContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProductContent == null) {
        break missingId;
      }

      id = R.id.sv_add_product_input;
      // The cast target is the common widget SearchView, not android.widget.SearchView.
      SearchView svAddProductInput = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (svAddProductInput == null) {
        break missingId;
      }

      return new EditFragmentProductListBinding((LinearLayout) rootView, flProductContent,
          svAddProductInput);
    }
    // Thrown instead of returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
