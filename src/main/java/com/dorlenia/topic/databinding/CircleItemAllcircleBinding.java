/*
 * Binds circle_item_allcircle, a ConstraintLayout item with an ImageView, a LinearLayout and five
 * TextViews. inflate builds the view tree and passes its root to bind. bind checks the seven
 * children by ID one after another and constructs the binding only after all are found. The fields
 * are final and non-null, so code holding a binding can use every view without null checks. If a
 * layout change drops or renames one of these IDs, bind throws instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.topic.R;

public final class CircleItemAllcircleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTopicPicture;

    @NonNull
    public final LinearLayout llAct;

    @NonNull
    public final TextView tvActTitle;

    @NonNull
    public final TextView tvTopicFrom;

    @NonNull
    public final TextView tvTopicJoin;

    @NonNull
    public final TextView tvTopicManage;

    @NonNull
    public final TextView tvTopicTitle;

    private CircleItemAllcircleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTopicPicture, @NonNull LinearLayout llAct,
            @NonNull TextView tvActTitle, @NonNull TextView tvTopicFrom,
            @NonNull TextView tvTopicJoin, @NonNull TextView tvTopicManage,
            @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.ivTopicPicture = ivTopicPicture;
        this.llAct = llAct;
        this.tvActTitle = tvActTitle;
        this.tvTopicFrom = tvTopicFrom;
        this.tvTopicJoin = tvTopicJoin;
        this.tvTopicManage = tvTopicManage;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemAllcircleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout_width and layout_height attributes are not
        // turned into layout params at inflate time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemAllcircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the item root; the optional attach
        // follows as a separate step.
        View root = inflater.inflate(R.layout.circle_item_allcircle, parent, false);
        // Requires a non-null parent when true; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemAllcircleBinding bind(@NonNull View rootView) {
        // The lookups run in field order, and id is reassigned before each one, so the exception
        // below reports the first absent view. With tv_act_title missing, the message names it and
        // the four later TextViews are not searched.
        int id;
        missingId: {
            id = R.id.iv_topic_picture;
            ImageView ivTopicPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicPicture == null) {
                break missingId;
            }

            id = R.id.ll_act;
            LinearLayout llAct = ViewBindings.findChildViewById(rootView, id);
            if (llAct == null) {
                break missingId;
            }

            id = R.id.tv_act_title;
            TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActTitle == null) {
                break missingId;
            }

            id = R.id.tv_topic_from;
            TextView tvTopicFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicFrom == null) {
                break missingId;
            }

            id = R.id.tv_topic_join;
            TextView tvTopicJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicJoin == null) {
                break missingId;
            }

            id = R.id.tv_topic_manage;
            TextView tvTopicManage = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicManage == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; other types throw ClassCastException.
            return new CircleItemAllcircleBinding((ConstraintLayout) rootView, ivTopicPicture,
                    llAct, tvActTitle, tvTopicFrom, tvTopicJoin, tvTopicManage, tvTopicTitle);
        }
        // getResourceName gives a readable package:type/entry name for the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
