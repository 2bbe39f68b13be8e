/*
 * Wraps home_item_equip_product_picture, whose whole tree is a single ImageView, and exposes that
 * one view both through getRoot and as ivEquipProductImg. bind performs no id lookups; it only
 * checks for null and casts.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeItemEquipProductPictureBinding implements ViewBinding {
    @NonNull
    public final ImageView ivEquipProductImg;
    @NonNull
    private final ImageView rootView;

    private HomeItemEquipProductPictureBinding(@NonNull ImageView rootView,
            @NonNull ImageView ivEquipProductImg) {
        this.rootView = rootView;
        this.ivEquipProductImg = ivEquipProductImg;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemEquipProductPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemEquipProductPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_item_equip_product_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemEquipProductPictureBinding bind(@NonNull View rootView) {
        // With no id lookups there is no missing-view path, so a null root and a root that is not
        // an ImageView are bind's only failures.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Field and root are the same object, since an ImageView has no children to search.
        ImageView ivEquipProductImg = (ImageView) rootView;

        return new HomeItemEquipProductPictureBinding((ImageView) rootView, ivEquipProductImg);
    }
}
