/*
 * Binds news_fragment_empty to typed fields for its four children: follow_all, no_content,
 * recommend_list and recommend_refresh. inflate creates the tree and passes it to bind. bind looks
 * the children up in that order and stops at the first one that is absent, throwing with that
 * view's resource name. It returns a binding around the LinearLayout root only when all four are
 * present.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.news.R;

/**
 * Holds the views of news_fragment_empty.
 */
public final class NewsFragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followAll;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendRefresh;

  private NewsFragmentEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView followAll, @NonNull TextView noContent, @NonNull RecyclerView recommendList, @NonNull TextView recommendRefresh) {
    this.rootView = rootView;
    this.followAll = followAll;
    this.noContent = noContent;
    this.recommendList = recommendList;
    this.recommendRefresh = recommendRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; attachToParent is honoured by the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.news_fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so a break reports the first missing view; for
    // example, if recommend_list is absent, followAll and noContent were already found and the
    // message names recommend_list.
    missingId: {
      id = R.id.follow_all;
      TextView followAll = ViewBindings.findChildViewById(rootView, id);
      if (followAll == null) {
        break missingId;
      }

      id = R.id.no_content;
      TextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommend_refresh;
      TextView recommendRefresh = ViewBindings.findChildViewById(rootView, id);
      if (recommendRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new NewsFragmentEmptyBinding((LinearLayout) rootView, followAll, noContent, recommendList, recommendRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
