/*
 * Holds direct references to the views of the my_activity_user_medal layout, so callers reach them
 * without repeated lookups. A binding comes from either inflate overload, which inflates the
 * layout and hands its root to bind, or from bind alone when the view tree already exists. bind
 * resolves all fifteen child ids against the root and stops with the name of the first id it
 * cannot find. Otherwise it builds an instance whose fields stay fixed for its lifetime. The root
 * must be a CoordinatorLayout, since bind casts it to that type.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dorlenia.user.R;

import skin.support.design.widget.SkinMaterialTabLayout;

/**
 * 个人勋章页面
 *
 */
public final class MyActivityUserMedalBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
     * contract to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so each one refers to the same
     * view for as long as this binding lives; a freshly inflated layout needs a new binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgSmallMedal;

    @NonNull
    public final ImageView imgUserAvatar;

    @NonNull
    public final SkinMaterialTabLayout tabLayout;

    @NonNull
    public final ImageView tbBack;

    @NonNull
    public final Toolbar tbMadel;

    @NonNull
    public final ImageView tbRightImg;

    @NonNull
    public final TextView tbTitle;

    @NonNull
    public final TextView tvAllMedalNum;

    @NonNull
    public final TextView tvMedalNum;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvWearMedal;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so instances exist only after bind has found every child; the arguments arrive in
     * the same order as the fields are declared.
     */
    private MyActivityUserMedalBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView imgBg,
            @NonNull ImageView imgSmallMedal, @NonNull ImageView imgUserAvatar,
            @NonNull SkinMaterialTabLayout tabLayout, @NonNull ImageView tbBack,
            @NonNull Toolbar tbMadel, @NonNull ImageView tbRightImg, @NonNull TextView tbTitle,
            @NonNull TextView tvAllMedalNum, @NonNull TextView tvMedalNum,
            @NonNull TextView tvNickname, @NonNull TextView tvTips, @NonNull TextView tvWearMedal,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imgBg = imgBg;
        this.imgSmallMedal = imgSmallMedal;
        this.imgUserAvatar = imgUserAvatar;
        this.tabLayout = tabLayout;
        this.tbBack = tbBack;
        this.tbMadel = tbMadel;
        this.tbRightImg = tbRightImg;
        this.tbTitle = tbTitle;
        this.tvAllMedalNum = tvAllMedalNum;
        this.tvMedalNum = tvMedalNum;
        this.tvNickname = tvNickname;
        this.tvTips = tvTips;
        this.tvWearMedal = tvWearMedal;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view given to bind, which is the inflated layout root when the binding was
        // created through inflate.
        return rootView;
    }

    @NonNull
    public static MyActivityUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container; use the three-argument form when the target container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyActivityUserMedalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params, but attachment is
        // forced off because LayoutInflater returns the parent, not the layout root, when it
        // attaches; adding the view by hand keeps root pointing at the layout itself.
        View root = inflater.inflate(R.layout.my_activity_user_medal, parent, false);
        // When attachToParent is true the parent must be non-null, since it is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyActivityUserMedalBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the code after the block knows which view was missing; the block's last
        // statement returns, so that code runs only after a break.
        missingId: {
            id = R.id.app_bar_layout;
            // findChildViewById searches the root's descendants for the id and yields null when
            // none matches.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_small_medal;
            ImageView imgSmallMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgSmallMedal == null) {
                break missingId;
            }

            id = R.id.img_user_avatar;
            ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgUserAvatar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SkinMaterialTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tb_back;
            ImageView tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                break missingId;
            }

            id = R.id.tb_madel;
            Toolbar tbMadel = ViewBindings.findChildViewById(rootView, id);
            if (tbMadel == null) {
                break missingId;
            }

            id = R.id.tb_right_img;
            ImageView tbRightImg = ViewBindings.findChildViewById(rootView, id);
            if (tbRightImg == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            id = R.id.tv_all_medal_num;
            TextView tvAllMedalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAllMedalNum == null) {
                break missingId;
            }

            id = R.id.tv_medal_num;
            TextView tvMedalNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalNum == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_wear_medal;
            TextView tvWearMedal = ViewBindings.findChildViewById(rootView, id);
            if (tvWearMedal == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the root view is not a CoordinatorLayout.
            return new MyActivityUserMedalBinding((CoordinatorLayout) rootView, appBarLayout, imgBg,
                    imgSmallMedal, imgUserAvatar, tabLayout, tbBack, tbMadel, tbRightImg, tbTitle,
                    tvAllMedalNum, tvMedalNum, tvNickname, tvTips, tvWearMedal, viewpager);
        }
        // Example: if img_bg is absent, app_bar_layout has already been found, id equals
        // R.id.img_bg at the break, getResourceName gives its full package:id/img_bg form, and the
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view therefore fails at bind time rather than later, when
        // one of the fields would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
