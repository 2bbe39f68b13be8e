/*
 * Binds edit_fragment_add_remind, with a ConstraintLayout root, to a CharIndexView, a
 * RecyclerView, a SearchView and a ViewStub. inflate inflates the layout and delegates to bind,
 * which finds the four children in a fixed order and throws a NullPointerException naming the
 * first missing one, so the returned binding holds no null field.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norberex.edit.R;
import com.dorlenia.common.widget.CharIndexView;
import com.dorlenia.common.widget.searchview.SearchView;

public final class EditFragmentAddRemindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CharIndexView civRemindChar;

    @NonNull
    public final RecyclerView rvAddRemindFriendList;

    @NonNull
    public final SearchView svAddRemindInput;

    /**
     * A ViewStub removes itself from the hierarchy when it is inflated and is replaced by its
     * inflated layout, so after that this reference no longer points at a view on screen, and code
     * should use the view that the stub's inflate returns.
     */
    @NonNull
    public final ViewStub vsFriendEmptyStub;

    private EditFragmentAddRemindBinding(@NonNull ConstraintLayout rootView,
            @NonNull CharIndexView civRemindChar, @NonNull RecyclerView rvAddRemindFriendList,
            @NonNull SearchView svAddRemindInput, @NonNull ViewStub vsFriendEmptyStub) {
        this.rootView = rootView;
        this.civRemindChar = civRemindChar;
        this.rvAddRemindFriendList = rvAddRemindFriendList;
        this.svAddRemindInput = svAddRemindInput;
        this.vsFriendEmptyStub = vsFriendEmptyStub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFragmentAddRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFragmentAddRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params during inflation; the root is added
        // afterwards only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.edit_fragment_add_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFragmentAddRemindBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Lookups run civ_remind_char, rv_add_remind_friend_list, sv_add_remind_input,
        // vs_friend_empty_stub; if the first two are found and the search view is not, id holds
        // sv_add_remind_input and the stub lookup never runs.
        missingId: {
            id = R.id.civ_remind_char;
            CharIndexView civRemindChar = (CharIndexView) ViewBindings.findChildViewById(rootView, id);
            if (civRemindChar == null) {
                break missingId;
            }

            id = R.id.rv_add_remind_friend_list;
            RecyclerView rvAddRemindFriendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvAddRemindFriendList == null) {
                break missingId;
            }

            id = R.id.sv_add_remind_input;
            SearchView svAddRemindInput = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (svAddRemindInput == null) {
                break missingId;
            }

            id = R.id.vs_friend_empty_stub;
            ViewStub vsFriendEmptyStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (vsFriendEmptyStub == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new EditFragmentAddRemindBinding((ConstraintLayout) rootView, civRemindChar,
                    rvAddRemindFriendList, svAddRemindInput, vsFriendEmptyStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
