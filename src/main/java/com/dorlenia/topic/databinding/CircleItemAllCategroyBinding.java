/*
 * Binds circle_item_all_categroy, a ConstraintLayout holding a View named line and a TextView.
 * Through inflate or bind, the binding resolves the two children by ID and fails with a
 * NullPointerException that names the first absent one. It also exposes the root a second time as
 * the parent field.
 */
package com.dorlenia.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.topic.R;

public final class CircleItemAllCategroyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    /**
     * Same object as the root returned by getRoot, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final TextView tv;

    private CircleItemAllCategroyBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull ConstraintLayout parent, @NonNull TextView tv) {
        this.rootView = rootView;
        this.line = line;
        this.parent = parent;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemAllCategroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemAllCategroyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_item_all_categroy, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemAllCategroyBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, and a break leaves it on the first missing view. For
        // example, if line is absent the message names line and tv is never searched.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root itself is the view this field refers to, so it is taken by cast rather than
            // looked up among the children. The cast fails with ClassCastException if the layout
            // root is not a ConstraintLayout.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new CircleItemAllCategroyBinding((ConstraintLayout) rootView, line, parent, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
