/*
 * Binds the live_dialog_gift layout to typed view references. inflate loads the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up twenty-six child views by ID and
 * passes them, with the root, to the private constructor. Every field is final, so each instance
 * stays tied to the one view tree it was built from. bind fails fast with a NullPointerException
 * naming the first ID it cannot find, so a layout edit that drops or renames an ID shows up at
 * bind time rather than at first use.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.live.R;

/**
 * Gift dialog
 */
public final class LiveDialogGiftBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, as the ViewBinding interface expects; typed as
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by ID: bind casts the root view itself into this field, so this field and getRoot
     * always return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout mLiveDialogContainer;

    /**
     * Four LinearLayout slots; the Energy, Img and Name fields below share the same 01 to 04
     * suffixes, so changing the number of slots touches all four groups, the constructor and the
     * matching lookups in bind.
     */
    @NonNull
    public final LinearLayout mLiveDialogGift01;

    @NonNull
    public final LinearLayout mLiveDialogGift02;

    @NonNull
    public final LinearLayout mLiveDialogGift03;

    @NonNull
    public final LinearLayout mLiveDialogGift04;

    @NonNull
    public final TextView mLiveDialogGiftEnergy01;

    @NonNull
    public final TextView mLiveDialogGiftEnergy02;

    @NonNull
    public final TextView mLiveDialogGiftEnergy03;

    @NonNull
    public final TextView mLiveDialogGiftEnergy04;

    @NonNull
    public final ImageView mLiveDialogGiftImg01;

    @NonNull
    public final ImageView mLiveDialogGiftImg02;

    @NonNull
    public final ImageView mLiveDialogGiftImg03;

    @NonNull
    public final ImageView mLiveDialogGiftImg04;

    @NonNull
    public final TextView mLiveDialogGiftName01;

    @NonNull
    public final TextView mLiveDialogGiftName02;

    @NonNull
    public final TextView mLiveDialogGiftName03;

    @NonNull
    public final TextView mLiveDialogGiftName04;

    @NonNull
    public final LinearLayout mLiveDialogMain;

    @NonNull
    public final ImageView mLiveEnergyCoin;

    @NonNull
    public final TextView mLiveEnergyTxt;

    @NonNull
    public final TextView mLiveGetEnergyTxt;

    @NonNull
    public final CardView mLiveGiftCardView;

    @NonNull
    public final ImageView mLiveGiftCountBtn;

    @NonNull
    public final LinearLayout mLiveGiftCountLayout;

    /**
     * Nothing here sets an adapter or layout manager; the RecyclerView draws no items until the
     * caller supplies both.
     */
    @NonNull
    public final RecyclerView mLiveGiftCountRecyclerView;

    @NonNull
    public final TextView mLiveGiftCountTxt;

    @NonNull
    public final TextView mLiveGiftSendBtn;

    /**
     * Private, so bind is the only way to build an instance; it only stores references. Many
     * parameters share a type, so a swapped pair in the call from bind would still compile while
     * wiring the wrong views; the argument order must match that call exactly.
     */
    private LiveDialogGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout mLiveDialogContainer,
            @NonNull LinearLayout mLiveDialogGift01, @NonNull LinearLayout mLiveDialogGift02,
            @NonNull LinearLayout mLiveDialogGift03, @NonNull LinearLayout mLiveDialogGift04,
            @NonNull TextView mLiveDialogGiftEnergy01, @NonNull TextView mLiveDialogGiftEnergy02,
            @NonNull TextView mLiveDialogGiftEnergy03, @NonNull TextView mLiveDialogGiftEnergy04,
            @NonNull ImageView mLiveDialogGiftImg01, @NonNull ImageView mLiveDialogGiftImg02,
            @NonNull ImageView mLiveDialogGiftImg03, @NonNull ImageView mLiveDialogGiftImg04,
            @NonNull TextView mLiveDialogGiftName01, @NonNull TextView mLiveDialogGiftName02,
            @NonNull TextView mLiveDialogGiftName03, @NonNull TextView mLiveDialogGiftName04,
            @NonNull LinearLayout mLiveDialogMain, @NonNull ImageView mLiveEnergyCoin,
            @NonNull TextView mLiveEnergyTxt, @NonNull TextView mLiveGetEnergyTxt,
            @NonNull CardView mLiveGiftCardView, @NonNull ImageView mLiveGiftCountBtn,
            @NonNull LinearLayout mLiveGiftCountLayout,
            @NonNull RecyclerView mLiveGiftCountRecyclerView,
            @NonNull TextView mLiveGiftCountTxt, @NonNull TextView mLiveGiftSendBtn) {
        this.rootView = rootView;
        this.mLiveDialogContainer = mLiveDialogContainer;
        this.mLiveDialogGift01 = mLiveDialogGift01;
        this.mLiveDialogGift02 = mLiveDialogGift02;
        this.mLiveDialogGift03 = mLiveDialogGift03;
        this.mLiveDialogGift04 = mLiveDialogGift04;
        this.mLiveDialogGiftEnergy01 = mLiveDialogGiftEnergy01;
        this.mLiveDialogGiftEnergy02 = mLiveDialogGiftEnergy02;
        this.mLiveDialogGiftEnergy03 = mLiveDialogGiftEnergy03;
        this.mLiveDialogGiftEnergy04 = mLiveDialogGiftEnergy04;
        this.mLiveDialogGiftImg01 = mLiveDialogGiftImg01;
        this.mLiveDialogGiftImg02 = mLiveDialogGiftImg02;
        this.mLiveDialogGiftImg03 = mLiveDialogGiftImg03;
        this.mLiveDialogGiftImg04 = mLiveDialogGiftImg04;
        this.mLiveDialogGiftName01 = mLiveDialogGiftName01;
        this.mLiveDialogGiftName02 = mLiveDialogGiftName02;
        this.mLiveDialogGiftName03 = mLiveDialogGiftName03;
        this.mLiveDialogGiftName04 = mLiveDialogGiftName04;
        this.mLiveDialogMain = mLiveDialogMain;
        this.mLiveEnergyCoin = mLiveEnergyCoin;
        this.mLiveEnergyTxt = mLiveEnergyTxt;
        this.mLiveGetEnergyTxt = mLiveGetEnergyTxt;
        this.mLiveGiftCardView = mLiveGiftCardView;
        this.mLiveGiftCountBtn = mLiveGiftCountBtn;
        this.mLiveGiftCountLayout = mLiveGiftCountLayout;
        this.mLiveGiftCountRecyclerView = mLiveGiftCountRecyclerView;
        this.mLiveGiftCountTxt = mLiveGiftCountTxt;
        this.mLiveGiftSendBtn = mLiveGiftSendBtn;
    }

    /**
     * Returns the root passed to bind, narrowed from View to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the layout's root element have no parent to build
     * LayoutParams from, and the caller must attach the returned root itself.
     */
    @NonNull
    public static LiveDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static LiveDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build the
        // root's LayoutParams, and the call returns the layout's own root rather than the parent,
        // which it would return when attaching; bind needs that root.
        View root = inflater.inflate(R.layout.live_dialog_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if an ID is missing the exception is thrown with the view
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate; the root must
     * be a RelativeLayout.
     */
    @NonNull
    public static LiveDialogGiftBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails it still holds the ID that was missing
        // once control leaves the block.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below it. The only normal
        // exit is the return at the end of the block, so the code after the block runs only on
        // failure.
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException even when every ID is present.
            RelativeLayout mLiveDialogContainer = (RelativeLayout) rootView;

            id = R.id.m_live_dialog_gift_01;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has the ID. Its generic result is cast to LinearLayout at this
            // assignment, so a view of another class under this ID throws ClassCastException
            // rather than yielding null.
            LinearLayout mLiveDialogGift01 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGift01 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_02;
            LinearLayout mLiveDialogGift02 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGift02 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_03;
            LinearLayout mLiveDialogGift03 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGift03 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_04;
            LinearLayout mLiveDialogGift04 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGift04 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_energy_01;
            TextView mLiveDialogGiftEnergy01 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftEnergy01 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_energy_02;
            TextView mLiveDialogGiftEnergy02 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftEnergy02 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_energy_03;
            TextView mLiveDialogGiftEnergy03 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftEnergy03 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_energy_04;
            TextView mLiveDialogGiftEnergy04 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftEnergy04 == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first absent ID. Example: if the
            // gift and energy IDs all exist but m_live_dialog_gift_img_01 does not, id is left at
            // that value and the message names it, even if later IDs are missing too.
            id = R.id.m_live_dialog_gift_img_01;
            ImageView mLiveDialogGiftImg01 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftImg01 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_img_02;
            ImageView mLiveDialogGiftImg02 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftImg02 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_img_03;
            ImageView mLiveDialogGiftImg03 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftImg03 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_img_04;
            ImageView mLiveDialogGiftImg04 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftImg04 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_name_01;
            TextView mLiveDialogGiftName01 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftName01 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_name_02;
            TextView mLiveDialogGiftName02 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftName02 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_name_03;
            TextView mLiveDialogGiftName03 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftName03 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_gift_name_04;
            TextView mLiveDialogGiftName04 = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogGiftName04 == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_main;
            LinearLayout mLiveDialogMain = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogMain == null) {
                break missingId;
            }

            id = R.id.m_live_energy_coin;
            ImageView mLiveEnergyCoin = ViewBindings.findChildViewById(rootView, id);
            if (mLiveEnergyCoin == null) {
                break missingId;
            }

            id = R.id.m_live_energy_txt;
            TextView mLiveEnergyTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveEnergyTxt == null) {
                break missingId;
            }

            id = R.id.m_live_get_energy_txt;
            TextView mLiveGetEnergyTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGetEnergyTxt == null) {
                break missingId;
            }

            id = R.id.m_live_gift_card_view;
            CardView mLiveGiftCardView = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGiftCardView == null) {
                break missingId;
            }

            id = R.id.m_live_gift_count_btn;
            ImageView mLiveGiftCountBtn = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGiftCountBtn == null) {
                break missingId;
            }

            id = R.id.m_live_gift_count_layout;
            LinearLayout mLiveGiftCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGiftCountLayout == null) {
                break missingId;
            }

            id = R.id.m_live_gift_count_recycler_view;
            // Like every lookup here, this fails through the same break, so a missing RecyclerView
            // is reported the same way as a missing TextView.
            RecyclerView mLiveGiftCountRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGiftCountRecyclerView == null) {
                break missingId;
            }

            id = R.id.m_live_gift_count_txt;
            TextView mLiveGiftCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGiftCountTxt == null) {
                break missingId;
            }

            id = R.id.m_live_gift_send_btn;
            TextView mLiveGiftSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (mLiveGiftSendBtn == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null, which is what lets every
            // field carry @NonNull.
            return new LiveDialogGiftBinding((RelativeLayout) rootView, mLiveDialogContainer,
                    mLiveDialogGift01, mLiveDialogGift02, mLiveDialogGift03, mLiveDialogGift04,
                    mLiveDialogGiftEnergy01, mLiveDialogGiftEnergy02, mLiveDialogGiftEnergy03,
                    mLiveDialogGiftEnergy04, mLiveDialogGiftImg01, mLiveDialogGiftImg02,
                    mLiveDialogGiftImg03, mLiveDialogGiftImg04, mLiveDialogGiftName01,
                    mLiveDialogGiftName02, mLiveDialogGiftName03, mLiveDialogGiftName04,
                    mLiveDialogMain, mLiveEnergyCoin, mLiveEnergyTxt, mLiveGetEnergyTxt,
                    mLiveGiftCardView, mLiveGiftCountBtn, mLiveGiftCountLayout,
                    mLiveGiftCountRecyclerView, mLiveGiftCountTxt, mLiveGiftSendBtn);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message;
        // if the ID has no name in these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: without the send button, the message reads "Missing required view with ID: "
        // followed by the resource package, then ":id/m_live_gift_send_btn".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
