/*
 * Binds the home_item_dynamic_detail_short_video layout: a FrameLayout root holding a card view,
 * two image views and a video player view. The inflate methods build the tree and pass its root to
 * bind. bind finds the four children by id and throws at the first absent one, so a returned
 * binding has every field set.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.talletia.home.R;

import com.dorlenia.aliplayer.widget.AliyunVodPlayerView;

public final class HomeItemDynamicDetailShortVideoBinding implements ViewBinding {
    @NonNull
    public final CardView cvVideoCard;
    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final ImageView ivVideoPlay;
    /**
     * Declared as the player view class, so the view with id spv_play_view must be of that class,
     * or the assignment fails with ClassCastException.
     */
    @NonNull
    public final AliyunVodPlayerView spvPlayView;
    /**
     * Same object as rootView: bind casts the root instead of searching for it.
     */
    @NonNull
    public final FrameLayout vDynamicContent;
    @NonNull
    private final FrameLayout rootView;

    private HomeItemDynamicDetailShortVideoBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cvVideoCard, @NonNull ImageView ivVideoCover,
            @NonNull ImageView ivVideoPlay, @NonNull AliyunVodPlayerView spvPlayView,
            @NonNull FrameLayout vDynamicContent) {
        this.rootView = rootView;
        this.cvVideoCard = cvVideoCard;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
        this.spvPlayView = spvPlayView;
        this.vDynamicContent = vDynamicContent;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemDynamicDetailShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemDynamicDetailShortVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so the returned view is this layout's root and not parent. A true
        // attachToParent with a null parent calls addView on null.
        View root = inflater.inflate(R.layout.home_item_dynamic_detail_short_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDynamicDetailShortVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run card, cover, play, player view; the first null breaks out with id still
        // holding that view's id.
        missingId: {
            id = R.id.cv_video_card;
            CardView cvVideoCard = ViewBindings.findChildViewById(rootView, id);
            if (cvVideoCard == null) {
                break missingId;
            }
            id = R.id.iv_video_cover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }
            id = R.id.iv_video_play;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }
            id = R.id.spv_play_view;
            AliyunVodPlayerView spvPlayView = ViewBindings.findChildViewById(rootView, id);
            if (spvPlayView == null) {
                break missingId;
            }
            // The root is cast only after all four lookups, so a root that is not a FrameLayout
            // fails with ClassCastException rather than the missing-view error.
            FrameLayout vDynamicContent = (FrameLayout) rootView;
            return new HomeItemDynamicDetailShortVideoBinding((FrameLayout) rootView, cvVideoCard,
                    ivVideoCover, ivVideoPlay, spvPlayView, vDynamicContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
