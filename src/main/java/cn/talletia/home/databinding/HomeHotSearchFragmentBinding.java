/*
 * Binds the home_hot_search_fragment layout, whose root is a LinearLayout, to eleven typed child
 * fields: four LinearLayouts, three RecyclerViews, a NestedScrollView, a FrameLayout, an ImageView
 * and a TextView. The inflate overloads inflate the layout and hand its root to bind, or a caller
 * binds an existing root. bind looks each child up once in field order and returns a complete
 * instance, or throws naming the first id it could not find, so a partly bound object never
 * escapes.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.talletia.home.R;

@SuppressWarnings("all")
public final class HomeHotSearchFragmentBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts it to LinearLayout only after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final FrameLayout flSearchHistoryClear;

  @NonNull
  public final RecyclerView hotRec;

  @NonNull
  public final LinearLayout llSearchHistory;

  /**
   * A child found under the parent id, not the container the layout is placed in; it is unrelated
   * to the parent parameter of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout productLl;

  @NonNull
  public final RecyclerView productRec;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView searchRec;

  /**
   * Private, so instances come only from bind; it stores references without checking them.
   */
  private HomeHotSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultLl, @NonNull ImageView deleteImg, @NonNull TextView deleteTv,
      @NonNull FrameLayout flSearchHistoryClear, @NonNull RecyclerView hotRec,
      @NonNull LinearLayout llSearchHistory, @NonNull LinearLayout parent,
      @NonNull LinearLayout productLl, @NonNull RecyclerView productRec,
      @NonNull NestedScrollView scroll, @NonNull RecyclerView searchRec) {
    this.rootView = rootView;
    this.defaultLl = defaultLl;
    this.deleteImg = deleteImg;
    this.deleteTv = deleteTv;
    this.flSearchHistoryClear = flSearchHistoryClear;
    this.hotRec = hotRec;
    this.llSearchHistory = llSearchHistory;
    this.parent = parent;
    this.productLl = productLl;
    this.productRec = productRec;
    this.scroll = scroll;
    this.searchRec = searchRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inside this static method parent is the ViewGroup argument, never the field of the same
    // name; passing false keeps root as the layout root for bind while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.home_hot_search_fragment, parent, false);
    // When attaching, parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw with id left at the failed lookup, so only the
    // first missing view is named; if both scroll and search_rec are absent, the message names
    // scroll because it is looked up first.
    missingId: {
      id = R.id.default_ll;
      LinearLayout defaultLl = ViewBindings.findChildViewById(rootView, id);
      if (defaultLl == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.fl_search_history_clear;
      FrameLayout flSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.hot_rec;
      RecyclerView hotRec = ViewBindings.findChildViewById(rootView, id);
      if (hotRec == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.product_ll;
      LinearLayout productLl = ViewBindings.findChildViewById(rootView, id);
      if (productLl == null) {
        break missingId;
      }

      id = R.id.product_rec;
      RecyclerView productRec = ViewBindings.findChildViewById(rootView, id);
      if (productRec == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search_rec;
      RecyclerView searchRec = ViewBindings.findChildViewById(rootView, id);
      if (searchRec == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded, so a root that is not a LinearLayout shows
      // up here as ClassCastException.
      return new HomeHotSearchFragmentBinding((LinearLayout) rootView, defaultLl, deleteImg,
          deleteTv, flSearchHistoryClear, hotRec, llSearchHistory, parent, productLl, productRec,
          scroll, searchRec);
    }
    // getResourceName expands the int id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
