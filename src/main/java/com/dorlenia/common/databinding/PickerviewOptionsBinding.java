/*
 * Binds the pickerview_options hierarchy to typed fields: a LinearLayout root with three
 * WheelViews and a LinearLayout named optionspicker, all found by id. Callers get the binding from
 * an inflate overload or from bind on an existing view. Either way bind checks all four children
 * in order and throws an exception naming the first absent one.
 */
package com.dorlenia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlenia.common.R;
import com.dorlenia.common.widget.timepickerview.view.WheelView;

public final class PickerviewOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    @NonNull
    public final LinearLayout optionspicker;

    private PickerviewOptionsBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
            @NonNull WheelView options2, @NonNull WheelView options3,
            @NonNull LinearLayout optionspicker) {
        this.rootView = rootView;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than parent, and that root
        // is what bind searches; addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.pickerview_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run options1, options2, options3, optionspicker, and id always holds the lookup
        // just tried. If options2 and options3 were both missing, only options2 would be reported.
        missingId: {
            id = R.id.options1;
            WheelView options1 = ViewBindings.findChildViewById(rootView, id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = ViewBindings.findChildViewById(rootView, id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = ViewBindings.findChildViewById(rootView, id);
            if (options3 == null) {
                break missingId;
            }

            // optionspicker is searched for by id like the wheels, so when found it is a view
            // below the root rather than the root itself.
            id = R.id.optionspicker;
            LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
            if (optionspicker == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes last, after all four children are confirmed, so
            // a root of another type throws ClassCastException here.
            return new PickerviewOptionsBinding((LinearLayout) rootView, options1, options2,
                    options3, optionspicker);
        }
        // Only a break reaches this line, so id belongs to the failed lookup, and getResourceName
        // gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
