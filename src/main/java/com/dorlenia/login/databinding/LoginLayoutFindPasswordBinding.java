/*
 * Binds the login_layout_find_password tree, a LinearLayout root with three TextViews stored as
 * dismiss, emailFindBtn and phoneFindBtn. inflate loads the layout and passes it to bind. bind
 * looks the three up in that order and builds the binding only when all exist, so each field stays
 * non-null for the life of the instance.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;

public final class LoginLayoutFindPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dismiss;

    @NonNull
    public final TextView emailFindBtn;

    @NonNull
    public final TextView phoneFindBtn;

    private LoginLayoutFindPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dismiss, @NonNull TextView emailFindBtn,
            @NonNull TextView phoneFindBtn) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.emailFindBtn = emailFindBtn;
        this.phoneFindBtn = phoneFindBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so it returns the layout root while
        // parent, if given, only sets its layout params. A true attachToParent then adds the root
        // by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.login_layout_find_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutFindPasswordBinding bind(@NonNull View rootView) {
        // A missing required child view ends in an exception naming its id.
        int id;
        // As an example, if dismiss is present but email_find_btn and phone_find_btn are both
        // missing, the break at the second check leaves id at email_find_btn. That name alone
        // appears in the message.
        missingId: {
            id = R.id.dismiss;
            TextView dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.email_find_btn;
            TextView emailFindBtn = ViewBindings.findChildViewById(rootView, id);
            if (emailFindBtn == null) {
                break missingId;
            }

            id = R.id.phone_find_btn;
            TextView phoneFindBtn = ViewBindings.findChildViewById(rootView, id);
            if (phoneFindBtn == null) {
                break missingId;
            }

            // The root is cast only after the three lookups succeed, so a non-LinearLayout root
            // throws ClassCastException here.
            return new LoginLayoutFindPasswordBinding((LinearLayout) rootView, dismiss, emailFindBtn, phoneFindBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
