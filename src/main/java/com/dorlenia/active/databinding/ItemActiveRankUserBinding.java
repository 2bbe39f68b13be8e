/*
 * Binds the item_active_rank_user layout, a ConstraintLayout row with an avatar image and six text
 * views. inflate creates the row and passes it to bind. bind takes the root straight from its
 * argument, then finds each child by id in a fixed order and stops at the first one that is
 * absent. The resulting object exposes the found views as final fields for the caller to fill in.
 */
package com.dorlenia.active.databinding;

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

import com.dorlenia.active.R;

public final class ItemActiveRankUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the private root: bind takes it from rootView rather than searching for an
     * id, so it is never the cause of a missing-view error.
     */
    @NonNull
    public final ConstraintLayout constraintUser;

    @NonNull
    public final ImageView rankUserAvatarImg;

    @NonNull
    public final TextView rankUserIntegralTv;

    @NonNull
    public final TextView rankUserLabelTv;

    @NonNull
    public final TextView rankUserNicknameTv;

    @NonNull
    public final TextView rankUserNumTv;

    @NonNull
    public final TextView tvRankScoreTips;

    @NonNull
    public final TextView winningRateName;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ItemActiveRankUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintUser, @NonNull ImageView rankUserAvatarImg,
            @NonNull TextView rankUserIntegralTv, @NonNull TextView rankUserLabelTv,
            @NonNull TextView rankUserNicknameTv, @NonNull TextView rankUserNumTv,
            @NonNull TextView tvRankScoreTips, @NonNull TextView winningRateName) {
        this.rootView = rootView;
        this.constraintUser = constraintUser;
        this.rankUserAvatarImg = rankUserAvatarImg;
        this.rankUserIntegralTv = rankUserIntegralTv;
        this.rankUserLabelTv = rankUserLabelTv;
        this.rankUserNicknameTv = rankUserNicknameTv;
        this.rankUserNumTv = rankUserNumTv;
        this.tvRankScoreTips = tvRankScoreTips;
        this.winningRateName = winningRateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveRankUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveRankUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built for the row. Whether the row is
        // attached depends solely on attachToParent below.
        View root = inflater.inflate(R.layout.item_active_rank_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActiveRankUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException before
            // any missing id could be reported.
            ConstraintLayout constraintUser = (ConstraintLayout) rootView;

            // First assignment of id. From here a failed lookup leaves id on the absent view: a
            // row missing only winning_rate_name reaches the throw after six successful lookups
            // with id equal to R.id.winning_rate_name.
            id = R.id.rank_user_avatar_img;
            ImageView rankUserAvatarImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rankUserAvatarImg == null) {
                break missingId;
            }

            id = R.id.rank_user_integral_tv;
            TextView rankUserIntegralTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankUserIntegralTv == null) {
                break missingId;
            }

            id = R.id.rank_user_label_tv;
            TextView rankUserLabelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankUserLabelTv == null) {
                break missingId;
            }

            id = R.id.rank_user_nickname_tv;
            TextView rankUserNicknameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankUserNicknameTv == null) {
                break missingId;
            }

            id = R.id.rank_user_num_tv;
            TextView rankUserNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rankUserNumTv == null) {
                break missingId;
            }

            id = R.id.tv_rank_score_tips;
            TextView tvRankScoreTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRankScoreTips == null) {
                break missingId;
            }

            id = R.id.winning_rate_name;
            TextView winningRateName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (winningRateName == null) {
                break missingId;
            }

            // Casting rootView again yields the same object as constraintUser.
            return new ItemActiveRankUserBinding((ConstraintLayout) rootView, constraintUser,
                    rankUserAvatarImg, rankUserIntegralTv, rankUserLabelTv, rankUserNicknameTv,
                    rankUserNumTv, tvRankScoreTips, winningRateName);
        }
        // Built only after a break, so the message names exactly one id, the first missing in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
