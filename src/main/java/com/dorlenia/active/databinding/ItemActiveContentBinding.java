/*
 * Wraps the item_active_content layout, whose LinearLayout root carries text views, an expandable
 * text view, a vote view and two included layouts. bind looks each child up by id in a fixed order
 * and ends in a NullPointerException naming the first missing id. The two included layouts are not
 * stored as views: bind turns each into its own binding object by calling that class's bind, so a
 * missing view inside them is reported from those classes. inflate only creates the root and hands
 * it to bind.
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
import com.dorlenia.common.widget.VoteView;
import com.dorlenia.common.widget.expand.ExpandableTextView;

public final class ItemActiveContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableTextView activityContentTx;

    @NonNull
    public final ConstraintLayout activityInfoLl;

    /**
     * Nested binding for the view found under layout_product_info; the views inside it are reached
     * through this object rather than as fields here.
     */
    @NonNull
    public final ItemProductInfoBinding layoutProductInfo;

    @NonNull
    public final LayoutWishCardBinding layoutWishCard;

    @NonNull
    public final TextView testActiveName;

    /**
     * Not looked up by id. bind assigns the root itself, so this field and getRoot refer to the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout testPublicInfoRl;

    @NonNull
    public final TextView testStartTimeTx;

    @NonNull
    public final TextView testStatusTx;

    @NonNull
    public final TextView testTitleTx;

    @NonNull
    public final VoteView voteView;

    private ItemActiveContentBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableTextView activityContentTx,
            @NonNull ConstraintLayout activityInfoLl,
            @NonNull ItemProductInfoBinding layoutProductInfo,
            @NonNull LayoutWishCardBinding layoutWishCard, @NonNull TextView testActiveName,
            @NonNull LinearLayout testPublicInfoRl, @NonNull TextView testStartTimeTx,
            @NonNull TextView testStatusTx, @NonNull TextView testTitleTx,
            @NonNull VoteView voteView) {
        this.rootView = rootView;
        this.activityContentTx = activityContentTx;
        this.activityInfoLl = activityInfoLl;
        this.layoutProductInfo = layoutProductInfo;
        this.layoutWishCard = layoutWishCard;
        this.testActiveName = testActiveName;
        this.testPublicInfoRl = testPublicInfoRl;
        this.testStartTimeTx = testStartTimeTx;
        this.testStatusTx = testStatusTx;
        this.testTitleTx = testTitleTx;
        this.voteView = voteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the inflater never attaches, and addView below
        // does so only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_active_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActiveContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activity_content_tx;
            ExpandableTextView activityContentTx = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
            if (activityContentTx == null) {
                break missingId;
            }

            id = R.id.activity_info_ll;
            ConstraintLayout activityInfoLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityInfoLl == null) {
                break missingId;
            }

            id = R.id.layout_product_info;
            // Kept as a plain View because it is only passed on to ItemProductInfoBinding.bind,
            // which does its own lookups and casts.
            View layoutProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductInfo == null) {
                break missingId;
            }
            // Called as soon as the include is found. Errors from the nested layout are therefore
            // thrown before the remaining ids of this layout are checked, and id here still names
            // the include, not the failing inner view.
            ItemProductInfoBinding binding_layoutProductInfo = ItemProductInfoBinding.bind(layoutProductInfo);

            id = R.id.layout_wish_card;
            View layoutWishCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutWishCard == null) {
                break missingId;
            }
            LayoutWishCardBinding binding_layoutWishCard = LayoutWishCardBinding.bind(layoutWishCard);

            id = R.id.test_active_name;
            TextView testActiveName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testActiveName == null) {
                break missingId;
            }

            // No lookup and no break: if the root is not a LinearLayout this cast throws
            // ClassCastException instead of reaching the missing-view path.
            LinearLayout testPublicInfoRl = (LinearLayout) rootView;

            id = R.id.test_start_time_tx;
            TextView testStartTimeTx = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testStartTimeTx == null) {
                break missingId;
            }

            id = R.id.test_status_tx;
            TextView testStatusTx = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testStatusTx == null) {
                break missingId;
            }

            id = R.id.test_title_tx;
            TextView testTitleTx = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (testTitleTx == null) {
                break missingId;
            }

            id = R.id.vote_view;
            VoteView voteView = (VoteView) ViewBindings.findChildViewById(rootView, id);
            if (voteView == null) {
                break missingId;
            }

            // testPublicInfoRl and the first argument are the same object, both taken from
            // rootView.
            return new ItemActiveContentBinding((LinearLayout) rootView, activityContentTx, activityInfoLl,
                    binding_layoutProductInfo, binding_layoutWishCard, testActiveName, testPublicInfoRl,
                    testStartTimeTx, testStatusTx, testTitleTx, voteView);
        }
        // Reached only through a break; id is the first of the ordered lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
