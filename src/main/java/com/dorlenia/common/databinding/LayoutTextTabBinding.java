/*
 * Binds the layout_text_tab hierarchy, a RelativeLayout root containing one TextView, to a typed
 * field. The inflate overloads create the views and call bind, which looks up that child and
 * builds the binding.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class LayoutTextTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTabTitle;

    private LayoutTextTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true, so the root is added
        // exactly once, by the addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_text_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextTabBinding bind(@NonNull View rootView) {
        int id = R.id.tv_tab_title;
        TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
        // With a single required child no labeled block is needed: a null lookup throws at once,
        // naming tv_tab_title through its resource name.
        if (tvTabTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The RelativeLayout cast runs only after the child was found; a root of another type
        // throws ClassCastException.
        return new LayoutTextTabBinding((RelativeLayout) rootView, tvTabTitle);
    }
}
