/*
 * Holds typed references to the twelve child views of the item_active_card layout and to its
 * ConstraintLayout root. Both inflate overloads create the root view and hand it to bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws on the first
 * id it cannot find. The fields are final and set once in the private constructor, so a holder
 * stays tied to the one view tree it was bound to.
 */
package com.dorlenia.active.databinding;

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

import com.dorlenia.active.R;

public final class ItemActiveCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView activeCoverImg;

    @NonNull
    public final TextView activeJoinNumTv;

    @NonNull
    public final TextView activeSponsorTv;

    @NonNull
    public final TextView activeStatusBtn;

    @NonNull
    public final TextView activeStatusTv;

    @NonNull
    public final TextView activeTitleTv;

    @NonNull
    public final TextView activeTypeTv;

    @NonNull
    public final LinearLayout productInfoLl;

    @NonNull
    public final TextView productNumTv;

    @NonNull
    public final TextView productPriceTv;

    @NonNull
    public final TextView productRequiredPlacesTv;

    @NonNull
    public final TextView tvEnergyShare;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the constructor itself checks nothing.
     */
    private ItemActiveCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView activeCoverImg,
            @NonNull TextView activeJoinNumTv, @NonNull TextView activeSponsorTv,
            @NonNull TextView activeStatusBtn, @NonNull TextView activeStatusTv,
            @NonNull TextView activeTitleTv, @NonNull TextView activeTypeTv,
            @NonNull LinearLayout productInfoLl, @NonNull TextView productNumTv,
            @NonNull TextView productPriceTv, @NonNull TextView productRequiredPlacesTv,
            @NonNull TextView tvEnergyShare) {
        this.rootView = rootView;
        this.activeCoverImg = activeCoverImg;
        this.activeJoinNumTv = activeJoinNumTv;
        this.activeSponsorTv = activeSponsorTv;
        this.activeStatusBtn = activeStatusBtn;
        this.activeStatusTv = activeStatusTv;
        this.activeTitleTv = activeTitleTv;
        this.activeTypeTv = activeTypeTv;
        this.productInfoLl = productInfoLl;
        this.productNumTv = productNumTv;
        this.productPriceTv = productPriceTv;
        this.productRequiredPlacesTv = productRequiredPlacesTv;
        this.tvEnergyShare = tvEnergyShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to create layout params from, and
        // nothing is attached, so the caller must add the root to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the returned view is the layout's own root
        // rather than the parent. The parent, when given, only supplies layout params for it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_active_card, parent, false);
        // attachToParent true with a null parent fails with a NullPointerException at addView, so
        // a caller asking to attach must also pass the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so when a required id is missing the root is already in parent by
        // the time bind throws.
        return bind(root);
    }

    @NonNull
    public static ItemActiveCardBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, when the labeled block is left early, it still
        // holds the id that was not found.
        int id;
        // Each break jumps past the return to the throw below; reaching the return means all
        // twelve lookups succeeded. Example: if active_cover_img and active_join_num_tv exist but
        // active_sponsor_tv does not, id is active_sponsor_tv when the exception is built.
        missingId: {
            id = R.id.active_cover_img;
            // A view found under this id but of another class makes the cast throw
            // ClassCastException, not the missing-view error.
            ImageView activeCoverImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (activeCoverImg == null) {
                break missingId;
            }

            id = R.id.active_join_num_tv;
            TextView activeJoinNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activeJoinNumTv == null) {
                break missingId;
            }

            id = R.id.active_sponsor_tv;
            TextView activeSponsorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activeSponsorTv == null) {
                break missingId;
            }

            id = R.id.active_status_btn;
            TextView activeStatusBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activeStatusBtn == null) {
                break missingId;
            }

            id = R.id.active_status_tv;
            TextView activeStatusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activeStatusTv == null) {
                break missingId;
            }

            id = R.id.active_title_tv;
            TextView activeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activeTitleTv == null) {
                break missingId;
            }

            id = R.id.active_type_tv;
            TextView activeTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activeTypeTv == null) {
                break missingId;
            }

            id = R.id.product_info_ll;
            LinearLayout productInfoLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (productInfoLl == null) {
                break missingId;
            }

            id = R.id.product_num_tv;
            TextView productNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productNumTv == null) {
                break missingId;
            }

            id = R.id.product_price_tv;
            TextView productPriceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productPriceTv == null) {
                break missingId;
            }

            id = R.id.product_required_places_tv;
            TextView productRequiredPlacesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productRequiredPlacesTv == null) {
                break missingId;
            }

            id = R.id.tv_energy_share;
            TextView tvEnergyShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEnergyShare == null) {
                break missingId;
            }

            // The root is cast only here, so a layout whose root is not a ConstraintLayout fails
            // with ClassCastException after all child lookups pass.
            return new ItemActiveCardBinding((ConstraintLayout) rootView, activeCoverImg,
                    activeJoinNumTv, activeSponsorTv, activeStatusBtn, activeStatusTv,
                    activeTitleTv, activeTypeTv, productInfoLl, productNumTv, productPriceTv,
                    productRequiredPlacesTv, tvEnergyShare);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
