/*
 * Binds edit_dialog_topic_selector, a layout with a ConstraintLayout root, to typed fields for a
 * FrameLayout container, a close ImageView and a title TextView. Callers get an instance from
 * inflate, which inflates and then binds, or from bind on an already inflated view. bind checks
 * the three children in order and throws a NullPointerException naming the first one it cannot
 * find, so every field of a returned binding is non-null.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norberex.edit.R;

public final class EditDialogTopicSelectorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottomSheetLayout;

    @NonNull
    public final ImageView ivTopicSelectorClose;

    @NonNull
    public final TextView tvTopicSelectorTitle;

    private EditDialogTopicSelectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBottomSheetLayout, @NonNull ImageView ivTopicSelectorClose,
            @NonNull TextView tvTopicSelectorTitle) {
        this.rootView = rootView;
        this.flBottomSheetLayout = flBottomSheetLayout;
        this.ivTopicSelectorClose = ivTopicSelectorClose;
        this.tvTopicSelectorTitle = tvTopicSelectorTitle;
    }

    /**
     * Returns the ConstraintLayout root that contains the three bound children.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDialogTopicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDialogTopicSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the inflated root's layout params; attachToParent true then
        // adds the root and requires parent to be non-null.
        View root = inflater.inflate(R.layout.edit_dialog_topic_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDialogTopicSelectorBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // On each break, id holds the id whose lookup just returned null, and the remaining
        // lookups are skipped.
        missingId: {
            id = R.id.fl_bottom_sheet_layout;
            FrameLayout flBottomSheetLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBottomSheetLayout == null) {
                break missingId;
            }

            id = R.id.iv_topic_selector_close;
            ImageView ivTopicSelectorClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopicSelectorClose == null) {
                break missingId;
            }

            id = R.id.tv_topic_selector_title;
            TextView tvTopicSelectorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopicSelectorTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout.
            return new EditDialogTopicSelectorBinding((ConstraintLayout) rootView,
                    flBottomSheetLayout, ivTopicSelectorClose, tvTopicSelectorTitle);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
