/*
 * Inflates or binds the report image item layout and exposes its add and delete images under a
 * RelativeLayout root. Both inflate overloads end in bind. Bind finds the two images by id among
 * the root's children and throws a NullPointerException with the resource name of the first one
 * missing.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemReportImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reportImgAdd;

  @NonNull
  public final ImageView reportImgDelete;

  private HomeItemReportImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reportImgAdd, @NonNull ImageView reportImgDelete) {
    this.rootView = rootView;
    this.reportImgAdd = reportImgAdd;
    this.reportImgDelete = reportImgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemReportImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemReportImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params and does not attach the view. The addView
    // below attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_report_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemReportImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // report_img_add is checked before report_img_delete. If both are missing, id is
    // R.id.report_img_add at the break, so only that name appears in the message.
    missingId: {
      id = R.id.report_img_add;
      ImageView reportImgAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportImgAdd == null) {
        break missingId;
      }

      id = R.id.report_img_delete;
      ImageView reportImgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportImgDelete == null) {
        break missingId;
      }

      // Unlike the FrameLayout items, the root here must be a RelativeLayout. Otherwise this cast
      // throws ClassCastException.
      return new HomeItemReportImgBinding((RelativeLayout) rootView, reportImgAdd, reportImgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
