/*
 * Binds the edit_dialog_select_topic layout, whose root is a LinearLayout, to typed fields for a
 * close button, a container and a RecyclerView. The inflate overloads inflate the layout and
 * delegate to bind, which looks up the two children by id and throws a NullPointerException naming
 * the first one missing.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.edit.R;

public final class EditDialogSelectTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton mCloseBtn;

    /**
     * The same object as rootView; bind takes it from the root rather than by id lookup.
     */
    @NonNull
    public final LinearLayout mDialogContainer;

    @NonNull
    public final RecyclerView mRecyclerView;

    private EditDialogSelectTopicBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton mCloseBtn, @NonNull LinearLayout mDialogContainer,
            @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mCloseBtn = mCloseBtn;
        this.mDialogContainer = mDialogContainer;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params here; the root is added afterwards
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_dialog_select_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDialogSelectTopicBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        missingId: {
            id = R.id.m_close_btn;
            ImageButton mCloseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mCloseBtn == null) {
                break missingId;
            }

            // The container is the root itself, so no lookup or null check is needed, but the cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout mDialogContainer = (LinearLayout) rootView;

            id = R.id.m_recycler_view;
            RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            return new EditDialogSelectTopicBinding((LinearLayout) rootView, mCloseBtn,
                    mDialogContainer, mRecyclerView);
        }
        // id still holds the lookup that failed, m_close_btn or m_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
