/*
 * Binds the login_layout_customs tree, a FrameLayout root. It holds a close ImageView, a
 * SrcScrollFrameLayout background, a RelativeLayout container, a phone row, and three further rows
 * that each combine a LinearLayout, a TextView and a divider View. It also has a TextView stored
 * as visitorBtn and two Buttons. inflate loads the layout and defers to bind, which looks up
 * seventeen children in a fixed order and fails on the first one missing. Callers then read the
 * views through the public final fields and the root through getRoot.
 */
package com.dorlenia.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.login.R;
import com.dorlenia.login.wight.SrcScrollFrameLayout;

public final class LoginLayoutCustomsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeImg;

    /**
     * Typed as SrcScrollFrameLayout, so the view under img_bg must be that class or a subclass of
     * it.
     */
    @NonNull
    public final SrcScrollFrameLayout imgBg;

    @NonNull
    public final Button otherPhoneBtn;

    @NonNull
    public final LinearLayout phoneLin;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final LinearLayout qqLin;

    @NonNull
    public final View qqLine;

    @NonNull
    public final TextView qqTv;

    @NonNull
    public final RelativeLayout scrollFrameView;

    @NonNull
    public final TextView visitorBtn;

    @NonNull
    public final LinearLayout wechatLin;

    @NonNull
    public final View wechatLine;

    @NonNull
    public final Button wechatLoginBtn;

    @NonNull
    public final TextView wechatTv;

    @NonNull
    public final LinearLayout weiboLin;

    @NonNull
    public final View weiboLine;

    @NonNull
    public final TextView weiboTv;

    private LoginLayoutCustomsBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImg,
            @NonNull SrcScrollFrameLayout imgBg, @NonNull Button otherPhoneBtn,
            @NonNull LinearLayout phoneLin, @NonNull TextView phoneTv, @NonNull LinearLayout qqLin,
            @NonNull View qqLine, @NonNull TextView qqTv, @NonNull RelativeLayout scrollFrameView,
            @NonNull TextView visitorBtn, @NonNull LinearLayout wechatLin, @NonNull View wechatLine,
            @NonNull Button wechatLoginBtn, @NonNull TextView wechatTv,
            @NonNull LinearLayout weiboLin, @NonNull View weiboLine, @NonNull TextView weiboTv) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.imgBg = imgBg;
        this.otherPhoneBtn = otherPhoneBtn;
        this.phoneLin = phoneLin;
        this.phoneTv = phoneTv;
        this.qqLin = qqLin;
        this.qqLine = qqLine;
        this.qqTv = qqTv;
        this.scrollFrameView = scrollFrameView;
        this.visitorBtn = visitorBtn;
        this.wechatLin = wechatLin;
        this.wechatLine = wechatLine;
        this.wechatLoginBtn = wechatLoginBtn;
        this.wechatTv = wechatTv;
        this.weiboLin = weiboLin;
        this.weiboLine = weiboLine;
        this.weiboTv = weiboTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutCustomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLayoutCustomsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes the inflater return the layout's own root, and a non-null parent
        // only supplies its layout params. Attaching is done afterwards by hand, so passing true
        // with a null parent throws.
        View root = inflater.inflate(R.layout.login_layout_customs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLayoutCustomsBinding bind(@NonNull View rootView) {
        // A missing required child view ends in an exception naming its id.
        int id;
        // Every lookup assigns id first, so when a check breaks out, id names the view that
        // failed. Lookups run in field order, and only the first missing one is reported. For
        // example, if phone_tv and weibo_tv are both absent, phone_tv is named.
        missingId: {
            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.img_bg;
            // findChildViewById returns a generic type, so a view of another class under img_bg
            // fails with ClassCastException at this assignment rather than with the missing-id
            // exception.
            SrcScrollFrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.other_phone_btn;
            Button otherPhoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (otherPhoneBtn == null) {
                break missingId;
            }

            id = R.id.phone_lin;
            LinearLayout phoneLin = ViewBindings.findChildViewById(rootView, id);
            if (phoneLin == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.qq_lin;
            LinearLayout qqLin = ViewBindings.findChildViewById(rootView, id);
            if (qqLin == null) {
                break missingId;
            }

            id = R.id.qq_line;
            View qqLine = ViewBindings.findChildViewById(rootView, id);
            if (qqLine == null) {
                break missingId;
            }

            id = R.id.qq_tv;
            TextView qqTv = ViewBindings.findChildViewById(rootView, id);
            if (qqTv == null) {
                break missingId;
            }

            id = R.id.scroll_frame_view;
            RelativeLayout scrollFrameView = ViewBindings.findChildViewById(rootView, id);
            if (scrollFrameView == null) {
                break missingId;
            }

            id = R.id.visitor_btn;
            TextView visitorBtn = ViewBindings.findChildViewById(rootView, id);
            if (visitorBtn == null) {
                break missingId;
            }

            id = R.id.wechat_lin;
            LinearLayout wechatLin = ViewBindings.findChildViewById(rootView, id);
            if (wechatLin == null) {
                break missingId;
            }

            id = R.id.wechat_line;
            View wechatLine = ViewBindings.findChildViewById(rootView, id);
            if (wechatLine == null) {
                break missingId;
            }

            id = R.id.wechat_login_btn;
            Button wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (wechatLoginBtn == null) {
                break missingId;
            }

            id = R.id.wechat_tv;
            TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
            if (wechatTv == null) {
                break missingId;
            }

            id = R.id.weibo_lin;
            LinearLayout weiboLin = ViewBindings.findChildViewById(rootView, id);
            if (weiboLin == null) {
                break missingId;
            }

            id = R.id.weibo_line;
            View weiboLine = ViewBindings.findChildViewById(rootView, id);
            if (weiboLine == null) {
                break missingId;
            }

            id = R.id.weibo_tv;
            TextView weiboTv = ViewBindings.findChildViewById(rootView, id);
            if (weiboTv == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only here, after all seventeen lookups have passed,
            // so a root of another type throws ClassCastException at this point.
            return new LoginLayoutCustomsBinding((FrameLayout) rootView, closeImg, imgBg, otherPhoneBtn, phoneLin, phoneTv, qqLin, qqLine, qqTv, scrollFrameView, visitorBtn, wechatLin, wechatLine, wechatLoginBtn, wechatTv, weiboLin, weiboLine, weiboTv);
        }
        // Resolves the failing id to its full resource name so the exception message can identify
        // the missing layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
