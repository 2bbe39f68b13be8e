/*
 * Binds the my_collection_activity layout, whose ConstraintLayout root holds a title area, edit
 * and delete controls, a back image and a refresh_list view. bind looks up each child id in turn.
 * For refresh_list it takes the found view and wraps it with LayoutBaseRefreshBinding.bind, so
 * callers reach that inner layout's views through refreshList. Any missing id aborts bind with its
 * resource name; otherwise a binding is returned with every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.common.databinding.LayoutBaseRefreshBinding;
import com.dorlenia.user.R;

/**
 * 「我的收藏」页面.
 *
 */
public final class MyCollectionActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final FrameLayout fmEdit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    /**
     * A nested binding rather than a view, built from the view found under refresh_list.
     */
    @NonNull
    public final LayoutBaseRefreshBinding refreshList;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    /**
     * Only bind creates instances, after all lookups and the nested bind have succeeded.
     */
    private MyCollectionActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle, @NonNull FrameLayout fmEdit,
            @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
            @NonNull LayoutBaseRefreshBinding refreshList, @NonNull TextView tvDelete,
            @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.fmEdit = fmEdit;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.refreshList = refreshList;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached so bind receives the layout itself; attachment, if asked
        // for, is done with addView just below.
        View root = inflater.inflate(R.layout.my_collection_activity, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectionActivityBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.fm_edit;
            FrameLayout fmEdit = ViewBindings.findChildViewById(rootView, id);
            if (fmEdit == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.refresh_list;
            // Typed as a plain View because it is handed to the nested binding instead of being
            // stored directly.
            View refreshList = ViewBindings.findChildViewById(rootView, id);
            if (refreshList == null) {
                break missingId;
            }
            // Runs before tv_delete and tv_edit are checked, so a failure inside the nested bind
            // surfaces ahead of a missing delete or edit view.
            LayoutBaseRefreshBinding binding_refreshList = LayoutBaseRefreshBinding.bind(refreshList);

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
            return new MyCollectionActivityBinding((ConstraintLayout) rootView, clTitle, fmEdit,
                    ivBack, ivEdit, binding_refreshList, tvDelete, tvEdit);
        }
        // Example: if iv_edit is missing, cl_title, fm_edit and iv_back have been found, the
        // nested bind has not yet run, and the message names iv_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
