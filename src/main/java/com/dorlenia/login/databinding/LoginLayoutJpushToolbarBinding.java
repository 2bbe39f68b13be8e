/*
 * Binds a toolbar layout whose RelativeLayout root holds an ImageView kept as close and a TextView
 * kept as passwordBtn. Callers use inflate, with or without a parent, or call bind on an existing
 * tree. Both paths end in bind, which resolves close first and then passwordBtn.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginLayoutJpushToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView passwordBtn;

    private LoginLayoutJpushToolbarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView close, @NonNull TextView passwordBtn) {
        this.rootView = rootView;
        this.close = close;
        this.passwordBtn = passwordBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutJpushToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutJpushToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself, and parent only provides
        // layout params. Attaching is done manually, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.login_layout_jpush_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutJpushToolbarBinding bind(@NonNull View rootView) {
        // A missing required child view ends in an exception naming its id.
        int id;
        // id is set before each lookup so the exception below can name the first missing view.
        // When both are absent, only close is reported.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.password_btn;
            TextView passwordBtn = ViewBindings.findChildViewById(rootView, id);
            if (passwordBtn == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after both lookups succeed, so a root of
            // another type throws ClassCastException rather than the missing-id exception.
            return new LoginLayoutJpushToolbarBinding((RelativeLayout) rootView, close, passwordBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
