/*
 * Wraps one inflated home_activity_forward layout and keeps typed references to its four required
 * children: an edit text, an image and two text views. inflate builds the layout and hands the new
 * root to bind, and bind can also take a root that already exists. bind looks each child up by id
 * in a fixed order and either builds the binding or throws naming the first id not found, so no
 * public field is null once an instance exists.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeActivityForwardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText contentEt;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    private HomeActivityForwardBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
                                       @NonNull ImageView image, @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentEt = contentEt;
        this.image = image;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent but
        // still returns the layout's own root rather than parent. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.home_activity_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityForwardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            id = R.id.content_et;
            EditText contentEt = ViewBindings.findChildViewById(rootView, id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // All four children were found by this point; the cast requires the root itself to be
            // a LinearLayout.
            return new HomeActivityForwardBinding((LinearLayout) rootView, contentEt, image, timeTv, titleTv);
        }
        // Reached only by a break, so id is the first missing one, expanded to its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
