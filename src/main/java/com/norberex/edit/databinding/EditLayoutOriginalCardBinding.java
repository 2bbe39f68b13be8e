/*
 * Gives typed access to the edit_layout_original_card layout: a CardView root holding a close
 * ImageView and three TextViews. bind reuses the root as cvOriginalCardLayout, so that field and
 * getRoot return the same object. It then finds the four children by ID in a fixed order. Any one
 * missing stops the search with a NullPointerException naming it. Both inflate overloads end in
 * bind, so the check runs every time a card is created from the layout.
 */
package com.norberex.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norberex.edit.R;

public final class EditLayoutOriginalCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvOriginalCardLayout;

  @NonNull
  public final ImageView ivOriginalClose;

  @NonNull
  public final TextView tvOriginalContent1;

  @NonNull
  public final TextView tvOriginalContent2;

  @NonNull
  public final TextView tvOriginalTitle;

  /**
   * Private; bind passes the same CardView as both rootView and cvOriginalCardLayout.
   */
  private EditLayoutOriginalCardBinding(@NonNull CardView rootView,
      @NonNull CardView cvOriginalCardLayout, @NonNull ImageView ivOriginalClose,
      @NonNull TextView tvOriginalContent1, @NonNull TextView tvOriginalContent2,
      @NonNull TextView tvOriginalTitle) {
    this.rootView = rootView;
    this.cvOriginalCardLayout = cvOriginalCardLayout;
    this.ivOriginalClose = ivOriginalClose;
    this.tvOriginalContent1 = tvOriginalContent1;
    this.tvOriginalContent2 = tvOriginalContent2;
    this.tvOriginalTitle = tvOriginalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutOriginalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutOriginalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself, not the parent, and bind
    // receives the card.
    View root = inflater.inflate(R.layout.edit_layout_original_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutOriginalCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // The root must be a CardView, or this cast throws ClassCastException before any child is
      // checked.
      CardView cvOriginalCardLayout = (CardView) rootView;

      // Order: close icon, content1, content2, title. If only tv_original_title is absent, the
      // three earlier lookups succeed and the exception names tv_original_title.
      id = R.id.iv_original_close;
      ImageView ivOriginalClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalClose == null) {
        break missingId;
      }

      id = R.id.tv_original_content1;
      TextView tvOriginalContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalContent1 == null) {
        break missingId;
      }

      id = R.id.tv_original_content2;
      TextView tvOriginalContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalContent2 == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new EditLayoutOriginalCardBinding((CardView) rootView, cvOriginalCardLayout,
          ivOriginalClose, tvOriginalContent1, tvOriginalContent2, tvOriginalTitle);
    }
    // id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
