/*
 * Wraps the my_item_center_info layout, which has a LinearLayout root and twenty-two views that
 * bind looks up by id: ImageViews, TextViews, LinearLayouts, ConstraintLayouts and a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind searches for every child in a fixed
 * alphabetical order and stops at the first absent one, throwing with that id's resource name, so
 * a holder exists only when all are present. The resulting object never changes its references,
 * and its userInfo field is the root itself rather than a child.
 */
package com.dorlenia.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlenia.user.R;

public final class MyItemCenterInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same object as userInfo, so the two always refer to one
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public view field, this is set once by the private constructor and is non-null,
     * because bind constructs only after all lookups succeed.
     */
    @NonNull
    public final ConstraintLayout fmMedalList;

    @NonNull
    public final ImageView icRightArrow;

    @NonNull
    public final ImageView imgCreationLabel;

    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final ImageView imgMedal;

    @NonNull
    public final ImageView ivCenterMedal;

    @NonNull
    public final LinearLayout llGender;

    @NonNull
    public final LinearLayout llUserLabel;

    @NonNull
    public final TextView mMyCenterIntroduction;

    @NonNull
    public final ImageView mMyCenterLabel;

    @NonNull
    public final ImageView otherCenterAvatar;

    @NonNull
    public final ImageView otherCenterGrade;

    @NonNull
    public final TextView otherCenterName;

    @NonNull
    public final TextView otherFollow;

    @NonNull
    public final ConstraintLayout otherUserInfoTl;

    /**
     * bind requires only that some view under the root carries this id. It does not check which
     * container holds it.
     */
    @NonNull
    public final RecyclerView rvMedal;

    @NonNull
    public final TextView tvBanDesc;

    @NonNull
    public final TextView tvEditInfo;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvIpLocation;

    @NonNull
    public final TextView tvMedalName;

    @NonNull
    public final TextView tvUid;

    /**
     * This is not a child. bind casts the root itself, so userInfo and getRoot return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout userInfo;

    /**
     * Parameters follow the field names alphabetically. Many of them share a type, so two swapped
     * ImageView or TextView arguments would still compile and wire the wrong views. Only bind
     * calls this constructor, passing the views in that same order.
     */
    private MyItemCenterInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout fmMedalList, @NonNull ImageView icRightArrow,
            @NonNull ImageView imgCreationLabel, @NonNull ImageView imgGender,
            @NonNull ImageView imgMedal, @NonNull ImageView ivCenterMedal,
            @NonNull LinearLayout llGender, @NonNull LinearLayout llUserLabel,
            @NonNull TextView mMyCenterIntroduction, @NonNull ImageView mMyCenterLabel,
            @NonNull ImageView otherCenterAvatar, @NonNull ImageView otherCenterGrade,
            @NonNull TextView otherCenterName, @NonNull TextView otherFollow,
            @NonNull ConstraintLayout otherUserInfoTl, @NonNull RecyclerView rvMedal,
            @NonNull TextView tvBanDesc, @NonNull TextView tvEditInfo, @NonNull TextView tvGender,
            @NonNull TextView tvIpLocation, @NonNull TextView tvMedalName, @NonNull TextView tvUid,
            @NonNull LinearLayout userInfo) {
        this.rootView = rootView;
        this.fmMedalList = fmMedalList;
        this.icRightArrow = icRightArrow;
        this.imgCreationLabel = imgCreationLabel;
        this.imgGender = imgGender;
        this.imgMedal = imgMedal;
        this.ivCenterMedal = ivCenterMedal;
        this.llGender = llGender;
        this.llUserLabel = llUserLabel;
        this.mMyCenterIntroduction = mMyCenterIntroduction;
        this.mMyCenterLabel = mMyCenterLabel;
        this.otherCenterAvatar = otherCenterAvatar;
        this.otherCenterGrade = otherCenterGrade;
        this.otherCenterName = otherCenterName;
        this.otherFollow = otherFollow;
        this.otherUserInfoTl = otherUserInfoTl;
        this.rvMedal = rvMedal;
        this.tvBanDesc = tvBanDesc;
        this.tvEditInfo = tvEditInfo;
        this.tvGender = tvGender;
        this.tvIpLocation = tvIpLocation;
        this.tvMedalName = tvMedalName;
        this.tvUid = tvUid;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyItemCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout params generated
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyItemCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that bind receives the layout root. A given parent only
        // shapes the layout params, and attaching is done separately below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_item_center_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyItemCenterInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // id is reassigned before each of the twenty-two searches, so a break leaves it on the
        // failed one. Example: if tv_gender and tv_uid are both absent, the first eighteen lookups
        // succeed, the nineteenth breaks with id equal to R.id.tv_gender, and tv_uid is never
        // checked.
        missingId: {
            // Each search starts from the root, so a child is found wherever it sits among the
            // root's descendants. Whether one looked-up view sits inside another is not verified.
            id = R.id.fm_medal_list;
            // The result is cast to the declared type. A view that has this id but a different
            // class throws ClassCastException instead of the missing-view error.
            ConstraintLayout fmMedalList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fmMedalList == null) {
                break missingId;
            }

            id = R.id.ic_right_arrow;
            ImageView icRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icRightArrow == null) {
                break missingId;
            }

            id = R.id.img_creation_label;
            ImageView imgCreationLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCreationLabel == null) {
                break missingId;
            }

            id = R.id.img_gender;
            ImageView imgGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.img_medal;
            ImageView imgMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMedal == null) {
                break missingId;
            }

            id = R.id.iv_center_medal;
            ImageView ivCenterMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCenterMedal == null) {
                break missingId;
            }

            id = R.id.ll_gender;
            LinearLayout llGender = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGender == null) {
                break missingId;
            }

            id = R.id.ll_user_label;
            LinearLayout llUserLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUserLabel == null) {
                break missingId;
            }

            id = R.id.m_my_center_introduction;
            TextView mMyCenterIntroduction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mMyCenterIntroduction == null) {
                break missingId;
            }

            id = R.id.m_my_center_label;
            ImageView mMyCenterLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mMyCenterLabel == null) {
                break missingId;
            }

            id = R.id.other_center_avatar;
            ImageView otherCenterAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (otherCenterAvatar == null) {
                break missingId;
            }

            id = R.id.other_center_grade;
            ImageView otherCenterGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (otherCenterGrade == null) {
                break missingId;
            }

            id = R.id.other_center_name;
            TextView otherCenterName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherCenterName == null) {
                break missingId;
            }

            id = R.id.other_follow;
            TextView otherFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherFollow == null) {
                break missingId;
            }

            id = R.id.other_user_info_tl;
            ConstraintLayout otherUserInfoTl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (otherUserInfoTl == null) {
                break missingId;
            }

            id = R.id.rv_medal;
            RecyclerView rvMedal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMedal == null) {
                break missingId;
            }

            id = R.id.tv_ban_desc;
            TextView tvBanDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBanDesc == null) {
                break missingId;
            }

            id = R.id.tv_edit_info;
            TextView tvEditInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEditInfo == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_ip_location;
            TextView tvIpLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIpLocation == null) {
                break missingId;
            }

            id = R.id.tv_medal_name;
            TextView tvMedalName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMedalName == null) {
                break missingId;
            }

            id = R.id.tv_uid;
            TextView tvUid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUid == null) {
                break missingId;
            }

            // The root is cast only after every child lookup. A root that is not a LinearLayout
            // therefore throws ClassCastException here only once all twenty-two children have been
            // found. If any child is absent, the missing-view error comes first.
            LinearLayout userInfo = (LinearLayout) rootView;

            // Arguments follow the constructor's alphabetical order and include the root twice:
            // first as rootView and last as userInfo.
            return new MyItemCenterInfoBinding((LinearLayout) rootView, fmMedalList, icRightArrow,
                    imgCreationLabel, imgGender, imgMedal, ivCenterMedal, llGender, llUserLabel,
                    mMyCenterIntroduction, mMyCenterLabel, otherCenterAvatar, otherCenterGrade,
                    otherCenterName, otherFollow, otherUserInfoTl, rvMedal, tvBanDesc, tvEditInfo,
                    tvGender, tvIpLocation, tvMedalName, tvUid, userInfo);
        }
        // Reached only through a break. getResourceName expands the numeric id into its
        // package:type/entry name, so the message names the exact layout id that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
