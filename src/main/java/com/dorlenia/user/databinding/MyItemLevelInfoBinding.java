/*
 * Binds the my_item_level_info layout, a RelativeLayout root holding a FrameLayout fmLevel, an
 * ImageView level and a TextView score. inflate inflates the tree and hands it to bind. bind looks
 * up the three children by id under the root in that order and throws a NullPointerException
 * naming the first missing id if any is absent.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemLevelInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fmLevel;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView score;

  private MyItemLevelInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fmLevel,
      @NonNull ImageView level, @NonNull TextView score) {
    this.rootView = rootView;
    this.fmLevel = fmLevel;
    this.level = level;
    this.score = score;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_item_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemLevelInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fm_level;
      // The lookup searches the root's descendants, not only its direct children, so a view nested
      // inside fmLevel is still found.
      FrameLayout fmLevel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fmLevel == null) {
        break missingId;
      }

      // R.id.level is an ImageView here, while MyItemGetNameBinding and MyItemLevelNameBinding
      // cast the same id to TextView; each cast sees only the view in its own layout.
      id = R.id.level;
      ImageView level = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      return new MyItemLevelInfoBinding((RelativeLayout) rootView, fmLevel, level, score);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
