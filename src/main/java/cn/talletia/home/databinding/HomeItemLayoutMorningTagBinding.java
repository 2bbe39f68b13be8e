/*
 * Binds the morning tag layout. inflate builds R.layout.home_item_layout_morning_tag and passes
 * the root to bind. bind exposes the RelativeLayout root as llMorningTagLayout and finds a
 * LinearTextView and two TextViews by id. A missing child makes bind throw a NullPointerException
 * naming the first absent id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

import com.dorlenia.common.widget.text.LinearTextView;

public final class HomeItemLayoutMorningTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMorningTagLayout;

  @NonNull
  public final LinearTextView ltvMorningNews;

  @NonNull
  public final TextView tvMorningNews;

  @NonNull
  public final TextView tvMorningNewsDate;

  private HomeItemLayoutMorningTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMorningTagLayout, @NonNull LinearTextView ltvMorningNews,
      @NonNull TextView tvMorningNews, @NonNull TextView tvMorningNewsDate) {
    this.rootView = rootView;
    this.llMorningTagLayout = llMorningTagLayout;
    this.ltvMorningNews = ltvMorningNews;
    this.tvMorningNews = tvMorningNews;
    this.tvMorningNewsDate = tvMorningNewsDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutMorningTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLayoutMorningTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The addView call below does the attaching, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_layout_morning_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLayoutMorningTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast straight from the root before any id is set. A root that is not a RelativeLayout
      // throws ClassCastException here, ahead of every child lookup.
      RelativeLayout llMorningTagLayout = (RelativeLayout) rootView;

      id = R.id.ltv_morning_news;
      // The view found must be a LinearTextView; otherwise the cast throws ClassCastException
      // rather than the missing-view error.
      LinearTextView ltvMorningNews = (LinearTextView) ViewBindings.findChildViewById(rootView, id);
      if (ltvMorningNews == null) {
        break missingId;
      }

      id = R.id.tv_morning_news;
      TextView tvMorningNews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMorningNews == null) {
        break missingId;
      }

      id = R.id.tv_morning_news_date;
      TextView tvMorningNewsDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMorningNewsDate == null) {
        break missingId;
      }

      return new HomeItemLayoutMorningTagBinding((RelativeLayout) rootView, llMorningTagLayout,
          ltvMorningNews, tvMorningNews, tvMorningNewsDate);
    }
    // Reached only through a break, when id holds the resource of the first lookup that returned
    // null. For example, a missing tv_morning_news_date gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
