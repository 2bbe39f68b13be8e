package app.support;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorlenia.common.R;

import java.util.HashMap;
import java.util.Map;

import loading.AnimationConfig;
import loading.ColorCycleAnimation;
import loading.ColorLoadingAnimator;
import skin.support.content.res.SkinCompatResources;

public class LoadingAnimator {

    /**
     * This map is static and created by the first constructor call, so all instances share it.
     */
    public static Map<View, ColorLoadingAnimator> activeAnimators;

    public LoadingAnimator() {
        if (activeAnimators == null) {
            activeAnimators = new HashMap<>();
        }
    }

    /**
     * dstView is only the key for stopLoading; the animated views come from the varargs. Starting
     * again for the same key stops the earlier animator and replaces the entry.
     */
    public void startLoading(View dstView,View... views) {
        stopLoading(dstView);
        ColorLoadingAnimator colorLoadingAnimator = new ColorLoadingAnimator();
        for (View view : views) {
            AnimationConfig animationConfig = buildAnimation(view);
            colorLoadingAnimator.add(animationConfig);
        }
        colorLoadingAnimator.start();
        if (activeAnimators != null) {
            activeAnimators.put(dstView, colorLoadingAnimator);
        }
    }

    public void stopLoading(View dstView) {
        if (dstView == null) {
            return;
        }
        if (activeAnimators != null && activeAnimators.get(dstView) != null) {
            activeAnimators.get(dstView).stop();
            activeAnimators.remove(dstView);
        }

    }

    /**
     * Each view cycles between colours c36 and c42 with a linear interpolator.
     */
    public final AnimationConfig buildAnimation(View iconView) {
        return new AnimationConfig.AnimationConfigBuilder()
                .setView(iconView)
                .setAnimation(new ColorCycleAnimation(
                        SkinCompatResources.getColor(iconView.getContext(), R.color.c36),
                        SkinCompatResources.getColor(iconView.getContext(), R.color.c42),
                        0f,
                        1000,
                        new LinearInterpolator()))
                .build();
    }

}
