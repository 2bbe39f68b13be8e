/*
 * Binds the toolbar title layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the binding's root. bind looks up six views in a fixed order: two
 * images, the Toolbar and three TextViews. The first one missing ends the search with a
 * NullPointerException carrying its resource name. No overload inflates without a parent, so every
 * inflate call needs a non-null parent.
 */
package com.dorlenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.R;

public final class LayoutBaseUiTitleBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate or bind, not a
   * view of one fixed type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgToolbarBack;

  @NonNull
  public final ImageView imgToolbarRight;

  @NonNull
  public final Toolbar tbTitleView;

  @NonNull
  public final TextView tvTitleSubject;

  @NonNull
  public final TextView tvToolbarRightSec;

  @NonNull
  public final TextView tvToolbarRightText;

  private LayoutBaseUiTitleBinding(@NonNull View rootView, @NonNull ImageView imgToolbarBack,
      @NonNull ImageView imgToolbarRight, @NonNull Toolbar tbTitleView,
      @NonNull TextView tvTitleSubject, @NonNull TextView tvToolbarRightSec,
      @NonNull TextView tvToolbarRightText) {
    this.rootView = rootView;
    this.imgToolbarBack = imgToolbarBack;
    this.imgToolbarRight = imgToolbarRight;
    this.tbTitleView = tbTitleView;
    this.tvTitleSubject = tvTitleSubject;
    this.tvToolbarRightSec = tvToolbarRightSec;
    this.tvToolbarRightText = tvToolbarRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseUiTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory, because the layout is added to it and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no addView call
    // follows.
    inflater.inflate(R.layout.layout_base_ui_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBaseUiTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks run in the order the fields are declared, and the first null stops the search with id
    // still holding that view's id. For example, if the first three lookups succeed and
    // tv_title_subject is missing, the message reports tv_title_subject and the last two views are
    // never searched.
    missingId: {
      id = R.id.img_toolbar_back;
      ImageView imgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarBack == null) {
        break missingId;
      }

      id = R.id.img_toolbar_right;
      ImageView imgToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarRight == null) {
        break missingId;
      }

      id = R.id.tb_title_view;
      Toolbar tbTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title_subject;
      TextView tvTitleSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubject == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right_sec;
      TextView tvToolbarRightSec = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRightSec == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right_text;
      TextView tvToolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRightText == null) {
        break missingId;
      }

      return new LayoutBaseUiTitleBinding(rootView, imgToolbarBack, imgToolbarRight, tbTitleView,
          tvTitleSubject, tvToolbarRightSec, tvToolbarRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
