/*
 * Wraps the my_item_banner layout, whose root is a single ImageView with no children, so bind has
 * no id lookups and no missing-view path. getRoot and imgBannerCover return the same view.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemBannerBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imgBannerCover;

    private MyItemBannerBinding(@NonNull ImageView rootView, @NonNull ImageView imgBannerCover) {
        this.rootView = rootView;
        this.imgBannerCover = imgBannerCover;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyItemBannerBinding bind(@NonNull View rootView) {
        // There are only two ways to fail. A null root is rejected here with the message rootView,
        // and a root that is not an ImageView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the root object itself, not a child or a copy.
        ImageView imgBannerCover = (ImageView) rootView;

        return new MyItemBannerBinding((ImageView) rootView, imgBannerCover);
    }
}
