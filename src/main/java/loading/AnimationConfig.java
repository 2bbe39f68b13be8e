/*
 * Pairs a view with the color cycle to run on it; ColorLoadingAnimator reads both fields to start
 * the animation and later restore the view's background.
 */
package loading;

import android.view.View;

/**
 * A view and the animation to run on it; made with {@link Builder}.
 */
public class AnimationConfig {

    final View view;
    final ColorCycleAnimation animation;

    AnimationConfig(View view, ColorCycleAnimation animation) {
        this.view = view;
        this.animation = animation;
    }

    public static class Builder {
        private View view;
        private ColorCycleAnimation animation;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAnimation(ColorCycleAnimation animation) {
            this.animation = animation;
            return this;
        }

        /**
         * Neither value is checked; a missing view or animation throws only when
         * ColorLoadingAnimator.start reaches this config.
         */
        public AnimationConfig build() {
            return new AnimationConfig(view, animation);
        }
    }

    /**
     * Same as {@link Builder}.
     */
    public static class AnimationConfigBuilder extends Builder {
    }
}
