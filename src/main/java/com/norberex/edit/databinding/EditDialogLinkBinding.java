/*
 * Holds typed references to the views of the edit_dialog_link layout, so callers read fields
 * instead of calling findViewById. Instances come only from bind, reached directly or through the
 * inflate overloads, which inflate the layout and then bind it, while the private constructor just
 * stores references. bind looks up fourteen child views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null field. The root view must be a FrameLayout.
 */
package com.norberex.edit.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.norberex.edit.R;

public final class EditDialogLinkBinding implements ViewBinding {
    /**
     * The layout root, kept private and exposed only through getRoot, typed FrameLayout because
     * bind casts the root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etLinkAddress;

    @NonNull
    public final EditText etLinkText;

    /**
     * A ConstraintLayout Group, whose visibility setting applies to every view it references, so
     * one call can show or hide a whole set of views.
     */
    @NonNull
    public final Group gAddLinkLayout;

    @NonNull
    public final Group gEditLinkLayout;

    @NonNull
    public final TextView tvDeleteLink;

    @NonNull
    public final TextView tvEditLinkCancel;

    @NonNull
    public final TextView tvEditLinkSure;

    @NonNull
    public final TextView tvLinkTip;

    @NonNull
    public final TextView tvOptionLeft;

    @NonNull
    public final TextView tvOptionRight;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    @NonNull
    public final View vLine4;

    private EditDialogLinkBinding(@NonNull FrameLayout rootView, @NonNull EditText etLinkAddress,
            @NonNull EditText etLinkText, @NonNull Group gAddLinkLayout,
            @NonNull Group gEditLinkLayout, @NonNull TextView tvDeleteLink,
            @NonNull TextView tvEditLinkCancel, @NonNull TextView tvEditLinkSure,
            @NonNull TextView tvLinkTip, @NonNull TextView tvOptionLeft,
            @NonNull TextView tvOptionRight, @NonNull View vLine, @NonNull View vLine2,
            @NonNull View vLine3, @NonNull View vLine4) {
        this.rootView = rootView;
        this.etLinkAddress = etLinkAddress;
        this.etLinkText = etLinkText;
        this.gAddLinkLayout = gAddLinkLayout;
        this.gEditLinkLayout = gEditLinkLayout;
        this.tvDeleteLink = tvDeleteLink;
        this.tvEditLinkCancel = tvEditLinkCancel;
        this.tvEditLinkSure = tvEditLinkSure;
        this.tvLinkTip = tvLinkTip;
        this.tvOptionLeft = tvOptionLeft;
        this.tvOptionRight = tvOptionRight;
        this.vLine = vLine;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.vLine4 = vLine4;
    }

    /**
     * Returns the same root view that was passed to bind; this is the view to hand to a dialog or
     * parent for display.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attaching, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static EditDialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attach false, so a given parent only supplies suitable layout
     * params for the root. The root is then added with addView only when attachToParent is true,
     * and that case needs a non-null parent.
     */
    @NonNull
    public static EditDialogLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_dialog_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException if any required id is absent, and ClassCastException if the root
     * is not a FrameLayout or a found view has a different class.
     */
    @NonNull
    public static EditDialogLinkBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id is set before each lookup so that, on break, it still holds the id that failed; if
        // et_link_address is found but et_link_text is not, the message names et_link_text and the
        // later lookups never run.
        missingId: {
            id = R.id.et_link_address;
            EditText etLinkAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLinkAddress == null) {
                break missingId;
            }

            id = R.id.et_link_text;
            EditText etLinkText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etLinkText == null) {
                break missingId;
            }

            id = R.id.g_add_link_layout;
            Group gAddLinkLayout = (Group) ViewBindings.findChildViewById(rootView, id);
            if (gAddLinkLayout == null) {
                break missingId;
            }

            id = R.id.g_edit_link_layout;
            Group gEditLinkLayout = (Group) ViewBindings.findChildViewById(rootView, id);
            if (gEditLinkLayout == null) {
                break missingId;
            }

            id = R.id.tv_delete_link;
            TextView tvDeleteLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteLink == null) {
                break missingId;
            }

            id = R.id.tv_edit_link_cancel;
            TextView tvEditLinkCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEditLinkCancel == null) {
                break missingId;
            }

            id = R.id.tv_edit_link_sure;
            TextView tvEditLinkSure = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEditLinkSure == null) {
                break missingId;
            }

            id = R.id.tv_link_tip;
            TextView tvLinkTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLinkTip == null) {
                break missingId;
            }

            id = R.id.tv_option_left;
            TextView tvOptionLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOptionLeft == null) {
                break missingId;
            }

            id = R.id.tv_option_right;
            TextView tvOptionRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOptionRight == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.v_line4;
            View vLine4 = ViewBindings.findChildViewById(rootView, id);
            if (vLine4 == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded.
            return new EditDialogLinkBinding((FrameLayout) rootView, etLinkAddress, etLinkText,
                    gAddLinkLayout, gEditLinkLayout, tvDeleteLink, tvEditLinkCancel, tvEditLinkSure,
                    tvLinkTip, tvOptionLeft, tvOptionRight, vLine, vLine2, vLine3, vLine4);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
