/*
 * Gives typed access to the views of the home_activity_all_search layout, so callers need not look
 * them up by id. Either inflate method builds the view tree and passes it to bind. bind can also
 * be used on a tree inflated elsewhere: it finds each required child, checks it, and hands all of
 * them to the private constructor. The object keeps only these final references, so it stays tied
 * to the one tree it was built from.
 */
package cn.talletia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.talletia.home.R;

import com.dorlenia.common.widget.searchview.SearchView;

/**
 * 全局搜索页
 */
public final class HomeActivityAllSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView scanImg;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSearchKey;

  /**
   * Private, so bind is the only way to get an instance; bind checks every argument first, which
   * is why no field here is ever null.
   */
  private HomeActivityAllSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull RelativeLayout contentRl, @NonNull FrameLayout fl,
      @NonNull LinearLayout llSearch, @NonNull ImageView scanImg,
      @NonNull LinearLayout searchLin, @NonNull SearchView searchView,
      @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.contentRl = contentRl;
    this.fl = fl;
    this.llSearch = llSearch;
    this.scanImg = scanImg;
    this.searchLin = searchLin;
    this.searchView = searchView;
    this.tvSearchKey = tvSearchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAllSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAllSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the attach is done
    // by hand below; with attachToParent true the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_all_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing a required id fails here instead of
    // later at first use.
    return bind(root);
  }

  @NonNull
  public static HomeActivityAllSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was searching
    // for, so only the first missing view is reported: if back_img is found but content_rl is not,
    // the message names content_rl.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.scan_img;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      id = R.id.search_lin;
      LinearLayout searchLin = ViewBindings.findChildViewById(rootView, id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_searchKey;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      return new HomeActivityAllSearchBinding((LinearLayout) rootView, backImg, contentRl, fl,
          llSearch, scanImg, searchLin, searchView, tvSearchKey);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which is
    // readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
