/*
 * Binds the live_dialog_gift_input layout, whose LinearLayout root holds a TextView and an
 * EditText that bind finds by ID. inflate and bind follow the same steps as the other bindings
 * here, and a missing ID raises a NullPointerException naming that ID.
 */
package com.dorlenia.live.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.live.R;

/**
 * Popup for entering the gift quantity
 */
public final class LiveDialogGiftInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mLiveDialogCountBtn;

    @NonNull
    public final EditText mLiveDialogCountEdit;

    private LiveDialogGiftInputBinding(@NonNull LinearLayout rootView,
            @NonNull TextView mLiveDialogCountBtn, @NonNull EditText mLiveDialogCountEdit) {
        this.rootView = rootView;
        this.mLiveDialogCountBtn = mLiveDialogCountBtn;
        this.mLiveDialogCountEdit = mLiveDialogCountEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDialogGiftInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDialogGiftInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; parent, when given,
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.live_dialog_gift_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogGiftInputBinding bind(@NonNull View rootView) {
        // Unlike the gift binding, the root is cast only at the constructor call, so a missing ID
        // is reported before a root of the wrong type is.
        int id;
        missingId: {
            id = R.id.m_live_dialog_count_btn;
            TextView mLiveDialogCountBtn = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogCountBtn == null) {
                break missingId;
            }

            id = R.id.m_live_dialog_count_edit;
            EditText mLiveDialogCountEdit = ViewBindings.findChildViewById(rootView, id);
            if (mLiveDialogCountEdit == null) {
                break missingId;
            }

            // Both views were found; the LinearLayout cast here throws ClassCastException if the
            // root is of another type.
            return new LiveDialogGiftInputBinding((LinearLayout) rootView, mLiveDialogCountBtn,
                    mLiveDialogCountEdit);
        }
        // id holds whichever lookup failed first: the button is checked first, then the edit
        // field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
