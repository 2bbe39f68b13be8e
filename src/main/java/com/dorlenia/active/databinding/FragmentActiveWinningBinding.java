/*
 * Collects the views of the fragment_active_winning layout: a NestedScrollView root with a
 * tv_winner_content TextView and a winning_user_rv RecyclerView. inflate creates the tree and
 * calls bind; bind resolves both children by id and returns an immutable holder, or throws naming
 * the first one it cannot find.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class FragmentActiveWinningBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvWinnerContent;

  @NonNull
  public final RecyclerView winningUserRv;

  private FragmentActiveWinningBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvWinnerContent, @NonNull RecyclerView winningUserRv) {
    this.rootView = rootView;
    this.tvWinnerContent = tvWinnerContent;
    this.winningUserRv = winningUserRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveWinningBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can still read the last id tried and
    // turn it into a resource name for the message.
    int id;
    missingId: {
      TextView tvWinnerContent = ViewBindings.findChildViewById(rootView, id = R.id.tv_winner_content);
      if (tvWinnerContent == null) {
        break missingId;
      }

      // Reached only once tv_winner_content was found; if winning_user_rv is absent, id now holds
      // R.id.winning_user_rv and the exception names that view.
      RecyclerView winningUserRv = ViewBindings.findChildViewById(rootView, id = R.id.winning_user_rv);
      if (winningUserRv == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed, matching the return type of
      // getRoot.
      return new FragmentActiveWinningBinding((NestedScrollView) rootView, tvWinnerContent,
          winningUserRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentActiveWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attachToParent true triggers addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_active_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
