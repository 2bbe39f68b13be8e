/*
 * Maps the inflated layout_active_load view tree onto typed fields, so callers can reach its
 * twenty child views without repeated ID lookups. The two inflate overloads parse the layout
 * resource and then hand the result to bind. bind resolves each child by ID and stops at the first
 * one that is absent, throwing with that ID's resource name. Otherwise it passes all of them to
 * the private constructor. Once built, the object holds only final references, so it reflects the
 * view tree as it was at bind time.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; that is what guarantees each public field was found in the tree.
 */
public final class LayoutActiveLoadBinding implements ViewBinding {
  /**
   * The object returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException, but only after all twenty
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLoadBack;

  @NonNull
  public final ImageView imgLoadCover;

  @NonNull
  public final LinearLayout llLoadTopicActive;

  @NonNull
  public final ConstraintLayout midLoadInfo;

  @NonNull
  public final TextView productApplyNumber;

  @NonNull
  public final LinearLayout productApplyNumberLl;

  @NonNull
  public final LinearLayout productNumberLl;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final LinearLayout productPriceLl;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final LinearLayout viewLoadProduct;

  @NonNull
  public final ConstraintLayout viewLoadTopic;

  @NonNull
  public final View viewTopic1;

  @NonNull
  public final View viewTopic2;

  @NonNull
  public final View viewTopic3;

  /**
   * Only stores references and checks nothing, because bind has already rejected a null for each
   * child before calling it.
   */
  private LayoutActiveLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLoadBack, @NonNull ImageView imgLoadCover,
      @NonNull LinearLayout llLoadTopicActive, @NonNull ConstraintLayout midLoadInfo,
      @NonNull TextView productApplyNumber, @NonNull LinearLayout productApplyNumberLl,
      @NonNull LinearLayout productNumberLl, @NonNull TextView productPrice,
      @NonNull LinearLayout productPriceLl, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View viewBottom,
      @NonNull LinearLayout viewLoadProduct, @NonNull ConstraintLayout viewLoadTopic,
      @NonNull View viewTopic1, @NonNull View viewTopic2, @NonNull View viewTopic3) {
    this.rootView = rootView;
    this.imgLoadBack = imgLoadBack;
    this.imgLoadCover = imgLoadCover;
    this.llLoadTopicActive = llLoadTopicActive;
    this.midLoadInfo = midLoadInfo;
    this.productApplyNumber = productApplyNumber;
    this.productApplyNumberLl = productApplyNumberLl;
    this.productNumberLl = productNumberLl;
    this.productPrice = productPrice;
    this.productPriceLl = productPriceLl;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewBottom = viewBottom;
    this.viewLoadProduct = viewLoadProduct;
    this.viewLoadTopic = viewLoadTopic;
    this.viewTopic1 = viewTopic1;
    this.viewTopic2 = viewTopic2;
    this.viewTopic3 = viewTopic3;
  }

  /**
   * Returns the exact view given to bind; every child field lives inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static LayoutActiveLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the parent supply layout params while
    // making inflate return the layout's own root rather than the parent; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_active_load, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a lookup failure throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's IDs, not only one produced by inflate.
   */
  @NonNull
  public static LayoutActiveLoadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed; for example, if img_load_back is found but img_load_cover is
    // not, id equals R.id.img_load_cover at the throw.
    missingId: {
      id = R.id.img_load_back;
      // findChildViewById returns null when no view under rootView carries this ID, and that null
      // is the signal for a missing view.
      ImageView imgLoadBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadBack == null) {
        break missingId;
      }

      id = R.id.img_load_cover;
      ImageView imgLoadCover = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadCover == null) {
        break missingId;
      }

      id = R.id.ll_load_topic_active;
      LinearLayout llLoadTopicActive = ViewBindings.findChildViewById(rootView, id);
      if (llLoadTopicActive == null) {
        break missingId;
      }

      id = R.id.mid_load_info;
      ConstraintLayout midLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (midLoadInfo == null) {
        break missingId;
      }

      id = R.id.product_apply_number;
      TextView productApplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (productApplyNumber == null) {
        break missingId;
      }

      id = R.id.product_apply_number_ll;
      LinearLayout productApplyNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (productApplyNumberLl == null) {
        break missingId;
      }

      id = R.id.product_number_ll;
      LinearLayout productNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (productNumberLl == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_ll;
      LinearLayout productPriceLl = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLl == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_load_product;
      LinearLayout viewLoadProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadProduct == null) {
        break missingId;
      }

      id = R.id.view_load_topic;
      ConstraintLayout viewLoadTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadTopic == null) {
        break missingId;
      }

      id = R.id.view_topic1;
      View viewTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopic1 == null) {
        break missingId;
      }

      id = R.id.view_topic2;
      View viewTopic2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopic2 == null) {
        break missingId;
      }

      id = R.id.view_topic3;
      View viewTopic3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopic3 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null.
      return new LayoutActiveLoadBinding((ConstraintLayout) rootView, imgLoadBack, imgLoadCover,
          llLoadTopicActive, midLoadInfo, productApplyNumber, productApplyNumberLl,
          productNumberLl, productPrice, productPriceLl, view1, view2, view3, view4, view5,
          viewBottom, viewLoadProduct, viewLoadTopic, viewTopic1, viewTopic2, viewTopic3);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // com.dorlenia.active:id/img_load_cover, so the message names the layout element rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
