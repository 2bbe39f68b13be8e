/*
 * Wraps the my_item_award_topic layout, which has a ConstraintLayout root holding a RecyclerView
 * and two TextViews. Callers inflate or bind once and then work through the final fields. bind
 * checks the three children in the order rv_award_topic, tv_award, tv_award_more and builds the
 * holder only when all are present; otherwise it throws naming the first absent id.
 * constraintTopic and getRoot return the same root view.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyItemAwardTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintTopic;

    @NonNull
    public final RecyclerView rvAwardTopic;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvAwardMore;

    private MyItemAwardTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintTopic, @NonNull RecyclerView rvAwardTopic,
            @NonNull TextView tvAward, @NonNull TextView tvAwardMore) {
        this.rootView = rootView;
        this.constraintTopic = constraintTopic;
        this.rvAwardTopic = rvAwardTopic;
        this.tvAward = tvAward;
        this.tvAwardMore = tvAwardMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyItemAwardTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyItemAwardTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind always gets the layout's own root. parent only shapes
        // the root's layout params, and addView below then attaches it, which requires parent to
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.my_item_award_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyItemAwardTopicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // There is no lookup for the root. It is cast directly, so constraintTopic is the same
            // object as rootView.
            ConstraintLayout constraintTopic = (ConstraintLayout) rootView;

            id = R.id.rv_award_topic;
            RecyclerView rvAwardTopic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAwardTopic == null) {
                break missingId;
            }

            id = R.id.tv_award;
            TextView tvAward = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAward == null) {
                break missingId;
            }

            // If tv_award and tv_award_more are both absent, the break after tv_award fires first
            // and this lookup never runs, so only tv_award is reported.
            id = R.id.tv_award_more;
            TextView tvAwardMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAwardMore == null) {
                break missingId;
            }

            return new MyItemAwardTopicBinding((ConstraintLayout) rootView, constraintTopic,
                    rvAwardTopic, tvAward, tvAwardMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
