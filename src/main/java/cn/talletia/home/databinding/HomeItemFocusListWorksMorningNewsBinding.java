/*
 * Binds the morning-news item layout. inflate builds it from
 * R.layout.home_item_focus_list_works_morning_news and passes the root to bind, which finds a
 * cover image and four text views by id and keeps them in final fields. The LinearLayout root also
 * serves as vWorksContentLayout, so that field needs no lookup. Binding fails with a
 * NullPointerException naming the first missing id; otherwise every field is set.
 */
package cn.talletia.home.databinding;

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

import cn.talletia.home.R;

public final class HomeItemFocusListWorksMorningNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsCover;

  @NonNull
  public final TextView tvNewsSubtitle1;

  @NonNull
  public final TextView tvNewsSubtitle2;

  @NonNull
  public final TextView tvNewsSubtitle3;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final LinearLayout vWorksContentLayout;

  private HomeItemFocusListWorksMorningNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsCover, @NonNull TextView tvNewsSubtitle1,
      @NonNull TextView tvNewsSubtitle2, @NonNull TextView tvNewsSubtitle3,
      @NonNull TextView tvNewsTitle, @NonNull LinearLayout vWorksContentLayout) {
    this.rootView = rootView;
    this.ivNewsCover = ivNewsCover;
    this.tvNewsSubtitle1 = tvNewsSubtitle1;
    this.tvNewsSubtitle2 = tvNewsSubtitle2;
    this.tvNewsSubtitle3 = tvNewsSubtitle3;
    this.tvNewsTitle = tvNewsTitle;
    this.vWorksContentLayout = vWorksContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFocusListWorksMorningNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFocusListWorksMorningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachToParent is true, addView attaches
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_focus_list_works_morning_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFocusListWorksMorningNewsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one updates id first, so the error reports the
    // first absent view. When all five are present, control reaches the return and the throw after
    // the block is skipped.
    missingId: {
      id = R.id.iv_news_cover;
      ImageView ivNewsCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewsCover == null) {
        break missingId;
      }

      id = R.id.tv_news_subtitle1;
      TextView tvNewsSubtitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_news_subtitle2;
      TextView tvNewsSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_news_subtitle3;
      TextView tvNewsSubtitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsSubtitle3 == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing id. It is the same
      // object as rootView.
      LinearLayout vWorksContentLayout = (LinearLayout) rootView;

      return new HomeItemFocusListWorksMorningNewsBinding((LinearLayout) rootView, ivNewsCover,
          tvNewsSubtitle1, tvNewsSubtitle2, tvNewsSubtitle3, tvNewsTitle, vWorksContentLayout);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
