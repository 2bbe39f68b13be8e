/*
 * Wraps the circle_fragment_manager_list layout in a ViewBinding so callers reach its views
 * through final fields instead of repeated lookups. The layout's root is a LinearLayout holding a
 * FrameLayout and a TabLayout. Callers either use inflate, which inflates the layout and then
 * delegates to bind, or call bind on a view that is already inflated. bind resolves each child by
 * ID in a fixed order and fails fast if any is absent, so a returned binding always has every
 * field set.
 */
package com.dorlenia.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dorlenia.topic.R;

public final class CircleFragmentManagerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TabLayout tbTitle;

    private CircleFragmentManagerListBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fl, @NonNull TabLayout tbTitle) {
        this.rootView = rootView;
        this.fl = fl;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleFragmentManagerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleFragmentManagerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done separately below, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.circle_fragment_manager_list, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleFragmentManagerListBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TabLayout tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CircleFragmentManagerListBinding((LinearLayout) rootView, fl, tbTitle);
        }
        // Turns the numeric ID into its resource name (package:type/entry) so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
