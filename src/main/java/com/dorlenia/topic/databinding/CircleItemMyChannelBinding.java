/*
 * Binds circle_item_my_channel, a ConstraintLayout holding an ImageView named clean and a
 * TextView. inflate creates the views and delegates to bind. bind finds both children by ID and
 * throws if either is absent, so a constructed binding never has a null field.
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

public final class CircleItemMyChannelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clean;

    @NonNull
    public final TextView contentTv;

    private CircleItemMyChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clean,
            @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.clean = clean;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemMyChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemMyChannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // At this point a non-null parent only supplies layout params; attaching is a separate
        // step below.
        View root = inflater.inflate(R.layout.circle_item_my_channel, parent, false);
        // With attachToParent true, a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemMyChannelBinding bind(@NonNull View rootView) {
        // Set before each lookup. If clean is missing, the block breaks immediately, content_tv is
        // not searched, and the message names clean.
        int id;
        missingId: {
            id = R.id.clean;
            ImageView clean = ViewBindings.findChildViewById(rootView, id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new CircleItemMyChannelBinding((ConstraintLayout) rootView, clean, contentTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
