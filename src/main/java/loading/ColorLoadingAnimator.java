package loading;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the loading color animations of several views together. stop() ends them, gives each
 * view its former background back and forgets the added configs.
 */
public class ColorLoadingAnimator {

    private final List<AnimationConfig> configs = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final List<Drawable> backgrounds = new ArrayList<>();

    public void add(AnimationConfig config) {
        configs.add(config);
    }

    /**
     * Starts the configs added since the last start.
     */
    public void start() {
        for (int i = animators.size(); i < configs.size(); i++) {
            AnimationConfig config = configs.get(i);
            backgrounds.add(config.view.getBackground());
            ValueAnimator animator = config.animation.createAnimator(config.view);
            animators.add(animator);
            animator.start();
        }
    }

    public void stop() {
        for (int i = 0; i < animators.size(); i++) {
            animators.get(i).cancel();
            configs.get(i).view.setBackground(backgrounds.get(i));
        }
        animators.clear();
        backgrounds.clear();
        configs.clear();
    }
}
