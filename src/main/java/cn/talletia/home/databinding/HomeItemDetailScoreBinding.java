/*
 * Binds the score block layout home_item_detail_score: a ConstraintLayout root holding a rating
 * bar and seven text views. Two routes lead to an instance: the inflate methods here, or
 * HomeItemDetailProductBinding, which calls bind on its included block. bind looks up each child
 * by id in a fixed order and throws at the first absent one, so a returned binding has every field
 * set.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.talletia.home.R;

import com.dorlenia.common.widget.rating.AndRatingBar;

public final class HomeItemDetailScoreBinding implements ViewBinding {
    @NonNull
    public final TextView haveTvBottom;
    @NonNull
    public final TextView otherPriceTvBottom;
    @NonNull
    public final TextView otherScoreTvBottom;
    @NonNull
    public final TextView otherTimeTvBottom;
    @NonNull
    public final TextView scoreTvBottom;
    /**
     * Same object as rootView: bind casts the root rather than looking it up, because
     * findChildViewById searches only the root's descendants.
     */
    @NonNull
    public final ConstraintLayout starContentBottom;
    /**
     * Declared as the custom rating bar class, so the view with id star_rb_bottom must be of that
     * class, or the assignment from findChildViewById fails with ClassCastException.
     */
    @NonNull
    public final AndRatingBar starRbBottom;
    @NonNull
    public final TextView starTvBottom;
    @NonNull
    private final ConstraintLayout rootView;

    private HomeItemDetailScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView haveTvBottom, @NonNull TextView otherPriceTvBottom,
            @NonNull TextView otherScoreTvBottom, @NonNull TextView otherTimeTvBottom,
            @NonNull TextView scoreTvBottom, @NonNull ConstraintLayout starContentBottom,
            @NonNull AndRatingBar starRbBottom, @NonNull TextView starTvBottom) {
        this.rootView = rootView;
        this.haveTvBottom = haveTvBottom;
        this.otherPriceTvBottom = otherPriceTvBottom;
        this.otherScoreTvBottom = otherScoreTvBottom;
        this.otherTimeTvBottom = otherTimeTvBottom;
        this.scoreTvBottom = scoreTvBottom;
        this.starContentBottom = starContentBottom;
        this.starRbBottom = starRbBottom;
        this.starTvBottom = starTvBottom;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_detail_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemDetailScoreBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, and a null result breaks out of this labeled
        // block with id naming the first absent view. The return is reached only when all seven
        // lookups succeed.
        missingId: {
            id = R.id.have_tv_bottom;
            TextView haveTvBottom = ViewBindings.findChildViewById(rootView, id);
            if (haveTvBottom == null) {
                break missingId;
            }
            id = R.id.other_price_tv_bottom;
            TextView otherPriceTvBottom = ViewBindings.findChildViewById(rootView, id);
            if (otherPriceTvBottom == null) {
                break missingId;
            }
            id = R.id.other_score_tv_bottom;
            TextView otherScoreTvBottom = ViewBindings.findChildViewById(rootView, id);
            if (otherScoreTvBottom == null) {
                break missingId;
            }
            id = R.id.other_time_tv_bottom;
            TextView otherTimeTvBottom = ViewBindings.findChildViewById(rootView, id);
            if (otherTimeTvBottom == null) {
                break missingId;
            }
            id = R.id.score_tv_bottom;
            TextView scoreTvBottom = ViewBindings.findChildViewById(rootView, id);
            if (scoreTvBottom == null) {
                break missingId;
            }
            // The root is cast here, after five lookups. A root that is not a ConstraintLayout
            // fails with ClassCastException, and only once those five views have been found.
            ConstraintLayout starContentBottom = (ConstraintLayout) rootView;
            id = R.id.star_rb_bottom;
            AndRatingBar starRbBottom = ViewBindings.findChildViewById(rootView, id);
            if (starRbBottom == null) {
                break missingId;
            }
            id = R.id.star_tv_bottom;
            TextView starTvBottom = ViewBindings.findChildViewById(rootView, id);
            if (starTvBottom == null) {
                break missingId;
            }
            return new HomeItemDetailScoreBinding((ConstraintLayout) rootView, haveTvBottom,
                    otherPriceTvBottom, otherScoreTvBottom, otherTimeTvBottom, scoreTvBottom,
                    starContentBottom, starRbBottom, starTvBottom);
        }
        // Example: if have_tv_bottom is absent, id still holds R.id.have_tv_bottom, the first id
        // tried. The message then ends with that id's full resource name, and no later view is
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
