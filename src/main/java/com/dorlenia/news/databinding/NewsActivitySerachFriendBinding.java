/*
 * Binds the news_activity_serach_friend layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up the one required child, contacts_fragment, and wraps it
 * together with the root. If that child is absent, bind throws rather than return a partial
 * binding.
 */
package com.dorlenia.news.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.news.R;

/**
 * Holds the views of news_activity_serach_friend.
 */
public final class NewsActivitySerachFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contactsFragment;

  private NewsActivitySerachFriendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contactsFragment) {
    this.rootView = rootView;
    this.contactsFragment = contactsFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivitySerachFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivitySerachFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the view is
    // never attached here; attachToParent is honoured by the addView below, so bind always
    // receives the same root.
    View root = inflater.inflate(R.layout.news_activity_serach_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivitySerachFriendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the missing view and the
    // exception below can name that view.
    missingId: {
      id = R.id.contacts_fragment;
      FrameLayout contactsFragment = ViewBindings.findChildViewById(rootView, id);
      if (contactsFragment == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new NewsActivitySerachFriendBinding((LinearLayout) rootView, contactsFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
