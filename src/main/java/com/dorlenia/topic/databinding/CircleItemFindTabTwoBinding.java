/*
 * Binds circle_item_find_tab_two, a ConstraintLayout with an ImageView and two TextViews. inflate
 * produces the view tree and forwards its root to bind. bind finds bg_img, desc_tv and title_tv in
 * that order and constructs the binding only if all three exist. Otherwise it throws before any
 * binding object is made.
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

public final class CircleItemFindTabTwoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgImg;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView titleTv;

    private CircleItemFindTabTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
            @NonNull TextView descTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.descTv = descTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemFindTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemFindTabTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; this call
        // does not attach the root.
        View root = inflater.inflate(R.layout.circle_item_find_tab_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemFindTabTwoBinding bind(@NonNull View rootView) {
        // Holds the ID being checked. For example, if desc_tv is missing, the block breaks with id
        // equal to R.id.desc_tv and title_tv is skipped.
        int id;
        missingId: {
            id = R.id.bg_img;
            ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only with all three children found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new CircleItemFindTabTwoBinding((ConstraintLayout) rootView, bgImg, descTv,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException names the absent view rather than leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
