/*
 * Binds edit_fragment_add_goods, with a ConstraintLayout root, to a RecyclerView and a SearchView
 * from the common widget package. inflate inflates the layout and passes it to bind, which finds
 * both children by id, list first, and throws a NullPointerException naming the first one missing.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.edit.R;
import com.dorlenia.common.widget.searchview.SearchView;

public final class EditFragmentAddGoodsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAddGoodsList;

    @NonNull
    public final SearchView svAddGoodsInput;

    private EditFragmentAddGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvAddGoodsList, @NonNull SearchView svAddGoodsInput) {
        this.rootView = rootView;
        this.rvAddGoodsList = rvAddGoodsList;
        this.svAddGoodsInput = svAddGoodsInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFragmentAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFragmentAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params during inflation; the root is added
        // to it afterwards only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_fragment_add_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFragmentAddGoodsBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // If the list is missing, id still holds rv_add_goods_list and the search view lookup is
        // skipped; if only the search view is missing, the message names sv_add_goods_input.
        missingId: {
            id = R.id.rv_add_goods_list;
            RecyclerView rvAddGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddGoodsList == null) {
                break missingId;
            }

            id = R.id.sv_add_goods_input;
            SearchView svAddGoodsInput = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (svAddGoodsInput == null) {
                break missingId;
            }

            return new EditFragmentAddGoodsBinding((ConstraintLayout) rootView, rvAddGoodsList,
                    svAddGoodsInput);
        }
        // Converts the failed id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
