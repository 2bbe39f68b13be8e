/*
 * Wraps the inflated login_layout_bubble tree so callers reach its ConstraintLayout root and its
 * single TextView through typed fields. Both inflate variants load the layout and hand its root to
 * bind. bind finds the child, checks it and builds the instance, and it can also be called on a
 * tree inflated elsewhere.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorlenia.login.R;

public final class LoginLayoutBubbleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBubbleContent;

    private LoginLayoutBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBubbleContent) {
        this.rootView = rootView;
        this.tvBubbleContent = tvBubbleContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, while
        // a non-null parent still supplies layout params for it. Attaching is then done by hand,
        // so attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.login_layout_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutBubbleBinding bind(@NonNull View rootView) {
        // A missing required child view ends in an exception naming its id.
        int id;
        missingId: {
            id = R.id.tv_bubble_content;
            // findChildViewById searches only the children of rootView and their subtrees, never
            // rootView itself. A rootView that is not a ViewGroup therefore yields null here, and
            // tv_bubble_content is reported.
            TextView tvBubbleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleContent == null) {
                break missingId;
            }

            return new LoginLayoutBubbleBinding((ConstraintLayout) rootView, tvBubbleContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
