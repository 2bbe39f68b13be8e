/*
 * Binds pager_navigator_layout_no_scroll, a FrameLayout root holding two LinearLayouts, to typed
 * fields. Unlike the HorizontalScrollView binding, the root has no field of its own and is reached
 * only through getRoot(). Both inflate overloads end in bind, which requires both containers.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final LinearLayout titleContainer;

    private PagerNavigatorLayoutNoScrollBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.indicatorContainer = indicatorContainer;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, not parent, which is
        // what bind expects; the optional attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.pager_navigator_layout_no_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labeled block with id naming it. If
        // indicator_container is missing, title_container is never searched.
        missingId: {
            id = R.id.indicator_container;
            LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The FrameLayout cast happens only here, after both children were found, so a wrong
            // root type throws ClassCastException rather than the missing-id error.
            return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView, indicatorContainer,
                    titleContainer);
        }
        // getResourceName converts the numeric id into its full resource name, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
