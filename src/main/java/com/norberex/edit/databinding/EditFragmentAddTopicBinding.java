/*
 * Binds edit_fragment_add_topic, with a ConstraintLayout root, to two RecyclerViews, a
 * SmartRefreshLayout, a SearchView and the root itself. inflate inflates the layout and hands the
 * root to bind. bind casts the root for clAddTopicLayout, then looks up the four children in order
 * and throws a NullPointerException naming the first one missing.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norberex.edit.R;
import com.dorlenia.common.widget.searchview.SearchView;

public final class EditFragmentAddTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, exposed publicly under this name; bind fills it from the root
     * without an id lookup.
     */
    @NonNull
    public final ConstraintLayout clAddTopicLayout;

    @NonNull
    public final RecyclerView rvAddTopicLeft;

    @NonNull
    public final RecyclerView rvAddTopicRight;

    @NonNull
    public final SmartRefreshLayout srlAddTopicRefresh;

    @NonNull
    public final SearchView svAddTopicInput;

    private EditFragmentAddTopicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddTopicLayout, @NonNull RecyclerView rvAddTopicLeft,
            @NonNull RecyclerView rvAddTopicRight, @NonNull SmartRefreshLayout srlAddTopicRefresh,
            @NonNull SearchView svAddTopicInput) {
        this.rootView = rootView;
        this.clAddTopicLayout = clAddTopicLayout;
        this.rvAddTopicLeft = rvAddTopicLeft;
        this.rvAddTopicRight = rvAddTopicRight;
        this.srlAddTopicRefresh = srlAddTopicRefresh;
        this.svAddTopicInput = svAddTopicInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's layout params during inflation; the root is added
        // afterwards only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_fragment_add_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFragmentAddTopicBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id is assigned just before each lookup; when srl_add_topic_refresh is missing, both
        // RecyclerViews were already found, id holds srl_add_topic_refresh, and the SearchView
        // lookup is skipped.
        missingId: {
            // The root is used directly, so this step has no id to miss, but the cast throws
            // ClassCastException before any child is checked if the root is not a
            // ConstraintLayout.
            ConstraintLayout clAddTopicLayout = (ConstraintLayout) rootView;

            id = R.id.rv_add_topic_left;
            RecyclerView rvAddTopicLeft = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddTopicLeft == null) {
                break missingId;
            }

            id = R.id.rv_add_topic_right;
            RecyclerView rvAddTopicRight = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddTopicRight == null) {
                break missingId;
            }

            id = R.id.srl_add_topic_refresh;
            SmartRefreshLayout srlAddTopicRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlAddTopicRefresh == null) {
                break missingId;
            }

            id = R.id.sv_add_topic_input;
            SearchView svAddTopicInput = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (svAddTopicInput == null) {
                break missingId;
            }

            return new EditFragmentAddTopicBinding((ConstraintLayout) rootView, clAddTopicLayout,
                    rvAddTopicLeft, rvAddTopicRight, srlAddTopicRefresh, svAddTopicInput);
        }
        // Converts the failed id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
