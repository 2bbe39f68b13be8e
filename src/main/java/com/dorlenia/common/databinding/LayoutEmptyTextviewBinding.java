/*
 * Wraps the layout_empty_textview hierarchy, whose root is itself a single TextView, and exposes
 * that view both as getRoot() and as tvEmptyDesc. Either inflate overload creates the view and
 * then hands it to bind. bind is the only place a binding object is constructed.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;

public final class LayoutEmptyTextviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvEmptyDesc;

    private LayoutEmptyTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvEmptyDesc) {
        this.rootView = rootView;
        this.tvEmptyDesc = tvEmptyDesc;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot stays false lets the inflater derive layout params
        // from parent without adding the view; attaching is done separately below, so the view is
        // added at most once.
        View root = inflater.inflate(R.layout.layout_empty_textview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException; the one-argument overload passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyTextviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no children to search, so the root is cast directly; tvEmptyDesc and
        // rootView are the same object, and a root of any other type throws ClassCastException
        // here.
        TextView tvEmptyDesc = (TextView) rootView;

        return new LayoutEmptyTextviewBinding((TextView) rootView, tvEmptyDesc);
    }
}
