/*
 * Binds the layout_text_icon_tab hierarchy, a RelativeLayout root with an ImageView and a
 * TextView, to typed fields. The inflate overloads create the views and pass the root to bind.
 * bind requires both children and throws if either is absent.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class LayoutTextIconTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTabIcon;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTextIconTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
            @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextIconTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextIconTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the inflated root for bind; when
        // attachToParent is true, addView below is the single attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_text_icon_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextIconTabBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_tab_icon first, then tv_tab_title, and a null result breaks out with id
        // still set to that lookup. Only the first missing view is reported, even when both are
        // absent.
        missingId: {
            id = R.id.iv_tab_icon;
            ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type that
            // still contains them throws ClassCastException here rather than the missing-id error.
            return new LayoutTextIconTabBinding((RelativeLayout) rootView, ivTabIcon, tvTabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
