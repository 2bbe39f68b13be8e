/*
 * Binds circle_item_find_banner, a ConstraintLayout holding one ImageView and one TextView, and
 * gives callers typed fields for both. Either inflate variant creates the views and then calls
 * bind. bind can also be used on a view inflated elsewhere, as long as it is this layout's root.
 */
package com.dorlenia.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.topic.R;

public final class CircleItemFindBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerImg;

    @NonNull
    public final TextView bannerTv;

    private CircleItemFindBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bannerImg, @NonNull TextView bannerTv) {
        this.rootView = rootView;
        this.bannerImg = bannerImg;
        this.bannerTv = bannerTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemFindBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemFindBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_item_find_banner, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemFindBannerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when one fails the block exits with the missing view's
        // ID still in it. banner_tv is searched only after banner_img was found.
        int id;
        missingId: {
            id = R.id.banner_img;
            ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
            if (bannerImg == null) {
                break missingId;
            }

            id = R.id.banner_tv;
            TextView bannerTv = ViewBindings.findChildViewById(rootView, id);
            if (bannerTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new CircleItemFindBannerBinding((ConstraintLayout) rootView, bannerImg,
                    bannerTv);
        }
        // Converts the failing ID to its resource name for the exception text, so an absent
        // banner_tv yields a message ending in its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
