/*
 * Binds the common_dialog_level layout: a LinearLayout root holding a level icon and info, "know"
 * and tip TextViews. inflate creates the layout detached, or attached through addView on request,
 * and hands the root to bind. bind resolves all four children by id before it constructs the
 * binding, so the fields of a returned instance are never null.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class CommonDialogLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelInfo;

  @NonNull
  public final TextView levelKnow;

  @NonNull
  public final TextView levelTip;

  private CommonDialogLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView levelIcon,
      @NonNull TextView levelInfo, @NonNull TextView levelKnow, @NonNull TextView levelTip) {
    this.rootView = rootView;
    this.levelIcon = levelIcon;
    this.levelInfo = levelInfo;
    this.levelKnow = levelKnow;
    this.levelTip = levelTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the inflater returns this layout's root. The parent, if given,
    // only supplies layout params until the addView below runs.
    View root = inflater.inflate(R.layout.common_dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLevelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The children are checked in the order level_icon, level_info, level_know, level_tip. A
    // missing level_know with level_tip present still fails, and the message names level_know.
    missingId: {
      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_info;
      TextView levelInfo = ViewBindings.findChildViewById(rootView, id);
      if (levelInfo == null) {
        break missingId;
      }

      id = R.id.level_know;
      TextView levelKnow = ViewBindings.findChildViewById(rootView, id);
      if (levelKnow == null) {
        break missingId;
      }

      id = R.id.level_tip;
      TextView levelTip = ViewBindings.findChildViewById(rootView, id);
      if (levelTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after every child
      // lookup has already succeeded.
      return new CommonDialogLevelBinding((LinearLayout) rootView, levelIcon, levelInfo, levelKnow,
          levelTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
