package loading;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the loading animations of several views together.
 */
public class ColorLoadingAnimator {

    private final List<AnimationConfig> configs = new ArrayList<>();
    private final List<ValueAnimator> running = new ArrayList<>();

    public ColorLoadingAnimator add(AnimationConfig config) {
        configs.add(config);
        return this;
    }

    /**
     * Starts every added animation that is not running yet.
     */
    public void start() {
        for (AnimationConfig config : configs) {
            if (config.view != null && config.animation != null) {
                running.add(config.animation.start(config.view));
            }
        }
        configs.clear();
    }

    /**
     * Stops all animations and restores the views' backgrounds.
     */
    public void stop() {
        for (ValueAnimator animator : running) {
            animator.cancel();
        }
        running.clear();
    }
}
