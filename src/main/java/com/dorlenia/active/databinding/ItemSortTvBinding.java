/*
 * Wraps the item_sort_tv layout, whose root is a single TextView exposed as tvSortName, so binding
 * needs no child lookups. inflate loads the layout, optionally attaches it, and calls bind, which
 * checks for null and casts.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlenia.active.R;

public final class ItemSortTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSortName;

  private ItemSortTvBinding(@NonNull TextView rootView, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the sort name text view.
    TextView tvSortName = (TextView) rootView;

    // The root and tvSortName are one object. A null root is rejected first with a
    // NullPointerException whose message is rootView. A root of any type other than TextView then
    // throws ClassCastException at the cast above.
    return new ItemSortTvBinding((TextView) rootView, tvSortName);
  }
}
