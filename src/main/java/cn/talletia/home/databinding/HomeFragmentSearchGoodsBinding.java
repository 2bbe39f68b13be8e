/*
 * Wraps the home_fragment_search_goods layout, whose root is itself the only bound view, a
 * RecyclerView; inflate hands the root to bind, which casts it rather than searching by id.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

@SuppressWarnings("all")
public final class HomeFragmentSearchGoodsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rec;

  private HomeFragmentSearchGoodsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rec) {
    this.rootView = rootView;
    this.rec = rec;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentSearchGoodsBinding bind(@NonNull View rootView) {
    // Checked explicitly because no id lookup follows that would otherwise catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rec and rootView are the same object; a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rec = (RecyclerView) rootView;

    return new HomeFragmentSearchGoodsBinding((RecyclerView) rootView, rec);
  }
}
