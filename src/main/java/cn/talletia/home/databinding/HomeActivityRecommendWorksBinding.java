/*
 * Binds the home_activity_recommend_works layout: a CoordinatorLayout root holding an app bar, a
 * collapsing toolbar, user info, a cover image, a nested scroll view, a web view, a view stub and
 * four included sub-layouts. inflate builds the layout and passes its root to bind, which looks up
 * nineteen required views by id in a fixed order and stops at the first one not found. For each of
 * the four includes, bind passes the found view to the matching nested binding's bind, so those
 * sub-layouts' fields are reached through nested binding objects.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.talletia.home.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorlenia.common.jsbridge.WVJBWebView;
import com.dorlenia.common.widget.scroll.JudgeNestedScrollView;

public final class HomeActivityRecommendWorksBinding implements ViewBinding {
    /**
     * bind casts the given view to CoordinatorLayout, so a binding is built only from a root of
     * that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout ablRecommendFlowAppbar;

    /**
     * A ConstraintLayout helper rather than a visible view; it still has an id and is required
     * like every other field.
     */
    @NonNull
    public final Barrier bRecommendFlowBarrierLayout;

    @NonNull
    public final ConstraintLayout clUserInfoLayout;

    @NonNull
    public final CollapsingToolbarLayout ctlRecommendFlowCollapsing;

    /**
     * A ConstraintLayout Group, which applies visibility to the views it references; bind only
     * stores it and changes nothing.
     */
    @NonNull
    public final Group gToolbarGroup;

    /**
     * This field and includeHomeItemRecommendBottomTools hold the same binding type for the same
     * included layout. They are told apart only by the include id under which each root was found.
     */
    @NonNull
    public final HomeItemRecommendBottomToolsBinding includeFloatHomeItemRecommendBottomTools;

    @NonNull
    public final HomeItemRecommendBottomToolsBinding includeHomeItemRecommendBottomTools;

    /**
     * Nested binding for the skeleton include; the views inside it are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final HomeSkeletonLayoutBinding includeHomeSkeletonLayout;

    @NonNull
    public final ImageView ivRecommendFlowBack;

    @NonNull
    public final ImageView ivRecommendFlowCover;

    @NonNull
    public final ImageView ivUserBack;

    @NonNull
    public final FrameLayout layoutJudgeRecycle;

    @NonNull
    public final LinearLayout layoutJudgeScrollTop;

    /**
     * Built during this class's bind by passing the include's root view to
     * HomeItemFocusListLabelLayoutBinding.bind.
     */
    @NonNull
    public final HomeItemFocusListLabelLayoutBinding layoutLabelAndLocation;

    @NonNull
    public final JudgeNestedScrollView nsvRecommendFlowScroll;

    @NonNull
    public final TextView tvRecommendFlowFocus;

    @NonNull
    public final TextView tvRecommendFlowTitle;

    /**
     * Holds the stub itself, not its content. Inflating a ViewStub replaces it in the hierarchy,
     * so the lookup of vs_hot_comment_layout in bind succeeds only while the stub has not yet been
     * inflated.
     */
    @NonNull
    public final ViewStub vsHotCommentLayout;

    @NonNull
    public final WVJBWebView wvRecommendFlowWeb;

    private HomeActivityRecommendWorksBinding(@NonNull CoordinatorLayout rootView,
                                              @NonNull AppBarLayout ablRecommendFlowAppbar,
                                              @NonNull Barrier bRecommendFlowBarrierLayout,
                                              @NonNull ConstraintLayout clUserInfoLayout,
                                              @NonNull CollapsingToolbarLayout ctlRecommendFlowCollapsing,
                                              @NonNull Group gToolbarGroup,
                                              @NonNull HomeItemRecommendBottomToolsBinding includeFloatHomeItemRecommendBottomTools,
                                              @NonNull HomeItemRecommendBottomToolsBinding includeHomeItemRecommendBottomTools,
                                              @NonNull HomeSkeletonLayoutBinding includeHomeSkeletonLayout,
                                              @NonNull ImageView ivRecommendFlowBack,
                                              @NonNull ImageView ivRecommendFlowCover,
                                              @NonNull ImageView ivUserBack, @NonNull FrameLayout layoutJudgeRecycle,
                                              @NonNull LinearLayout layoutJudgeScrollTop,
                                              @NonNull HomeItemFocusListLabelLayoutBinding layoutLabelAndLocation,
                                              @NonNull JudgeNestedScrollView nsvRecommendFlowScroll,
                                              @NonNull TextView tvRecommendFlowFocus,
                                              @NonNull TextView tvRecommendFlowTitle,
                                              @NonNull ViewStub vsHotCommentLayout,
                                              @NonNull WVJBWebView wvRecommendFlowWeb) {
        this.rootView = rootView;
        this.ablRecommendFlowAppbar = ablRecommendFlowAppbar;
        this.bRecommendFlowBarrierLayout = bRecommendFlowBarrierLayout;
        this.clUserInfoLayout = clUserInfoLayout;
        this.ctlRecommendFlowCollapsing = ctlRecommendFlowCollapsing;
        this.gToolbarGroup = gToolbarGroup;
        this.includeFloatHomeItemRecommendBottomTools = includeFloatHomeItemRecommendBottomTools;
        this.includeHomeItemRecommendBottomTools = includeHomeItemRecommendBottomTools;
        this.includeHomeSkeletonLayout = includeHomeSkeletonLayout;
        this.ivRecommendFlowBack = ivRecommendFlowBack;
        this.ivRecommendFlowCover = ivRecommendFlowCover;
        this.ivUserBack = ivUserBack;
        this.layoutJudgeRecycle = layoutJudgeRecycle;
        this.layoutJudgeScrollTop = layoutJudgeScrollTop;
        this.layoutLabelAndLocation = layoutLabelAndLocation;
        this.nsvRecommendFlowScroll = nsvRecommendFlowScroll;
        this.tvRecommendFlowFocus = tvRecommendFlowFocus;
        this.tvRecommendFlowTitle = tvRecommendFlowTitle;
        this.vsHotCommentLayout = vsHotCommentLayout;
        this.wvRecommendFlowWeb = wvRecommendFlowWeb;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityRecommendWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityRecommendWorksBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while still returning the root itself. With attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.home_activity_recommend_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityRecommendWorksBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            // The order of these steps decides which id is reported when several are missing; only
            // the earliest one is named.
            id = R.id.abl_recommend_flow_appbar;
            // findChildViewById is generic, so the declared type works as a cast. A view found
            // under this id but of another class throws ClassCastException instead of breaking
            // out.
            AppBarLayout ablRecommendFlowAppbar = ViewBindings.findChildViewById(rootView, id);
            if (ablRecommendFlowAppbar == null) {
                break missingId;
            }

            id = R.id.b_recommend_flow_barrier_layout;
            Barrier bRecommendFlowBarrierLayout = ViewBindings.findChildViewById(rootView, id);
            if (bRecommendFlowBarrierLayout == null) {
                break missingId;
            }

            id = R.id.cl_user_info_layout;
            ConstraintLayout clUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfoLayout == null) {
                break missingId;
            }

            id = R.id.ctl_recommend_flow_collapsing;
            CollapsingToolbarLayout ctlRecommendFlowCollapsing = ViewBindings.findChildViewById(rootView,
                    id);
            if (ctlRecommendFlowCollapsing == null) {
                break missingId;
            }

            id = R.id.g_toolbar_group;
            Group gToolbarGroup = ViewBindings.findChildViewById(rootView, id);
            if (gToolbarGroup == null) {
                break missingId;
            }

            id = R.id.include_float_home_item_recommend_bottom_tools;
            // An included layout is found as a plain View, because only its root is needed to
            // build the nested binding below.
            View includeFloatHomeItemRecommendBottomTools = ViewBindings.findChildViewById(rootView, id);
            if (includeFloatHomeItemRecommendBottomTools == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so if it throws, it does so
            // before any later id here is checked.
            HomeItemRecommendBottomToolsBinding binding_includeFloatHomeItemRecommendBottomTools = HomeItemRecommendBottomToolsBinding.bind(includeFloatHomeItemRecommendBottomTools);

            id = R.id.include_home_item_recommend_bottom_tools;
            // The second copy of the bottom-tools layout, found under its own include id. Its
            // nested binding wraps a separate set of view instances from the floating copy.
            View includeHomeItemRecommendBottomTools = ViewBindings.findChildViewById(rootView, id);
            if (includeHomeItemRecommendBottomTools == null) {
                break missingId;
            }
            HomeItemRecommendBottomToolsBinding binding_includeHomeItemRecommendBottomTools = HomeItemRecommendBottomToolsBinding.bind(includeHomeItemRecommendBottomTools);

            id = R.id.include_home_skeleton_layout;
            View includeHomeSkeletonLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeHomeSkeletonLayout == null) {
                break missingId;
            }
            HomeSkeletonLayoutBinding binding_includeHomeSkeletonLayout = HomeSkeletonLayoutBinding.bind(includeHomeSkeletonLayout);

            id = R.id.iv_recommend_flow_back;
            ImageView ivRecommendFlowBack = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendFlowBack == null) {
                break missingId;
            }

            id = R.id.iv_recommend_flow_cover;
            ImageView ivRecommendFlowCover = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendFlowCover == null) {
                break missingId;
            }

            id = R.id.iv_user_back;
            ImageView ivUserBack = ViewBindings.findChildViewById(rootView, id);
            if (ivUserBack == null) {
                break missingId;
            }

            id = R.id.layout_judge_recycle;
            FrameLayout layoutJudgeRecycle = ViewBindings.findChildViewById(rootView, id);
            if (layoutJudgeRecycle == null) {
                break missingId;
            }

            id = R.id.layout_judge_scroll_top;
            LinearLayout layoutJudgeScrollTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutJudgeScrollTop == null) {
                break missingId;
            }

            id = R.id.layout_label_and_location;
            View layoutLabelAndLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabelAndLocation == null) {
                break missingId;
            }
            HomeItemFocusListLabelLayoutBinding binding_layoutLabelAndLocation = HomeItemFocusListLabelLayoutBinding.bind(layoutLabelAndLocation);

            id = R.id.nsv_recommend_flow_scroll;
            // The declared type requires the view under nsv_recommend_flow_scroll to be a
            // JudgeNestedScrollView or a subclass of it.
            JudgeNestedScrollView nsvRecommendFlowScroll = ViewBindings.findChildViewById(rootView, id);
            if (nsvRecommendFlowScroll == null) {
                break missingId;
            }

            id = R.id.tv_recommend_flow_focus;
            TextView tvRecommendFlowFocus = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendFlowFocus == null) {
                break missingId;
            }

            id = R.id.tv_recommend_flow_title;
            TextView tvRecommendFlowTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendFlowTitle == null) {
                break missingId;
            }

            id = R.id.vs_hot_comment_layout;
            // Found as a ViewStub, so this check passes only while the uninflated stub is still in
            // the tree.
            ViewStub vsHotCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (vsHotCommentLayout == null) {
                break missingId;
            }

            id = R.id.wv_recommend_flow_web;
            WVJBWebView wvRecommendFlowWeb = ViewBindings.findChildViewById(rootView, id);
            if (wvRecommendFlowWeb == null) {
                break missingId;
            }

            // All nineteen views have been found. The root is cast to CoordinatorLayout here, and
            // the four include fields receive nested bindings rather than the include views.
            return new HomeActivityRecommendWorksBinding((CoordinatorLayout) rootView, ablRecommendFlowAppbar,
                    bRecommendFlowBarrierLayout, clUserInfoLayout, ctlRecommendFlowCollapsing, gToolbarGroup,
                    binding_includeFloatHomeItemRecommendBottomTools,
                    binding_includeHomeItemRecommendBottomTools,
                    binding_includeHomeSkeletonLayout, ivRecommendFlowBack, ivRecommendFlowCover, ivUserBack,
                    layoutJudgeRecycle, layoutJudgeScrollTop, binding_layoutLabelAndLocation,
                    nsvRecommendFlowScroll, tvRecommendFlowFocus, tvRecommendFlowTitle, vsHotCommentLayout,
                    wvRecommendFlowWeb);
        }
        // Reached only by a break, so id holds the first missing id; getResourceName expands it to
        // the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
