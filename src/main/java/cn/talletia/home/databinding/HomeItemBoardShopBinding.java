/*
 * Holds typed references to the shop card views in home_item_board_shop: a ConstraintLayout root
 * with one image view and four text views. The inflate methods build the view tree and hand its
 * root to bind. bind finds each child by id and either returns a binding with every field set or
 * throws, naming the first view it could not find.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

public final class HomeItemBoardShopBinding implements ViewBinding {
    @NonNull
    public final ImageView ivShopPicture;
    @NonNull
    public final TextView tvShopHotDiscuss;
    @NonNull
    public final TextView tvShopScore;
    @NonNull
    public final TextView tvShopScoreCounts;
    @NonNull
    public final TextView tvShopTitle;
    @NonNull
    private final ConstraintLayout rootView;

    private HomeItemBoardShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivShopPicture, @NonNull TextView tvShopHotDiscuss,
            @NonNull TextView tvShopScore, @NonNull TextView tvShopScoreCounts,
            @NonNull TextView tvShopTitle) {
        this.rootView = rootView;
        this.ivShopPicture = ivShopPicture;
        this.tvShopHotDiscuss = tvShopHotDiscuss;
        this.tvShopScore = tvShopScore;
        this.tvShopScoreCounts = tvShopScoreCounts;
        this.tvShopTitle = tvShopTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemBoardShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemBoardShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so the inflater returns this layout's root instead of parent,
        // while parent still supplies LayoutParams. If attachToParent is true, parent must be
        // non-null, or addView is called on null.
        View root = inflater.inflate(R.layout.home_item_board_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemBoardShopBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order: picture, hot discuss, score, score counts, title. The first
        // null breaks out with id still set to that view's id, so only one absent view is reported
        // even when several are missing.
        missingId: {
            id = R.id.iv_shop_picture;
            ImageView ivShopPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivShopPicture == null) {
                break missingId;
            }
            id = R.id.tv_shop_hot_discuss;
            TextView tvShopHotDiscuss = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHotDiscuss == null) {
                break missingId;
            }
            id = R.id.tv_shop_score;
            TextView tvShopScore = ViewBindings.findChildViewById(rootView, id);
            if (tvShopScore == null) {
                break missingId;
            }
            id = R.id.tv_shop_score_counts;
            TextView tvShopScoreCounts = ViewBindings.findChildViewById(rootView, id);
            if (tvShopScoreCounts == null) {
                break missingId;
            }
            id = R.id.tv_shop_title;
            TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopTitle == null) {
                break missingId;
            }
            // The root is cast only here, after every lookup. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
            // error.
            return new HomeItemBoardShopBinding((ConstraintLayout) rootView, ivShopPicture,
                    tvShopHotDiscuss, tvShopScore, tvShopScoreCounts, tvShopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
