/*
 * Holds typed references to the views of the home_item_base_recommend_layout layout, so callers
 * can reach them without their own findViewById calls. Both inflate methods build the view tree
 * and pass its root to bind; bind can also be called directly on a view already inflated from this
 * layout. bind looks up the required children by id in a fixed order and throws at the first one
 * that is absent, so a returned binding has every field set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemBaseRecommendLayoutBinding implements ViewBinding {
    /**
     * Same object as rootView: bind casts the root itself instead of searching for it, because
     * findChildViewById only searches the root's descendants.
     */
    @NonNull
    public final FrameLayout flRecommendVideoLayout;
    @NonNull
    public final ImageView ivBottomMask;
    @NonNull
    public final ImageView ivRecommendFlowBack;
    @NonNull
    public final ImageView ivRecommendFlowMore;
    @NonNull
    public final ImageView ivRecommendVideoFullscreen;
    @NonNull
    public final ImageView ivTopMask;
    @NonNull
    public final LinearLayout llRecommendBottomLayout;
    @NonNull
    public final FrameLayout mLayout;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Holds the stub found at bind time; once the stub is inflated it replaces itself in its
     * parent, so this field still points at the detached stub and not at the inflated content.
     */
    @NonNull
    public final ViewStub vsRecommendContentStub;

    private HomeItemBaseRecommendLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRecommendVideoLayout, @NonNull ImageView ivBottomMask,
            @NonNull ImageView ivRecommendFlowBack, @NonNull ImageView ivRecommendFlowMore,
            @NonNull ImageView ivRecommendVideoFullscreen, @NonNull ImageView ivTopMask,
            @NonNull LinearLayout llRecommendBottomLayout, @NonNull FrameLayout mLayout,
            @NonNull ViewStub vsRecommendContentStub) {
        this.rootView = rootView;
        this.flRecommendVideoLayout = flRecommendVideoLayout;
        this.ivBottomMask = ivBottomMask;
        this.ivRecommendFlowBack = ivRecommendFlowBack;
        this.ivRecommendFlowMore = ivRecommendFlowMore;
        this.ivRecommendVideoFullscreen = ivRecommendVideoFullscreen;
        this.ivTopMask = ivTopMask;
        this.llRecommendBottomLayout = llRecommendBottomLayout;
        this.mLayout = mLayout;
        this.vsRecommendContentStub = vsRecommendContentStub;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent leaves the root's layout_ attributes unresolved into
     * LayoutParams, and the view stays detached until the caller adds it.
     */
    @NonNull
    public static HomeItemBaseRecommendLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBaseRecommendLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is left to addView so the inflater returns the layout's own root rather than
        // parent, which bind needs; parent still supplies LayoutParams. A true attachToParent with
        // a null parent calls addView on null.
        View root = inflater.inflate(R.layout.home_item_base_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBaseRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, and a null result breaks out of this labeled
        // block, so afterwards id names the first missing view; the return is reached only when
        // all eight lookups succeed.
        missingId: {
            FrameLayout flRecommendVideoLayout = (FrameLayout) rootView;
            id = R.id.iv_bottom_mask;
            ImageView ivBottomMask = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomMask == null) {
                break missingId;
            }
            id = R.id.iv_recommend_flow_back;
            ImageView ivRecommendFlowBack = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendFlowBack == null) {
                break missingId;
            }
            id = R.id.iv_recommend_flow_more;
            ImageView ivRecommendFlowMore = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendFlowMore == null) {
                break missingId;
            }
            id = R.id.iv_recommend_video_fullscreen;
            ImageView ivRecommendVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendVideoFullscreen == null) {
                break missingId;
            }
            id = R.id.iv_top_mask;
            ImageView ivTopMask = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMask == null) {
                break missingId;
            }
            id = R.id.ll_recommend_bottom_layout;
            LinearLayout llRecommendBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRecommendBottomLayout == null) {
                break missingId;
            }
            id = R.id.m_layout;
            FrameLayout mLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLayout == null) {
                break missingId;
            }
            id = R.id.vs_recommend_content_stub;
            ViewStub vsRecommendContentStub = ViewBindings.findChildViewById(rootView, id);
            if (vsRecommendContentStub == null) {
                break missingId;
            }
            return new HomeItemBaseRecommendLayoutBinding((FrameLayout) rootView, flRecommendVideoLayout,
                    ivBottomMask, ivRecommendFlowBack, ivRecommendFlowMore,
                    ivRecommendVideoFullscreen, ivTopMask, llRecommendBottomLayout, mLayout,
                    vsRecommendContentStub);
        }
        // Example: if iv_top_mask is absent but the four views before it exist, id still holds
        // R.id.iv_top_mask here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
