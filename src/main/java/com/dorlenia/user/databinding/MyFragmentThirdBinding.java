/*
 * Collects the views of R.layout.my_fragment_third into one holder. These are a ConstraintLayout
 * root, a Banner, toolbar images, three RecyclerViews with a NestedScrollView, text labels, two
 * included sub-layouts wrapped in their own binding classes, and sixteen numbered plain View
 * fields. The inflate overloads expand the layout and delegate to bind. bind walks the ids one
 * after another and either returns a fully populated holder or throws on the first id it cannot
 * find. Every field is marked NonNull, so code using them needs no null checks once bind has
 * returned.
 */
package com.dorlenia.user.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.dorlenia.user.R;

/**
 * Stores a reference to the views in the layout.
 */
public final class MyFragmentThirdBinding implements ViewBinding {
  /**
   * Root given back by getRoot; bind casts its argument to ConstraintLayout only at the very end,
   * after all 39 children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library Banner class, so bind's cast rejects a banner_mine view of any other
   * class with ClassCastException.
   */
  @NonNull
  public final Banner bannerMine;

  /**
   * Kept as plain View: bind applies no cast, so the layout may give black_line any view class.
   */
  @NonNull
  public final View blackLine;

  /**
   * These ConstraintLayout fields are looked up as children of the root, which itself stays
   * private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout clCommonFunctions;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout constraintBindPhone;

  @NonNull
  public final FrameLayout fmBanner;

  /**
   * Holds a nested binding rather than a View; its root is the view with id ic_user_count, and its
   * contents come from MyItemNumberBinding.bind.
   */
  @NonNull
  public final MyItemNumberBinding icUserCount;

  /**
   * Same arrangement as icUserCount, built by MyItemMineInfoBinding.bind from the view with id
   * ic_user_info.
   */
  @NonNull
  public final MyItemMineInfoBinding icUserInfo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llInvite;

  /**
   * load1 through load7 and viewLoad1 through viewLoad9 are uncast View fields, so each accepts
   * any view class that carries its id.
   */
  @NonNull
  public final View load1;

  @NonNull
  public final View load2;

  @NonNull
  public final View load3;

  @NonNull
  public final View load4;

  @NonNull
  public final View load5;

  @NonNull
  public final View load6;

  @NonNull
  public final View load7;

  @NonNull
  public final LinearLayout loadBottom;

  @NonNull
  public final RecyclerView rvActiveType;

  @NonNull
  public final RecyclerView rvCommonFunctions;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final LinearLayout topItemLoad;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCommonName;

  @NonNull
  public final TextView tvInviteTips;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View viewLoad1;

  @NonNull
  public final View viewLoad2;

  @NonNull
  public final View viewLoad3;

  @NonNull
  public final View viewLoad4;

  @NonNull
  public final View viewLoad5;

  @NonNull
  public final View viewLoad6;

  @NonNull
  public final View viewLoad7;

  @NonNull
  public final View viewLoad8;

  @NonNull
  public final View viewLoad9;

  /**
   * Takes rootView plus one argument per public field, 40 in total; long runs share a type (the
   * View arguments load1 to load7 and viewLoad1 to viewLoad9, several TextViews and
   * RecyclerViews), so a reordered argument in bind's call would still compile and silently store
   * the wrong view.
   */
  private MyFragmentThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerMine, @NonNull View blackLine,
      @NonNull ConstraintLayout clCommonFunctions, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout constraintBindPhone, @NonNull FrameLayout fmBanner,
      @NonNull MyItemNumberBinding icUserCount, @NonNull MyItemMineInfoBinding icUserInfo,
      @NonNull ImageView imgClose, @NonNull ImageView imgSetting, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llInvite, @NonNull View load1, @NonNull View load2, @NonNull View load3,
      @NonNull View load4, @NonNull View load5, @NonNull View load6, @NonNull View load7,
      @NonNull LinearLayout loadBottom, @NonNull RecyclerView rvActiveType,
      @NonNull RecyclerView rvCommonFunctions, @NonNull RecyclerView rvItem,
      @NonNull NestedScrollView scrollLayout, @NonNull LinearLayout topItemLoad,
      @NonNull TextView tvBind, @NonNull TextView tvCommonName, @NonNull TextView tvInviteTips,
      @NonNull TextView tvTipText, @NonNull TextView tvUsername, @NonNull View viewLoad1,
      @NonNull View viewLoad2, @NonNull View viewLoad3, @NonNull View viewLoad4,
      @NonNull View viewLoad5, @NonNull View viewLoad6, @NonNull View viewLoad7,
      @NonNull View viewLoad8, @NonNull View viewLoad9) {
    this.rootView = rootView;
    this.bannerMine = bannerMine;
    this.blackLine = blackLine;
    this.clCommonFunctions = clCommonFunctions;
    this.clToolbar = clToolbar;
    this.constraintBindPhone = constraintBindPhone;
    this.fmBanner = fmBanner;
    this.icUserCount = icUserCount;
    this.icUserInfo = icUserInfo;
    this.imgClose = imgClose;
    this.imgSetting = imgSetting;
    this.llAll = llAll;
    this.llInvite = llInvite;
    this.load1 = load1;
    this.load2 = load2;
    this.load3 = load3;
    this.load4 = load4;
    this.load5 = load5;
    this.load6 = load6;
    this.load7 = load7;
    this.loadBottom = loadBottom;
    this.rvActiveType = rvActiveType;
    this.rvCommonFunctions = rvCommonFunctions;
    this.rvItem = rvItem;
    this.scrollLayout = scrollLayout;
    this.topItemLoad = topItemLoad;
    this.tvBind = tvBind;
    this.tvCommonName = tvCommonName;
    this.tvInviteTips = tvInviteTips;
    this.tvTipText = tvTipText;
    this.tvUsername = tvUsername;
    this.viewLoad1 = viewLoad1;
    this.viewLoad2 = viewLoad2;
    this.viewLoad3 = viewLoad3;
    this.viewLoad4 = viewLoad4;
    this.viewLoad5 = viewLoad5;
    this.viewLoad6 = viewLoad6;
    this.viewLoad7 = viewLoad7;
    this.viewLoad8 = viewLoad8;
    this.viewLoad9 = viewLoad9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root keeps no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false; a non-null parent only supplies layout params, and addView
    // does any attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_fragment_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentThirdBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Lookups run in alphabetical order of id names, from banner_mine to view_load_9, and when
    // several views are absent only the first in that order is reported; e.g. without tv_bind and
    // view_load_3, the block breaks at tv_bind and the message names tv_bind.
    missingId: {
      id = R.id.banner_mine;
      Banner bannerMine = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bannerMine == null) {
        break missingId;
      }

      id = R.id.black_line;
      // No cast here, unlike the typed lookups, so only absence can make this step fail.
      View blackLine = ViewBindings.findChildViewById(rootView, id);
      if (blackLine == null) {
        break missingId;
      }

      id = R.id.cl_common_functions;
      ConstraintLayout clCommonFunctions =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCommonFunctions == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.constraint_bind_phone;
      ConstraintLayout constraintBindPhone =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBindPhone == null) {
        break missingId;
      }

      id = R.id.fm_banner;
      FrameLayout fmBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fmBanner == null) {
        break missingId;
      }

      id = R.id.ic_user_count;
      // Found as an untyped View first and wrapped afterwards, so a missing ic_user_count still
      // reports through the shared missingId path.
      View icUserCount = ViewBindings.findChildViewById(rootView, id);
      if (icUserCount == null) {
        break missingId;
      }
      // Runs before ic_user_info is searched, so anything thrown while binding the included layout
      // leaves this method before the remaining ids are checked.
      MyItemNumberBinding binding_icUserCount = MyItemNumberBinding.bind(icUserCount);

      id = R.id.ic_user_info;
      View icUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (icUserInfo == null) {
        break missingId;
      }
      // The result, not the raw view, is passed on, which is why the icUserInfo field is typed
      // MyItemMineInfoBinding.
      MyItemMineInfoBinding binding_icUserInfo = MyItemMineInfoBinding.bind(icUserInfo);

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      // First of seven numbered load views, each checked separately; e.g. a missing load_4 stops
      // the block with load_1 to load_3 found and load_5 onward never searched.
      id = R.id.load_1;
      View load1 = ViewBindings.findChildViewById(rootView, id);
      if (load1 == null) {
        break missingId;
      }

      id = R.id.load_2;
      View load2 = ViewBindings.findChildViewById(rootView, id);
      if (load2 == null) {
        break missingId;
      }

      id = R.id.load_3;
      View load3 = ViewBindings.findChildViewById(rootView, id);
      if (load3 == null) {
        break missingId;
      }

      id = R.id.load_4;
      View load4 = ViewBindings.findChildViewById(rootView, id);
      if (load4 == null) {
        break missingId;
      }

      id = R.id.load_5;
      View load5 = ViewBindings.findChildViewById(rootView, id);
      if (load5 == null) {
        break missingId;
      }

      id = R.id.load_6;
      View load6 = ViewBindings.findChildViewById(rootView, id);
      if (load6 == null) {
        break missingId;
      }

      id = R.id.load_7;
      View load7 = ViewBindings.findChildViewById(rootView, id);
      if (load7 == null) {
        break missingId;
      }

      id = R.id.load_bottom;
      LinearLayout loadBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadBottom == null) {
        break missingId;
      }

      id = R.id.rv_active_type;
      // Three RecyclerView lookups in a row, each cast separately, so a wrong-typed view among
      // them throws ClassCastException at its own step.
      RecyclerView rvActiveType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActiveType == null) {
        break missingId;
      }

      id = R.id.rv_common_functions;
      RecyclerView rvCommonFunctions =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCommonFunctions == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // Searched among rootView's descendants like every other id, so views inside the scroll
      // container are found the same way whatever their nesting depth.
      NestedScrollView scrollLayout =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.top_item_load;
      LinearLayout topItemLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topItemLoad == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_common_name;
      TextView tvCommonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonName == null) {
        break missingId;
      }

      id = R.id.tv_invite_tips;
      TextView tvInviteTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Second numbered series; the view_load ids sort after every other id, so they are checked
      // last.
      id = R.id.view_load_1;
      View viewLoad1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad1 == null) {
        break missingId;
      }

      id = R.id.view_load_2;
      View viewLoad2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad2 == null) {
        break missingId;
      }

      id = R.id.view_load_3;
      View viewLoad3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad3 == null) {
        break missingId;
      }

      id = R.id.view_load_4;
      View viewLoad4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad4 == null) {
        break missingId;
      }

      id = R.id.view_load_5;
      View viewLoad5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad5 == null) {
        break missingId;
      }

      id = R.id.view_load_6;
      View viewLoad6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad6 == null) {
        break missingId;
      }

      id = R.id.view_load_7;
      View viewLoad7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad7 == null) {
        break missingId;
      }

      id = R.id.view_load_8;
      View viewLoad8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad8 == null) {
        break missingId;
      }

      id = R.id.view_load_9;
      View viewLoad9 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoad9 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, with the two nested
      // bindings in place of their raw views. The root cast runs here, so a root of another class
      // fails only after every child lookup has succeeded.
      return new MyFragmentThirdBinding((ConstraintLayout) rootView, bannerMine, blackLine,
          clCommonFunctions, clToolbar, constraintBindPhone, fmBanner, binding_icUserCount,
          binding_icUserInfo, imgClose, imgSetting, llAll, llInvite, load1, load2, load3, load4,
          load5, load6, load7, loadBottom, rvActiveType, rvCommonFunctions, rvItem, scrollLayout,
          topItemLoad, tvBind, tvCommonName, tvInviteTips, tvTipText, tvUsername, viewLoad1,
          viewLoad2, viewLoad3, viewLoad4, viewLoad5, viewLoad6, viewLoad7, viewLoad8, viewLoad9);
    }
    // getResourceName yields the package:type/entry form, ending in id/tv_bind for the example
    // above, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked type, so callers of bind and inflate need no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
