/*
 * Binds the item_active_score layout, a LinearLayout holding two score containers, eight text
 * views and one untyped View. inflate makes the root and calls bind, which collects each child by
 * id in a fixed order. The first child that is absent stops the search, and its resource name goes
 * into a NullPointerException. llScoreContent is not searched for, because it is the root itself.
 */
package com.dorlenia.active.databinding;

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

import com.dorlenia.active.R;

public final class ItemActiveScoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind casts the view under constraint_my_score to LinearLayout, so the layout must declare
     * that class for it or binding fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout constraintMyScore;

    @NonNull
    public final ConstraintLayout constraintScore;

    /**
     * Same object as rootView; getRoot and this field return one view.
     */
    @NonNull
    public final LinearLayout llScoreContent;

    @NonNull
    public final TextView tvAddScore;

    @NonNull
    public final TextView tvRatioAddCount;

    @NonNull
    public final TextView tvRatioAddTips;

    @NonNull
    public final TextView tvRatioCount;

    @NonNull
    public final TextView tvRatioTips;

    @NonNull
    public final TextView tvScoreCount;

    @NonNull
    public final TextView tvScoreTips;

    @NonNull
    public final TextView tvUserRankTips;

    /**
     * Typed as View, so bind needs no cast and accepts any view class under
     * view_content_line_trial.
     */
    @NonNull
    public final View viewContentLineTrial;

    private ItemActiveScoreBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout constraintMyScore, @NonNull ConstraintLayout constraintScore,
            @NonNull LinearLayout llScoreContent, @NonNull TextView tvAddScore,
            @NonNull TextView tvRatioAddCount, @NonNull TextView tvRatioAddTips,
            @NonNull TextView tvRatioCount, @NonNull TextView tvRatioTips,
            @NonNull TextView tvScoreCount, @NonNull TextView tvScoreTips,
            @NonNull TextView tvUserRankTips, @NonNull View viewContentLineTrial) {
        this.rootView = rootView;
        this.constraintMyScore = constraintMyScore;
        this.constraintScore = constraintScore;
        this.llScoreContent = llScoreContent;
        this.tvAddScore = tvAddScore;
        this.tvRatioAddCount = tvRatioAddCount;
        this.tvRatioAddTips = tvRatioAddTips;
        this.tvRatioCount = tvRatioCount;
        this.tvRatioTips = tvRatioTips;
        this.tvScoreCount = tvScoreCount;
        this.tvScoreTips = tvScoreTips;
        this.tvUserRankTips = tvUserRankTips;
        this.viewContentLineTrial = viewContentLineTrial;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating never attaches here; the parent, if any, only supplies layout params, and
        // addView below attaches when asked.
        View root = inflater.inflate(R.layout.item_active_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActiveScoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it on the missing view. Example:
            // if constraint_my_score exists but constraint_score does not, the throw reports
            // constraint_score.
            id = R.id.constraint_my_score;
            LinearLayout constraintMyScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintMyScore == null) {
                break missingId;
            }

            id = R.id.constraint_score;
            ConstraintLayout constraintScore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintScore == null) {
                break missingId;
            }

            // Assigned between the second and third lookups without an id, so it can never take
            // the missing-view path; a wrong root type throws ClassCastException here instead.
            LinearLayout llScoreContent = (LinearLayout) rootView;

            id = R.id.tv_add_score;
            TextView tvAddScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddScore == null) {
                break missingId;
            }

            id = R.id.tv_ratio_add_count;
            TextView tvRatioAddCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRatioAddCount == null) {
                break missingId;
            }

            id = R.id.tv_ratio_add_tips;
            TextView tvRatioAddTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRatioAddTips == null) {
                break missingId;
            }

            id = R.id.tv_ratio_count;
            TextView tvRatioCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRatioCount == null) {
                break missingId;
            }

            id = R.id.tv_ratio_tips;
            TextView tvRatioTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRatioTips == null) {
                break missingId;
            }

            id = R.id.tv_score_count;
            TextView tvScoreCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreCount == null) {
                break missingId;
            }

            id = R.id.tv_score_tips;
            TextView tvScoreTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScoreTips == null) {
                break missingId;
            }

            id = R.id.tv_user_rank_tips;
            TextView tvUserRankTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserRankTips == null) {
                break missingId;
            }

            id = R.id.view_content_line_trial;
            // No cast, so only absence, not view class, can stop binding at this step.
            View viewContentLineTrial = ViewBindings.findChildViewById(rootView, id);
            if (viewContentLineTrial == null) {
                break missingId;
            }

            // Reached only when all eleven id lookups returned views; the root is passed twice, as
            // rootView and as llScoreContent.
            return new ItemActiveScoreBinding((LinearLayout) rootView, constraintMyScore,
                    constraintScore, llScoreContent, tvAddScore, tvRatioAddCount, tvRatioAddTips,
                    tvRatioCount, tvRatioTips, tvScoreCount, tvScoreTips, tvUserRankTips,
                    viewContentLineTrial);
        }
        // id still holds the failed lookup's value, which getResourceName turns into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
