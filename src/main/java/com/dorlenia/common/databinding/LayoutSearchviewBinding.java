/*
 * Binds the layout_searchview hierarchy to typed final fields: a LinearLayout root holding an
 * EditText, two ImageViews, a TextView and a ConstraintLayout. Both inflate overloads create the
 * views and delegate to bind. bind looks up each required child by id and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.common.R;

public final class LayoutSearchviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView editCancelTv;

    @NonNull
    public final ImageView editClearImg;

    @NonNull
    public final LinearLayout llSearchAll;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView searchImg;

    @NonNull
    public final ConstraintLayout searchLin;

    private LayoutSearchviewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView editCancelTv, @NonNull ImageView editClearImg,
            @NonNull LinearLayout llSearchAll, @NonNull EditText searchEdit,
            @NonNull ImageView searchImg, @NonNull ConstraintLayout searchLin) {
        this.rootView = rootView;
        this.editCancelTv = editCancelTv;
        this.editClearImg = editClearImg;
        this.llSearchAll = llSearchAll;
        this.searchEdit = searchEdit;
        this.searchImg = searchImg;
        this.searchLin = searchLin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // parent still supplies layout params; the optional attach happens after.
        View root = inflater.inflate(R.layout.layout_searchview, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labeled block
        // leaves id holding the failed lookup. With edit_cancel_tv present but edit_clear_img
        // absent, the error names edit_clear_img, and later ids are never searched.
        missingId: {
            id = R.id.edit_cancel_tv;
            TextView editCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (editCancelTv == null) {
                break missingId;
            }

            id = R.id.edit_clear_img;
            ImageView editClearImg = ViewBindings.findChildViewById(rootView, id);
            if (editClearImg == null) {
                break missingId;
            }

            // llSearchAll is not looked up; it is the root cast to LinearLayout, the same object
            // getRoot() returns, and a root of another type fails here with ClassCastException.
            LinearLayout llSearchAll = (LinearLayout) rootView;

            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_img;
            ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
            if (searchImg == null) {
                break missingId;
            }

            id = R.id.search_lin;
            ConstraintLayout searchLin = ViewBindings.findChildViewById(rootView, id);
            if (searchLin == null) {
                break missingId;
            }

            return new LayoutSearchviewBinding((LinearLayout) rootView, editCancelTv, editClearImg,
                    llSearchAll, searchEdit, searchImg, searchLin);
        }
        // This is reached only by a break; getResourceName turns the numeric id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
