/*
 * Binds the my_dialog_avatar_preview layout, a RelativeLayout root with two image views and two
 * text views. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * the four ids in order and either builds the binding or throws, naming the first missing id.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

/**
 * 用户头像大图预览弹框.
 *
 */
public final class MyDialogAvatarPreviewBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView myAvatar;

    @NonNull
    public final ImageView myAvatarPreviewBig;

    @NonNull
    public final TextView myAvatarPreviewModify;

    @NonNull
    public final TextView myAvatarPreviewName;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private MyDialogAvatarPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView myAvatar, @NonNull ImageView myAvatarPreviewBig,
            @NonNull TextView myAvatarPreviewModify, @NonNull TextView myAvatarPreviewName) {
        this.rootView = rootView;
        this.myAvatar = myAvatar;
        this.myAvatarPreviewBig = myAvatarPreviewBig;
        this.myAvatarPreviewModify = myAvatarPreviewModify;
        this.myAvatarPreviewName = myAvatarPreviewName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDialogAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are left to whoever later adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDialogAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off so the returned view is the layout root even when a parent is
        // given.
        View root = inflater.inflate(R.layout.my_dialog_avatar_preview, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDialogAvatarPreviewBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its id.
        int id;
        // On a failed lookup the break skips the constructor and leaves id naming the view that
        // was missing.
        missingId: {
            id = R.id.my_avatar;
            ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
            if (myAvatar == null) {
                break missingId;
            }

            id = R.id.my_avatar_preview_big;
            ImageView myAvatarPreviewBig = ViewBindings.findChildViewById(rootView, id);
            if (myAvatarPreviewBig == null) {
                break missingId;
            }

            id = R.id.my_avatar_preview_modify;
            TextView myAvatarPreviewModify = ViewBindings.findChildViewById(rootView, id);
            if (myAvatarPreviewModify == null) {
                break missingId;
            }

            id = R.id.my_avatar_preview_name;
            TextView myAvatarPreviewName = ViewBindings.findChildViewById(rootView, id);
            if (myAvatarPreviewName == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new MyDialogAvatarPreviewBinding((RelativeLayout) rootView, myAvatar,
                    myAvatarPreviewBig, myAvatarPreviewModify, myAvatarPreviewName);
        }
        // Example: if only my_avatar_preview_name is missing, the first three lookups succeed, id
        // holds that last resource, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
