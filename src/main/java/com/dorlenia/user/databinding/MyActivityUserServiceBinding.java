/*
 * Binds the my_activity_user_service layout: a LinearLayout root with two ConstraintLayout groups,
 * two icons and two text views. inflate turns the layout into views and hands the root to bind.
 * bind looks up the six child ids in a fixed order and either returns a binding with every field
 * set or throws, naming the first absent id.
 */
package com.dorlenia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlenia.user.R;

/**
 * 用户服务页面
 *
 */
public final class MyActivityUserServiceBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so getRoot can return it without a cast at the call site.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clNetwork;

    @NonNull
    public final ConstraintLayout clOnlineService;

    @NonNull
    public final ImageView imgIcNetwork;

    @NonNull
    public final ImageView imgIcOnlineService;

    @NonNull
    public final TextView tvServiceNetwork;

    @NonNull
    public final TextView tvServiceOnlineService;

    /**
     * Only bind calls this, after each argument has been checked for null.
     */
    private MyActivityUserServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clNetwork, @NonNull ConstraintLayout clOnlineService,
            @NonNull ImageView imgIcNetwork, @NonNull ImageView imgIcOnlineService,
            @NonNull TextView tvServiceNetwork, @NonNull TextView tvServiceOnlineService) {
        this.rootView = rootView;
        this.clNetwork = clNetwork;
        this.clOnlineService = clOnlineService;
        this.imgIcNetwork = imgIcNetwork;
        this.imgIcOnlineService = imgIcOnlineService;
        this.tvServiceNetwork = tvServiceNetwork;
        this.tvServiceOnlineService = tvServiceOnlineService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyActivityUserServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: with false the inflater returns the layout root itself,
        // which is what bind needs, while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.my_activity_user_service, parent, false);
        // A true flag with a null parent fails here, so callers pass a real container whenever
        // they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyActivityUserServiceBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its id.
        int id;
        // The label lets any failed lookup skip the constructor call and fall through to the error
        // path, with id left at the failing resource.
        missingId: {
            id = R.id.cl_network;
            ConstraintLayout clNetwork = ViewBindings.findChildViewById(rootView, id);
            if (clNetwork == null) {
                break missingId;
            }

            id = R.id.cl_online_service;
            ConstraintLayout clOnlineService = ViewBindings.findChildViewById(rootView, id);
            if (clOnlineService == null) {
                break missingId;
            }

            id = R.id.img_ic_network;
            ImageView imgIcNetwork = ViewBindings.findChildViewById(rootView, id);
            if (imgIcNetwork == null) {
                break missingId;
            }

            id = R.id.img_ic_online_service;
            ImageView imgIcOnlineService = ViewBindings.findChildViewById(rootView, id);
            if (imgIcOnlineService == null) {
                break missingId;
            }

            id = R.id.tv_service_network;
            TextView tvServiceNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceNetwork == null) {
                break missingId;
            }

            id = R.id.tv_service_online_service;
            TextView tvServiceOnlineService = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceOnlineService == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a different root type throws
            // ClassCastException here.
            return new MyActivityUserServiceBinding((LinearLayout) rootView, clNetwork,
                    clOnlineService, imgIcNetwork, imgIcOnlineService, tvServiceNetwork,
                    tvServiceOnlineService);
        }
        // For instance, if cl_online_service is missing, cl_network has already been found, id
        // holds R.id.cl_online_service, and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
