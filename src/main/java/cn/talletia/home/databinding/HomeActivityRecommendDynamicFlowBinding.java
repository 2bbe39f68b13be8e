/*
 * Binds the home_activity_recommend_dynamic_flow layout, whose root is itself the content frame,
 * so bind does no child lookup. inflate creates the root from the layout and passes it to bind.
 * bind rejects null, casts the view to FrameLayout and stores that same view both as the root and
 * as flRecommendFlowContentLayout.
 */
package cn.talletia.home.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talletia.home.R;

public final class HomeActivityRecommendDynamicFlowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Always the same object as rootView, because bind passes one cast view for both.
     */
    @NonNull
    public final FrameLayout flRecommendFlowContentLayout;

    private HomeActivityRecommendDynamicFlowBinding(@NonNull FrameLayout rootView,
                                                    @NonNull FrameLayout flRecommendFlowContentLayout) {
        this.rootView = rootView;
        this.flRecommendFlowContentLayout = flRecommendFlowContentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeActivityRecommendDynamicFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeActivityRecommendDynamicFlowBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; with attachToParent true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.home_activity_recommend_dynamic_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeActivityRecommendDynamicFlowBinding bind(@NonNull View rootView) {
        // No lookup runs on the root, so a null root would otherwise pass both casts and produce a
        // binding that holds only nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout flRecommendFlowContentLayout = (FrameLayout) rootView;

        return new HomeActivityRecommendDynamicFlowBinding((FrameLayout) rootView, flRecommendFlowContentLayout);
    }
}
