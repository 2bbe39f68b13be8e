/*
 * Wraps home_item_recommend_circle, a FrameLayout with two images and three texts, in a typed
 * holder. inflate creates the tree and passes it to bind, which looks up the five children in a
 * fixed order and then casts the root. Any missing child aborts with a NullPointerException naming
 * it, so a returned holder has no null field.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemRecommendCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvResume;

  private HomeItemRecommendCircleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto, @NonNull TextView tvJoin,
      @NonNull TextView tvNickname, @NonNull TextView tvResume) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.tvJoin = tvJoin;
    this.tvNickname = tvNickname;
    this.tvResume = tvResume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while deferring
    // attachment. attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_item_recommend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendCircleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it
    int viewId;
    missingId: {
      viewId = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, viewId);
      if (ivDelete == null) {
        break missingId;
      }

      viewId = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, viewId);
      if (ivPhoto == null) {
        break missingId;
      }

      viewId = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, viewId);
      if (tvJoin == null) {
        break missingId;
      }

      viewId = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, viewId);
      if (tvNickname == null) {
        break missingId;
      }

      viewId = R.id.tv_resume;
      TextView tvResume = ViewBindings.findChildViewById(rootView, viewId);
      if (tvResume == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed. A wrong root type therefore
      // surfaces as a ClassCastException only when every child is present.
      return new HomeItemRecommendCircleBinding((FrameLayout) rootView, ivDelete, ivPhoto, tvJoin,
          tvNickname, tvResume);
    }
    // Only one id is ever reported. With both iv_photo and tv_join absent, the lookups stop at
    // iv_photo and the message names it.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
