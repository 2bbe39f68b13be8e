/*
 * Binds circle_item_recommend_channal, a ConstraintLayout with a LinearLayout and a TextView, so
 * callers reach them through typed final fields. Both inflate variants inflate this layout and
 * hand the root to bind. bind resolves content_lin and then content_tv, and refuses to build the
 * binding when either is missing.
 */
package com.dorlenia.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.topic.R;

public final class CircleItemRecommendChannalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentLin;

    @NonNull
    public final TextView contentTv;

    private CircleItemRecommendChannalBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout contentLin, @NonNull TextView contentTv) {
        this.rootView = rootView;
        this.contentLin = contentLin;
        this.contentTv = contentTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemRecommendChannalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemRecommendChannalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps the inflated root as the return value
        // while still giving it layout params for that parent.
        View root = inflater.inflate(R.layout.circle_item_recommend_channal, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemRecommendChannalBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the message below names the first child that was not
        // found.
        int id;
        missingId: {
            id = R.id.content_lin;
            LinearLayout contentLin = ViewBindings.findChildViewById(rootView, id);
            if (contentLin == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires a ConstraintLayout root.
            return new CircleItemRecommendChannalBinding((ConstraintLayout) rootView, contentLin,
                    contentTv);
        }
        // Resolves the ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
