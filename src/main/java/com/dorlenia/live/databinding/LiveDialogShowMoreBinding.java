/*
 * Binds the live_dialog_show_more layout. inflate loads it and optionally adds it to a parent,
 * then bind resolves eleven child views by ID under a LinearLayout root and passes them to the
 * private constructor. Every field is final and @NonNull, which holds because bind returns an
 * instance only after each lookup succeeds. Otherwise bind throws a NullPointerException naming
 * the first missing ID in lookup order.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.live.R;

/**
 * Built only through inflate or bind; each instance keeps references into one view tree and holds
 * no other state.
 */
public final class LiveDialogShowMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mLiveAnchorNameTxt;

    @NonNull
    public final ImageView mLiveAnchorPortrait;

    @NonNull
    public final TextView mLiveDetailMsgTxt;

    @NonNull
    public final TextView mLiveDetailShouqiBtn;

    @NonNull
    public final TextView mLiveDetailTitleTxt;

    @NonNull
    public final TextView mLiveGuanzhuBtn;

    @NonNull
    public final LinearLayout mLiveGuanzhuContainer;

    @NonNull
    public final TextView mLiveHeatTxt;

    @NonNull
    public final TextView mLiveHuatiTxt;

    @NonNull
    public final TextView mLiveTitle;

    @NonNull
    public final RelativeLayout mLiveTopLayout;

    /**
     * Arguments come in the same order as the call at the end of bind. Eight of them are
     * TextViews, so a swapped pair would still compile and bind the wrong views.
     */
    private LiveDialogShowMoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mLiveAnchorNameTxt, @NonNull ImageView mLiveAnchorPortrait,
            @NonNull TextView mLiveDetailMsgTxt, @NonNull TextView mLiveDetailShouqiBtn,
            @NonNull TextView mLiveDetailTitleTxt, @NonNull TextView mLiveGuanzhuBtn,
            @NonNull LinearLayout mLiveGuanzhuContainer, @NonNull TextView mLiveHeatTxt,
            @NonNull TextView mLiveHuatiTxt, @NonNull TextView mLiveTitle,
            @NonNull RelativeLayout mLiveTopLayout) {
        this.rootView = rootView;
        this.mLiveAnchorNameTxt = mLiveAnchorNameTxt;
        this.mLiveAnchorPortrait = mLiveAnchorPortrait;
        this.mLiveDetailMsgTxt = mLiveDetailMsgTxt;
        this.mLiveDetailShouqiBtn = mLiveDetailShouqiBtn;
        this.mLiveDetailTitleTxt = mLiveDetailTitleTxt;
        this.mLiveGuanzhuBtn = mLiveGuanzhuBtn;
        this.mLiveGuanzhuContainer = mLiveGuanzhuContainer;
        this.mLiveHeatTxt = mLiveHeatTxt;
        this.mLiveHuatiTxt = mLiveHuatiTxt;
        this.mLiveTitle = mLiveTitle;
        this.mLiveTopLayout = mLiveTopLayout;
    }

    /**
     * Returns the root handed to bind, narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDialogShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDialogShowMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies LayoutParams; attaching is done below, so the binding
        // keeps the layout's own root.
        View root = inflater.inflate(R.layout.live_dialog_show_more, parent, false);
        if (attachToParent) {
            // parent must be non-null here, because it is dereferenced when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogShowMoreBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            // No cast happens before the lookups. If the root is not a ViewGroup,
            // findChildViewById returns null, and the first ID, m_live_anchor_name_txt, is
            // reported as missing.
            id = R.id.m_live_anchor_name_txt;
            TextView mLiveAnchorNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveAnchorNameTxt == null) {
                break missingId;
            }

            id = R.id.m_live_anchor_portrait;
            ImageView mLiveAnchorPortrait = ViewBindings.findChildViewById(rootView, id);
            if (mLiveAnchorPortrait == null) {
                break missingId;
            }

            id = R.id.m_live_detail_msg_txt;
            TextView mLiveDetailMsgTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDetailMsgTxt == null) {
                break missingId;
            }

            id = R.id.m_live_detail_shouqi_btn;
            TextView mLiveDetailShouqiBtn = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDetailShouqiBtn == null) {
                break missingId;
            }

            id = R.id.m_live_detail_title_txt;
            TextView mLiveDetailTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDetailTitleTxt == null) {
                break missingId;
            }

            id = R.id.m_live_guanzhu_btn;
            TextView mLiveGuanzhuBtn = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGuanzhuBtn == null) {
                break missingId;
            }

            id = R.id.m_live_guanzhu_container;
            LinearLayout mLiveGuanzhuContainer = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGuanzhuContainer == null) {
                break missingId;
            }

            id = R.id.m_live_heat_txt;
            TextView mLiveHeatTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveHeatTxt == null) {
                break missingId;
            }

            id = R.id.m_live_huati_txt;
            TextView mLiveHuatiTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveHuatiTxt == null) {
                break missingId;
            }

            id = R.id.m_live_title;
            TextView mLiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (mLiveTitle == null) {
                break missingId;
            }

            // Looked up like the rest; a view of another class under this ID throws
            // ClassCastException at this assignment.
            id = R.id.m_live_top_layout;
            RelativeLayout mLiveTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLiveTopLayout == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes last, after all eleven views are found.
            return new LiveDialogShowMoreBinding((LinearLayout) rootView, mLiveAnchorNameTxt,
                    mLiveAnchorPortrait, mLiveDetailMsgTxt, mLiveDetailShouqiBtn,
                    mLiveDetailTitleTxt, mLiveGuanzhuBtn, mLiveGuanzhuContainer, mLiveHeatTxt,
                    mLiveHuatiTxt, mLiveTitle, mLiveTopLayout);
        }
        // Example: if everything but m_live_heat_txt and m_live_title exists, the block breaks
        // with id set to m_live_heat_txt, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
