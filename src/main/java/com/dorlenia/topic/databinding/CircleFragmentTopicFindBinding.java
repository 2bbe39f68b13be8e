/*
 * Binds the circle_fragment_topic_find layout: a LinearLayout root containing an ImageView, an
 * inner LinearLayout, a ViewPager and a TabLayout. inflate creates the view tree and hands its
 * root to bind. bind looks up the four children by ID in field order and constructs the binding
 * only when all of them exist. The root is kept privately and exposed through getRoot.
 */
package com.dorlenia.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorlenia.topic.R;

public final class CircleFragmentTopicFindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView moreTabBtn;

    @NonNull
    public final LinearLayout topL;

    @NonNull
    public final ViewPager topicFindVp;

    @NonNull
    public final TabLayout topicTabL;

    private CircleFragmentTopicFindBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView moreTabBtn, @NonNull LinearLayout topL,
            @NonNull ViewPager topicFindVp, @NonNull TabLayout topicTabL) {
        this.rootView = rootView;
        this.moreTabBtn = moreTabBtn;
        this.topL = topL;
        this.topicFindVp = topicFindVp;
        this.topicTabL = topicTabL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleFragmentTopicFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_width and layout_height attributes
        // produce no layout params; use the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleFragmentTopicFindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.circle_fragment_topic_find, parent, false);
        // The view is added here, after inflating with attachToRoot false, so the inflater returns
        // the inflated layout rather than the parent, which is what bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleFragmentTopicFindBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before it is tested, so breaking out of the block leaves the
        // missing view's ID for the error message. For example, if top_l is absent the block stops
        // there, and topic_find_vp and topic_tab_l are never searched.
        int id;
        missingId: {
            id = R.id.more_tab_btn;
            ImageView moreTabBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreTabBtn == null) {
                break missingId;
            }

            id = R.id.top_l;
            LinearLayout topL = ViewBindings.findChildViewById(rootView, id);
            if (topL == null) {
                break missingId;
            }

            id = R.id.topic_find_vp;
            ViewPager topicFindVp = ViewBindings.findChildViewById(rootView, id);
            if (topicFindVp == null) {
                break missingId;
            }

            id = R.id.topic_tab_l;
            TabLayout topicTabL = ViewBindings.findChildViewById(rootView, id);
            if (topicTabL == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout.
            return new CircleFragmentTopicFindBinding((LinearLayout) rootView, moreTabBtn, topL,
                    topicFindVp, topicTabL);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
