/*
 * Binds the login_layout_code_and_password tree, a LinearLayout root holding a TabLayout, phone,
 * email, code and password inputs with their containers and divider Views, a country code label,
 * an agreement checkbox row, another CheckBox and two Buttons. The inflate variants load the
 * layout and pass its root to bind. bind looks up twenty children in a fixed order and builds the
 * binding only when every one is present. All fields are final and set once, so an instance keeps
 * pointing at the tree it was bound to, and a new tree needs a new bind call.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.dorlenia.common.widget.edit.ClearEditText;
import com.dorlenia.login.R;

public final class LoginLayoutCodeAndPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreementCb;

    @NonNull
    public final LinearLayout agreementLl;

    @NonNull
    public final TextView agreementTv;

    @NonNull
    public final TextInputEditText codeEt;

    @NonNull
    public final LinearLayout codeL;

    @NonNull
    public final View codeLine;

    @NonNull
    public final Button codeLoginBtn;

    @NonNull
    public final TextView countryCode;

    /**
     * Holds the same object as rootView: bind assigns the root to it instead of searching, so this
     * field and getRoot() return one LinearLayout.
     */
    @NonNull
    public final LinearLayout editLoginL;

    @NonNull
    public final ClearEditText emailEt;

    @NonNull
    public final View emailLine;

    @NonNull
    public final CheckBox eyeCb;

    @NonNull
    public final TextView getCodeTv;

    @NonNull
    public final ClearEditText passwordEt;

    @NonNull
    public final LinearLayout passwordL;

    @NonNull
    public final View passwordLine;

    @NonNull
    public final ClearEditText phoneEt;

    @NonNull
    public final LinearLayout phoneL;

    @NonNull
    public final View phoneLine;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Button wechatLoginBtn;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order here must match the argument order in bind.
     */
    private LoginLayoutCodeAndPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLl,
            @NonNull TextView agreementTv, @NonNull TextInputEditText codeEt,
            @NonNull LinearLayout codeL, @NonNull View codeLine, @NonNull Button codeLoginBtn,
            @NonNull TextView countryCode, @NonNull LinearLayout editLoginL,
            @NonNull ClearEditText emailEt, @NonNull View emailLine, @NonNull CheckBox eyeCb,
            @NonNull TextView getCodeTv, @NonNull ClearEditText passwordEt,
            @NonNull LinearLayout passwordL, @NonNull View passwordLine,
            @NonNull ClearEditText phoneEt, @NonNull LinearLayout phoneL, @NonNull View phoneLine,
            @NonNull TabLayout tabLayout, @NonNull Button wechatLoginBtn) {
        this.rootView = rootView;
        this.agreementCb = agreementCb;
        this.agreementLl = agreementLl;
        this.agreementTv = agreementTv;
        this.codeEt = codeEt;
        this.codeL = codeL;
        this.codeLine = codeLine;
        this.codeLoginBtn = codeLoginBtn;
        this.countryCode = countryCode;
        this.editLoginL = editLoginL;
        this.emailEt = emailEt;
        this.emailLine = emailLine;
        this.eyeCb = eyeCb;
        this.getCodeTv = getCodeTv;
        this.passwordEt = passwordEt;
        this.passwordL = passwordL;
        this.passwordLine = passwordLine;
        this.phoneEt = phoneEt;
        this.phoneL = phoneL;
        this.phoneLine = phoneLine;
        this.tabLayout = tabLayout;
        this.wechatLoginBtn = wechatLoginBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutCodeAndPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutCodeAndPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's own root because of the false flag, and parent only
        // lends layout params. When attachToParent is true the root is added by hand, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.login_layout_code_and_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutCodeAndPasswordBinding bind(@NonNull View rootView) {
        // A missing required child view ends in an exception naming its id.
        int id;
        // Each step stores the id before its lookup, so a failed lookup breaks out with id still
        // holding the failing id for the message below. Checks run top to bottom and stop at the
        // first miss: if both code_et and tab_layout are absent, only code_et is named.
        missingId: {
            id = R.id.agreement_cb;
            // findChildViewById walks each child subtree of rootView in child order and returns
            // the first match, so for a duplicated id the earliest subtree wins.
            CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
            if (agreementCb == null) {
                break missingId;
            }

            id = R.id.agreement_ll;
            LinearLayout agreementLl = ViewBindings.findChildViewById(rootView, id);
            if (agreementLl == null) {
                break missingId;
            }

            id = R.id.agreement_tv;
            TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
            if (agreementTv == null) {
                break missingId;
            }

            id = R.id.code_et;
            TextInputEditText codeEt = ViewBindings.findChildViewById(rootView, id);
            if (codeEt == null) {
                break missingId;
            }

            id = R.id.code_l;
            LinearLayout codeL = ViewBindings.findChildViewById(rootView, id);
            if (codeL == null) {
                break missingId;
            }

            id = R.id.code_line;
            View codeLine = ViewBindings.findChildViewById(rootView, id);
            if (codeLine == null) {
                break missingId;
            }

            id = R.id.code_login_btn;
            Button codeLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (codeLoginBtn == null) {
                break missingId;
            }

            id = R.id.country_code;
            TextView countryCode = ViewBindings.findChildViewById(rootView, id);
            if (countryCode == null) {
                break missingId;
            }

            // The root is taken directly because findChildViewById never matches rootView itself.
            // The cast runs only after the first eight lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here instead of producing a missing-id
            // message.
            LinearLayout editLoginL = (LinearLayout) rootView;

            id = R.id.email_et;
            ClearEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.email_line;
            View emailLine = ViewBindings.findChildViewById(rootView, id);
            if (emailLine == null) {
                break missingId;
            }

            id = R.id.eye_cb;
            CheckBox eyeCb = ViewBindings.findChildViewById(rootView, id);
            if (eyeCb == null) {
                break missingId;
            }

            id = R.id.get_code_tv;
            TextView getCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (getCodeTv == null) {
                break missingId;
            }

            id = R.id.password_et;
            ClearEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.password_l;
            LinearLayout passwordL = ViewBindings.findChildViewById(rootView, id);
            if (passwordL == null) {
                break missingId;
            }

            id = R.id.password_line;
            View passwordLine = ViewBindings.findChildViewById(rootView, id);
            if (passwordLine == null) {
                break missingId;
            }

            id = R.id.phone_et;
            ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phone_l;
            LinearLayout phoneL = ViewBindings.findChildViewById(rootView, id);
            if (phoneL == null) {
                break missingId;
            }

            id = R.id.phone_line;
            View phoneLine = ViewBindings.findChildViewById(rootView, id);
            if (phoneLine == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.wechat_login_btn;
            Button wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (wechatLoginBtn == null) {
                break missingId;
            }

            // Several parameters share a type, such as the four divider Views and the three
            // ClearEditText inputs. Swapping two of them here would still compile but bind the
            // wrong views.
            return new LoginLayoutCodeAndPasswordBinding((LinearLayout) rootView, agreementCb,
                    agreementLl, agreementTv, codeEt, codeL, codeLine, codeLoginBtn, countryCode,
                    editLoginL, emailEt, emailLine, eyeCb, getCodeTv, passwordEt, passwordL,
                    passwordLine, phoneEt, phoneL, phoneLine, tabLayout, wechatLoginBtn);
        }
        // getResourceName returns the id's full package:type/entry name, so the message points at
        // the exact layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
