/*
 * Binds the home_item_topic_banner layout: a ConstraintLayout root with one image child and one
 * text child, exposed as bannerImg and bannerTv. Callers either inflate a new tree, optionally
 * adding it to a parent, or pass an existing root to bind. Both routes end in bind, which checks
 * each child before constructing, so every public field of a returned instance is non-null.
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

public final class HomeItemTopicBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView bannerTv;

  private HomeItemTopicBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImg, @NonNull TextView bannerTv) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerTv = bannerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTopicBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTopicBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; parent, when given, only supplies layout
    // params. Attaching happens through addView, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.home_item_topic_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTopicBannerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // On the first failed lookup, control leaves this block with id set to that lookup's id, and
    // construction is skipped.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_tv;
      TextView bannerTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for a root of any other class.
      return new HomeItemTopicBannerBinding((ConstraintLayout) rootView, bannerImg, bannerTv);
    }
    // banner_img is checked first, so when both ids are absent the message names banner_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
