/*
 * Binds the home_activity_work_detail_article layout: a FrameLayout root with an app bar, a user
 * area, cover and action images, a floating button, a nested scroll view, a tab layout, text
 * views, a frame and a web view. inflate builds the layout and hands its root to bind. bind looks
 * up fifteen required views by id in a fixed order and either builds the binding or throws naming
 * the first id not found. There are no included sub-layouts, so every field is a plain view and no
 * nested bind runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.talletia.home.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dorlenia.common.jsbridge.WVJBWebView;

public final class HomeActivityWorkDetailArticleBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so a binding is built only from a root of that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout clUserLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivUserBack;

    @NonNull
    public final ImageView ivWorksArticleRefinement;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final FloatingActionButton mBuyBtn;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A Material TabLayout stored as found; bind adds no tabs and sets no listeners on it or on
     * any other view.
     */
    @NonNull
    public final TabLayout tbComment;

    @NonNull
    public final TextView tvRomName;

    @NonNull
    public final TextView tvWorksArticleFocus;

    /**
     * Declared as a FrameLayout, so the view under vp_comment must be a FrameLayout or a subclass,
     * or its lookup throws ClassCastException.
     */
    @NonNull
    public final FrameLayout vpComment;

    @NonNull
    public final WVJBWebView webView;

    private HomeActivityWorkDetailArticleBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
                                                 @NonNull ConstraintLayout clUserLayout, @NonNull ImageView ivBack,
                                                 @NonNull ImageView ivCover, @NonNull ImageView ivUserBack,
                                                 @NonNull ImageView ivWorksArticleRefinement,
                                                 @NonNull LinearLayout llContent,
                                                 @NonNull FloatingActionButton mBuyBtn, @NonNull ImageView moreBtn,
                                                 @NonNull NestedScrollView scrollView, @NonNull TabLayout tbComment,
                                                 @NonNull TextView tvRomName, @NonNull TextView tvWorksArticleFocus,
                                                 @NonNull FrameLayout vpComment, @NonNull WVJBWebView webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clUserLayout = clUserLayout;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivUserBack = ivUserBack;
        this.ivWorksArticleRefinement = ivWorksArticleRefinement;
        this.llContent = llContent;
        this.mBuyBtn = mBuyBtn;
        this.moreBtn = moreBtn;
        this.scrollView = scrollView;
        this.tbComment = tbComment;
        this.tvRomName = tvRomName;
        this.tvWorksArticleFocus = tvWorksArticleFocus;
        this.vpComment = vpComment;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityWorkDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityWorkDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent yet
        // returns the layout's own root. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.home_activity_work_detail_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityWorkDetailArticleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            // Lookup order decides which id is reported when several are missing. A view found
            // under an id but of the wrong class throws ClassCastException rather than breaking
            // out.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_user_layout;
            ConstraintLayout clUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (clUserLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_user_back;
            ImageView ivUserBack = ViewBindings.findChildViewById(rootView, id);
            if (ivUserBack == null) {
                break missingId;
            }

            id = R.id.iv_works_article_refinement;
            ImageView ivWorksArticleRefinement = ViewBindings.findChildViewById(rootView, id);
            if (ivWorksArticleRefinement == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.m_buy_btn;
            // FloatingActionButton is a Material Components class, so the view under m_buy_btn
            // must be that class or a subclass.
            FloatingActionButton mBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBuyBtn == null) {
                break missingId;
            }

            id = R.id.more_btn;
            ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // This id and webView are spelled in camel case while the others use underscores, so
            // each R.id reference must match the layout's exact spelling.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tb_comment;
            TabLayout tbComment = ViewBindings.findChildViewById(rootView, id);
            if (tbComment == null) {
                break missingId;
            }

            id = R.id.tv_rom_name;
            TextView tvRomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRomName == null) {
                break missingId;
            }

            id = R.id.tv_works_article_focus;
            TextView tvWorksArticleFocus = ViewBindings.findChildViewById(rootView, id);
            if (tvWorksArticleFocus == null) {
                break missingId;
            }

            id = R.id.vp_comment;
            FrameLayout vpComment = ViewBindings.findChildViewById(rootView, id);
            if (vpComment == null) {
                break missingId;
            }

            id = R.id.webView;
            // This is the last lookup. The binding is built only after it succeeds, so a partly
            // filled object is never returned.
            WVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Every lookup has succeeded; the cast here requires the root itself to be a
            // FrameLayout.
            return new HomeActivityWorkDetailArticleBinding((FrameLayout) rootView, appBar, clUserLayout,
                    ivBack, ivCover, ivUserBack, ivWorksArticleRefinement, llContent, mBuyBtn, moreBtn, scrollView,
                    tbComment, tvRomName, tvWorksArticleFocus, vpComment, webView);
        }
        // Reached only by a break, so id is the first missing one, and its full resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
