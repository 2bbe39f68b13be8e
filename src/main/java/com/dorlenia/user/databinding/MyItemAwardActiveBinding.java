/*
 * Wraps the my_item_award_active layout, which has a ConstraintLayout root with a cover ImageView
 * and two TextViews beneath it. inflate builds the view tree and hands its root to bind. bind
 * finds each child by id in a fixed order and returns a holder of final references, or throws with
 * the resource name of the first absent id. The root is reachable both through getRoot and through
 * constraintContent, which are the same object.
 */
package com.dorlenia.user.databinding;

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

import com.dorlenia.user.R;

public final class MyItemAwardActiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final ImageView imgActiveCover;

    @NonNull
    public final TextView tvActiveTitle;

    @NonNull
    public final TextView tvTopicName;

    private MyItemAwardActiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintContent, @NonNull ImageView imgActiveCover,
            @NonNull TextView tvActiveTitle, @NonNull TextView tvTopicName) {
        this.rootView = rootView;
        this.constraintContent = constraintContent;
        this.imgActiveCover = imgActiveCover;
        this.tvActiveTitle = tvActiveTitle;
        this.tvTopicName = tvTopicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyItemAwardActiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not turned into params and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyItemAwardActiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_item_award_active, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyItemAwardActiveBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The root is cast rather than searched for, since it is the content view itself. A
            // root that is not a ConstraintLayout throws ClassCastException here, before any child
            // lookup.
            ConstraintLayout constraintContent = (ConstraintLayout) rootView;

            id = R.id.img_active_cover;
            ImageView imgActiveCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgActiveCover == null) {
                break missingId;
            }

            id = R.id.tv_active_title;
            TextView tvActiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_topic_name;
            TextView tvTopicName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopicName == null) {
                break missingId;
            }

            return new MyItemAwardActiveBinding((ConstraintLayout) rootView, constraintContent,
                    imgActiveCover, tvActiveTitle, tvTopicName);
        }
        // This is reached only by a break, when id holds the failed lookup. getResourceName
        // expands the id to its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
