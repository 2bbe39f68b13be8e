/*
 * Wraps the my_black_empty layout, which exposes no child views, so the binding holds only its
 * RelativeLayout root and bind does no id lookups.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlenia.user.R;

/**
 * 黑名单无数据空页面显示
 *
 */
public final class MyBlackEmptyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private MyBlackEmptyBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBlackEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBlackEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_black_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBlackEmptyBinding bind(@NonNull View rootView) {
        // Needed despite the annotation: casting null does not throw in Java, so without this
        // check a null root would produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RelativeLayout.
        return new MyBlackEmptyBinding((RelativeLayout) rootView);
    }
}
