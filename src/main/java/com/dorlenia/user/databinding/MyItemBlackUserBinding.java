/*
 * Wraps the my_item_black_user layout, which has a RelativeLayout root with two ImageViews and
 * three TextViews. inflate creates the tree and delegates to bind. bind resolves the five children
 * by id one after another and constructs the holder only when every one is found; otherwise it
 * throws with the resource name of the first missing id. mFollowUserInfo is not looked up but is
 * the root itself, so it and getRoot refer to one view.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.user.R;

public final class MyItemBlackUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mBlackAvatar;

    @NonNull
    public final ImageView mBlackGrade;

    @NonNull
    public final TextView mBlackInfo;

    @NonNull
    public final TextView mBlackName;

    @NonNull
    public final RelativeLayout mFollowUserInfo;

    @NonNull
    public final TextView mUserBlack;

    private MyItemBlackUserBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView mBlackAvatar, @NonNull ImageView mBlackGrade,
            @NonNull TextView mBlackInfo, @NonNull TextView mBlackName,
            @NonNull RelativeLayout mFollowUserInfo, @NonNull TextView mUserBlack) {
        this.rootView = rootView;
        this.mBlackAvatar = mBlackAvatar;
        this.mBlackGrade = mBlackGrade;
        this.mBlackInfo = mBlackInfo;
        this.mBlackName = mBlackName;
        this.mFollowUserInfo = mFollowUserInfo;
        this.mUserBlack = mUserBlack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyItemBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyItemBlackUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. A given parent only supplies layout params, and the optional
        // addView below attaches afterwards, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.my_item_black_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyItemBlackUserBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Lookups run in the order avatar, grade, info, name, then m_user_black. Because id is
        // overwritten before each search, a break reports only the earliest absent view. For
        // example, with m_black_info and m_user_black both gone, the message names m_black_info.
        missingId: {
            id = R.id.m_black_avatar;
            ImageView mBlackAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mBlackAvatar == null) {
                break missingId;
            }

            id = R.id.m_black_grade;
            ImageView mBlackGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mBlackGrade == null) {
                break missingId;
            }

            id = R.id.m_black_info;
            TextView mBlackInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mBlackInfo == null) {
                break missingId;
            }

            id = R.id.m_black_name;
            TextView mBlackName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mBlackName == null) {
                break missingId;
            }

            // The root is cast in the middle of the lookups. A root that is not a RelativeLayout
            // but has the first four children therefore throws ClassCastException here rather than
            // a missing-view error.
            RelativeLayout mFollowUserInfo = (RelativeLayout) rootView;

            id = R.id.m_user_black;
            TextView mUserBlack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mUserBlack == null) {
                break missingId;
            }

            return new MyItemBlackUserBinding((RelativeLayout) rootView, mBlackAvatar, mBlackGrade,
                    mBlackInfo, mBlackName, mFollowUserInfo, mUserBlack);
        }
        // getResourceName yields the full package:type/entry name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
