/*
 * Binds the item_active_winner_user layout, a RelativeLayout root with two image views and two
 * text views. Both inflate overloads end in bind. bind finds the four children by id in order and
 * throws a NullPointerException naming the first one absent; otherwise it returns an object whose
 * final fields point at those views.
 */
package com.dorlenia.active.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.active.R;

public final class ItemActiveWinnerUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgApplyUserLabel;

    @NonNull
    public final ImageView ivActivityUserAvatar;

    @NonNull
    public final TextView tvActivityUserName;

    @NonNull
    public final TextView tvSubmitDesc;

    /**
     * Private, so a holder exists only once bind has found all four children.
     */
    private ItemActiveWinnerUserBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgApplyUserLabel, @NonNull ImageView ivActivityUserAvatar,
            @NonNull TextView tvActivityUserName, @NonNull TextView tvSubmitDesc) {
        this.rootView = rootView;
        this.imgApplyUserLabel = imgApplyUserLabel;
        this.ivActivityUserAvatar = ivActivityUserAvatar;
        this.tvActivityUserName = tvActivityUserName;
        this.tvSubmitDesc = tvSubmitDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActiveWinnerUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActiveWinnerUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so attaching happens only through addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_active_winner_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActiveWinnerUserBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so leaving the block early keeps the missing id
        // available for the message after it.
        missingId: {
            id = R.id.img_apply_user_label;
            ImageView imgApplyUserLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgApplyUserLabel == null) {
                break missingId;
            }

            id = R.id.iv_activity_user_avatar;
            ImageView ivActivityUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivActivityUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_activity_user_name;
            TextView tvActivityUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActivityUserName == null) {
                break missingId;
            }

            id = R.id.tv_submit_desc;
            TextView tvSubmitDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitDesc == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only now, after all four children were found.
            return new ItemActiveWinnerUserBinding((RelativeLayout) rootView, imgApplyUserLabel,
                    ivActivityUserAvatar, tvActivityUserName, tvSubmitDesc);
        }
        // Reached only through a break; the resource name of the first missing id goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
