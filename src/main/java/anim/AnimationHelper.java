package anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations of a bar at the bottom of the screen.
 */
public class AnimationHelper {

    private static final long DURATION = 300;

    /**
     * Slides in from below its own height.
     */
    public static Animation getShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides out below its own height.
     */
    public static Animation getHideAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        return animation;
    }
}
