/*
 * Binds circle_item_member_head, a LinearLayout root holding three groups named first, second and
 * thread. Each group has an ImageView, a label TextView and a name TextView. inflate builds the
 * view tree and passes it to bind, which looks up the nine children by ID in group order and then
 * reuses the root as the userTop field. Every field is non-null once construction succeeds, so
 * callers can fill all three groups without checks. If any ID is absent, bind throws and no
 * partial binding exists.
 */
package com.dorlenia.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.topic.R;

public final class CircleItemMemberHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView firstImg;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final ImageView secondImg;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView secondName;

    @NonNull
    public final ImageView threadImg;

    @NonNull
    public final TextView threadLabel;

    @NonNull
    public final TextView threadName;

    /**
     * Refers to the same LinearLayout as getRoot, not to a child.
     */
    @NonNull
    public final LinearLayout userTop;

    private CircleItemMemberHeadBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView firstImg, @NonNull TextView firstLabel, @NonNull TextView firstName,
            @NonNull ImageView secondImg, @NonNull TextView secondLabel,
            @NonNull TextView secondName, @NonNull ImageView threadImg,
            @NonNull TextView threadLabel, @NonNull TextView threadName,
            @NonNull LinearLayout userTop) {
        this.rootView = rootView;
        this.firstImg = firstImg;
        this.firstLabel = firstLabel;
        this.firstName = firstName;
        this.secondImg = secondImg;
        this.secondLabel = secondLabel;
        this.secondName = secondName;
        this.threadImg = threadImg;
        this.threadLabel = threadLabel;
        this.threadName = threadName;
        this.userTop = userTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemMemberHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemMemberHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is always the layout root, which bind
        // needs.
        View root = inflater.inflate(R.layout.circle_item_member_head, parent, false);
        // Needs a non-null parent when true; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemMemberHeadBinding bind(@NonNull View rootView) {
        // Reassigned before each of the nine lookups so that, on a break, it still names the
        // failed one. For example, if second_label is missing, first_img through first_name were
        // already found, second_name onward is never searched, and the message names second_label.
        int id;
        missingId: {
            id = R.id.first_img;
            ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
            if (firstImg == null) {
                break missingId;
            }

            id = R.id.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.second_img;
            ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
            if (secondImg == null) {
                break missingId;
            }

            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.second_name;
            TextView secondName = ViewBindings.findChildViewById(rootView, id);
            if (secondName == null) {
                break missingId;
            }

            id = R.id.thread_img;
            ImageView threadImg = ViewBindings.findChildViewById(rootView, id);
            if (threadImg == null) {
                break missingId;
            }

            id = R.id.thread_label;
            TextView threadLabel = ViewBindings.findChildViewById(rootView, id);
            if (threadLabel == null) {
                break missingId;
            }

            id = R.id.thread_name;
            TextView threadName = ViewBindings.findChildViewById(rootView, id);
            if (threadName == null) {
                break missingId;
            }

            // userTop is the root itself, so it comes from a cast rather than a child search; this
            // line runs only after all nine lookups succeed.
            LinearLayout userTop = (LinearLayout) rootView;

            // The root is passed twice, once as rootView and once as userTop, and both are the
            // same object.
            return new CircleItemMemberHeadBinding((LinearLayout) rootView, firstImg, firstLabel,
                    firstName, secondImg, secondLabel, secondName, threadImg, threadLabel,
                    threadName, userTop);
        }
        // Maps the failing ID to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
