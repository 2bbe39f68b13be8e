/*
 * Binds the home_item_find_content_activity layout to typed fields: one image view and four text
 * views under a ConstraintLayout root. Both inflate overloads build the view tree and hand it to
 * bind. bind finds each child by id in a fixed order and only then calls the private constructor.
 * bind can also wrap a tree that was inflated elsewhere. Every field is final, so a binding stays
 * tied to the single tree it was built from.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemFindContentActivityBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to its layout type; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityPic;

  @NonNull
  public final TextView tvActivityBrowse;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvActivityFrom;

  @NonNull
  public final TextView tvStatus;

  private HomeItemFindContentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityPic, @NonNull TextView tvActivityBrowse,
      @NonNull TextView tvActivityDesc, @NonNull TextView tvActivityFrom,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivActivityPic = ivActivityPic;
    this.tvActivityBrowse = tvActivityBrowse;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityFrom = tvActivityFrom;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFindContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFindContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from its XML attributes; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.home_item_find_content_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFindContentActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block before the return and reaches the throw with id still holding the
    // failed lookup. For example, if tv_activity_desc and tv_status are both absent, the third
    // check breaks first, so only tv_activity_desc is reported.
    missingId: {
      id = R.id.iv_activity_pic;
      ImageView ivActivityPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPic == null) {
        break missingId;
      }

      id = R.id.tv_activity_browse;
      TextView tvActivityBrowse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBrowse == null) {
        break missingId;
      }

      id = R.id.tv_activity_desc;
      TextView tvActivityDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_activity_from;
      TextView tvActivityFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityFrom == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ConstraintLayout; any other type
      // fails here with ClassCastException instead of a missing-view error.
      return new HomeItemFindContentActivityBinding((ConstraintLayout) rootView, ivActivityPic,
          tvActivityBrowse, tvActivityDesc, tvActivityFrom, tvStatus);
    }
    // getResourceName yields the package:type/entry form, so the message names the view rather
    // than its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
