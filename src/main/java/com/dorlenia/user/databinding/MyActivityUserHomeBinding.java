/*
 * Connects the my_activity_user_home layout, whose root is a SmartRefreshLayout, to a holder of
 * its app bar, collapsing toolbar, tab layout, pager, counter text views, buttons and a ViewStub.
 * The usual path is inflate, then bind, then the private constructor: bind resolves seventeen
 * views beneath the root, turns one included layout into a nested MyItemCenterInfoBinding and
 * reuses the root as the refresh layout. Any absent id aborts binding with a NullPointerException
 * naming that id, and the holder is built only when all lookups succeed.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlenia.user.R;

import skin.support.design.widget.SkinMaterialTabLayout;

public final class MyActivityUserHomeBinding implements ViewBinding {
  /**
   * Same object as srlRefreshLayout; getRoot returns it to satisfy ViewBinding, while the refresh
   * layout is also available under its own field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView bgCover;

  /**
   * A nested binding rather than a view: it is built from the view found under cl_user_info, and
   * its own fields give access to the included layout's views.
   */
  @NonNull
  public final MyItemCenterInfoBinding clUserInfo;

  @NonNull
  public final ImageButton imgChat;

  @NonNull
  public final CollapsingToolbarLayout ontherCenterBar;

  @NonNull
  public final ImageView otherCenterCover;

  @NonNull
  public final TextView otherCenterFansNum;

  @NonNull
  public final LinearLayout otherCenterFansfollow;

  @NonNull
  public final TextView otherCenterFollowNum;

  @NonNull
  public final TextView otherCenterPraiseNum;

  @NonNull
  public final SkinMaterialTabLayout otherCenterTab;

  @NonNull
  public final Toolbar otherCenterToolbar;

  @NonNull
  public final ViewPager2 otherCenterViewpager;

  @NonNull
  public final AppBarLayout otherPersonCenterAppbar;

  @NonNull
  public final SmartRefreshLayout srlRefreshLayout;

  @NonNull
  public final ImageView tbBack;

  @NonNull
  public final TextView tbNickname;

  @NonNull
  public final ImageButton tbRight;

  /**
   * Refers to the ViewStub placeholder; the layout it stands for is created only when the stub is
   * inflated, and this field keeps pointing at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub vsAccountLogoutStub;

  /**
   * bind passes the same object as both rootView and srlRefreshLayout, so callers must not assume
   * they differ.
   */
  private MyActivityUserHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView bgCover, @NonNull MyItemCenterInfoBinding clUserInfo,
      @NonNull ImageButton imgChat, @NonNull CollapsingToolbarLayout ontherCenterBar,
      @NonNull ImageView otherCenterCover, @NonNull TextView otherCenterFansNum,
      @NonNull LinearLayout otherCenterFansfollow, @NonNull TextView otherCenterFollowNum,
      @NonNull TextView otherCenterPraiseNum, @NonNull SkinMaterialTabLayout otherCenterTab,
      @NonNull Toolbar otherCenterToolbar, @NonNull ViewPager2 otherCenterViewpager,
      @NonNull AppBarLayout otherPersonCenterAppbar, @NonNull SmartRefreshLayout srlRefreshLayout,
      @NonNull ImageView tbBack, @NonNull TextView tbNickname, @NonNull ImageButton tbRight,
      @NonNull ViewStub vsAccountLogoutStub) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.clUserInfo = clUserInfo;
    this.imgChat = imgChat;
    this.ontherCenterBar = ontherCenterBar;
    this.otherCenterCover = otherCenterCover;
    this.otherCenterFansNum = otherCenterFansNum;
    this.otherCenterFansfollow = otherCenterFansfollow;
    this.otherCenterFollowNum = otherCenterFollowNum;
    this.otherCenterPraiseNum = otherCenterPraiseNum;
    this.otherCenterTab = otherCenterTab;
    this.otherCenterToolbar = otherCenterToolbar;
    this.otherCenterViewpager = otherCenterViewpager;
    this.otherPersonCenterAppbar = otherPersonCenterAppbar;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tbBack = tbBack;
    this.tbNickname = tbNickname;
    this.tbRight = tbRight;
    this.vsAccountLogoutStub = vsAccountLogoutStub;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to derive layout params for the root; addView then attaches it when
   * requested, which needs a non-null parent.
   */
  @NonNull
  public static MyActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_activity_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityUserHomeBinding bind(@NonNull View rootView) {
    // id records each id just before its lookup, so after a break it identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bg_cover;
      ImageView bgCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      // Kept as a plain View because it is handed to the nested binding's bind instead of being
      // cast to a widget type.
      View clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later lookup fails, this nested binding is
      // simply discarded along with the rest.
      MyItemCenterInfoBinding binding_clUserInfo = MyItemCenterInfoBinding.bind(clUserInfo);

      id = R.id.img_chat;
      ImageButton imgChat = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.onther_center_bar;
      // The cast relies on the layout declaring a CollapsingToolbarLayout under this id; a
      // different widget type yields a ClassCastException, not the missing-view exception.
      CollapsingToolbarLayout ontherCenterBar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ontherCenterBar == null) {
        break missingId;
      }

      id = R.id.other_center_cover;
      ImageView otherCenterCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterCover == null) {
        break missingId;
      }

      id = R.id.other_center_fans_num;
      TextView otherCenterFansNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterFansNum == null) {
        break missingId;
      }

      id = R.id.other_center_fansfollow;
      LinearLayout otherCenterFansfollow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterFansfollow == null) {
        break missingId;
      }

      id = R.id.other_center_follow_num;
      TextView otherCenterFollowNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterFollowNum == null) {
        break missingId;
      }

      id = R.id.other_center_praise_num;
      TextView otherCenterPraiseNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterPraiseNum == null) {
        break missingId;
      }

      id = R.id.other_center_tab;
      SkinMaterialTabLayout otherCenterTab = (SkinMaterialTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterTab == null) {
        break missingId;
      }

      id = R.id.other_center_toolbar;
      Toolbar otherCenterToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterToolbar == null) {
        break missingId;
      }

      id = R.id.other_center_viewpager;
      ViewPager2 otherCenterViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (otherCenterViewpager == null) {
        break missingId;
      }

      id = R.id.other_person_center_appbar;
      AppBarLayout otherPersonCenterAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherPersonCenterAppbar == null) {
        break missingId;
      }

      // No lookup here: the refresh layout is rootView itself, which a search of the root's
      // descendants would not return, so the root is cast directly; a root of another type throws
      // ClassCastException.
      SmartRefreshLayout srlRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tb_back;
      ImageView tbBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tbBack == null) {
        break missingId;
      }

      id = R.id.tb_nickname;
      TextView tbNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tbNickname == null) {
        break missingId;
      }

      id = R.id.tb_right;
      ImageButton tbRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tbRight == null) {
        break missingId;
      }

      id = R.id.vs_account_logout_stub;
      // The lookup targets the stub itself, so it succeeds on a freshly inflated tree where the
      // stub has not yet been replaced.
      ViewStub vsAccountLogoutStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsAccountLogoutStub == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; rootView is passed twice, once as the root and
      // once as srlRefreshLayout.
      return new MyActivityUserHomeBinding((SmartRefreshLayout) rootView, bgCover,
          binding_clUserInfo, imgChat, ontherCenterBar, otherCenterCover, otherCenterFansNum,
          otherCenterFansfollow, otherCenterFollowNum, otherCenterPraiseNum, otherCenterTab,
          otherCenterToolbar, otherCenterViewpager, otherPersonCenterAppbar, srlRefreshLayout,
          tbBack, tbNickname, tbRight, vsAccountLogoutStub);
    }
    // Shared failure path for all seventeen lookups; getResourceName instead throws
    // Resources.NotFoundException if the id has no name in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
