/*
 * Binds the my_activity_wear_medal layout, whose FrameLayout root holds avatar and background
 * images, a RecyclerView, a NestedScrollView, a Toolbar, and back, title, save and nickname views.
 * Callers either inflate the layout through one of the inflate methods or pass an existing root to
 * bind. bind checks the ten child ids one after another and stops at the first missing one. Only
 * then does it construct the binding, so a returned instance never has an unset field.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

/**
 * 穿戴勋章页面
 *
 */
public final class MyActivityWearMedalBinding implements ViewBinding {
    /**
     * The FrameLayout root, handed back by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgSmallMedal;

    @NonNull
    public final ImageView imgUserAvatar;

    @NonNull
    public final RecyclerView rvMedal;

    @NonNull
    public final NestedScrollView scrollLayout;

    /**
     * The id tb_back also appears in the user medal binding; each binding resolves it only beneath
     * its own root, so the two lookups do not interfere.
     */
    @NonNull
    public final ImageView tbBack;

    @NonNull
    public final TextView tbSave;

    @NonNull
    public final TextView tbTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNickname;

    /**
     * Reached only through bind; the parameters follow the declaration order of the fields.
     */
    private MyActivityWearMedalBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
            @NonNull ImageView imgSmallMedal, @NonNull ImageView imgUserAvatar,
            @NonNull RecyclerView rvMedal, @NonNull NestedScrollView scrollLayout,
            @NonNull ImageView tbBack, @NonNull TextView tbSave, @NonNull TextView tbTitle,
            @NonNull Toolbar toolbar, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgSmallMedal = imgSmallMedal;
        this.imgUserAvatar = imgUserAvatar;
        this.rvMedal = rvMedal;
        this.scrollLayout = scrollLayout;
        this.tbBack = tbBack;
        this.tbSave = tbSave;
        this.tbTitle = tbTitle;
        this.toolbar = toolbar;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyActivityWearMedalBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyActivityWearMedalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root; attaching
        // afterwards with addView gives the same tree while keeping that return value.
        View root = inflater.inflate(R.layout.my_activity_wear_medal, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyActivityWearMedalBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its id.
        int id;
        // A break from this block leaves id set to the resource that was not found; the block ends
        // in a return, so the error path after it runs only after a break.
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_small_medal;
            ImageView imgSmallMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgSmallMedal == null) {
                break missingId;
            }

            id = R.id.img_user_avatar;
            ImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgUserAvatar == null) {
                break missingId;
            }

            id = R.id.rv_medal;
            RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
            if (rvMedal == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.tb_back;
            ImageView tbBack = ViewBindings.findChildViewById(rootView, id);
            if (tbBack == null) {
                break missingId;
            }

            id = R.id.tb_save;
            TextView tbSave = ViewBindings.findChildViewById(rootView, id);
            if (tbSave == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TextView tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // The toolbar is checked after tb_back, tb_save and tb_title, so if several views are
            // missing the message names whichever comes first in this order.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // Cast to FrameLayout; any other root type fails with ClassCastException.
            return new MyActivityWearMedalBinding((FrameLayout) rootView, imgBg, imgSmallMedal,
                    imgUserAvatar, rvMedal, scrollLayout, tbBack, tbSave, tbTitle, toolbar,
                    tvNickname);
        }
        // Example: with rv_medal missing, the three image lookups pass, id is R.id.rv_medal at the
        // break, and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
