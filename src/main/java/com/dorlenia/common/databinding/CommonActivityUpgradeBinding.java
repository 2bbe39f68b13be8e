/*
 * Binds the upgrade screen's layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which looks up five required children by ID and hands them to the
 * private constructor, and getRoot returns the FrameLayout at the top. A caller gets either a
 * complete binding or an exception naming the first ID that was not found.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.dorlenia.common.R;

public final class CommonActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollDesc;

  @NonNull
  public final Button tvUpgradeCancel;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final Button tvUpgradeDownload;

  @NonNull
  public final TextView tvUpgradeTitle;

  private CommonActivityUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView scrollDesc, @NonNull Button tvUpgradeCancel,
      @NonNull TextView tvUpgradeContent, @NonNull Button tvUpgradeDownload,
      @NonNull TextView tvUpgradeTitle) {
    this.rootView = rootView;
    this.scrollDesc = scrollDesc;
    this.tvUpgradeCancel = tvUpgradeCancel;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeDownload = tvUpgradeDownload;
    this.tvUpgradeTitle = tvUpgradeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of parent, and bind needs that root. parent is still passed so the root's layout parameters
    // fit that container. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.common_activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this labeled block leaves it holding the
    // missing view's ID. For example, if scroll_desc is found but tv_upgrade_cancel is not, the
    // exception names tv_upgrade_cancel and the later views are never searched.
    missingId: {
      id = R.id.scroll_desc;
      NestedScrollView scrollDesc = ViewBindings.findChildViewById(rootView, id);
      if (scrollDesc == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cancel;
      Button tvUpgradeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCancel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_download;
      Button tvUpgradeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDownload == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      TextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      return new CommonActivityUpgradeBinding((FrameLayout) rootView, scrollDesc, tvUpgradeCancel,
          tvUpgradeContent, tvUpgradeDownload, tvUpgradeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
