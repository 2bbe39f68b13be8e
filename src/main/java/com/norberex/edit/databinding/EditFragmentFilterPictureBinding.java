/*
 * Binds the filter screen layout, whose root is a FrameLayout, to five typed child views: a
 * default picture image, a RecyclerView, a SeekBar and two TextViews. inflate builds the tree from
 * edit_fragment_filter_picture and delegates to bind. bind resolves each child by id in a fixed
 * order and, on the first one not found, throws a NullPointerException carrying that id's resource
 * name.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.edit.R;

public final class EditFragmentFilterPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefaultPicture;

  @NonNull
  public final RecyclerView rvFilterList;

  @NonNull
  public final SeekBar sbFilterBar;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvFilterOriginal;

  /**
   * Called only from bind once every child has been found.
   */
  private EditFragmentFilterPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDefaultPicture, @NonNull RecyclerView rvFilterList,
      @NonNull SeekBar sbFilterBar, @NonNull TextView tvFilterName,
      @NonNull TextView tvFilterOriginal) {
    this.rootView = rootView;
    this.ivDefaultPicture = ivDefaultPicture;
    this.rvFilterList = rvFilterList;
    this.sbFilterBar = sbFilterBar;
    this.tvFilterName = tvFilterName;
    this.tvFilterOriginal = tvFilterOriginal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFragmentFilterPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFragmentFilterPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the inflater never attaches; parent only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.edit_fragment_filter_picture, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFragmentFilterPictureBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup returns null and breaks out, the
    // exception names exactly that view. For example, a layout that has iv_default_picture and
    // rv_filter_list but lacks sb_filter_bar reports sb_filter_bar.
    int id;
    missingId: {
      id = R.id.iv_default_picture;
      ImageView ivDefaultPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultPicture == null) {
        break missingId;
      }

      id = R.id.rv_filter_list;
      RecyclerView rvFilterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }

      id = R.id.sb_filter_bar;
      SeekBar sbFilterBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbFilterBar == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_filter_original;
      TextView tvFilterOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOriginal == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five children are found; a different
      // root class surfaces as ClassCastException rather than the missing-view message.
      return new EditFragmentFilterPictureBinding((FrameLayout) rootView, ivDefaultPicture,
          rvFilterList, sbFilterBar, tvFilterName, tvFilterOriginal);
    }
    // Reached only via break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
