package loading;

import android.view.View;

/**
 * A view and the loading animation it shows.
 */
public class AnimationConfig {

    final View view;
    final ColorCycleAnimation animation;

    private AnimationConfig(View view, ColorCycleAnimation animation) {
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

        public AnimationConfig build() {
            return new AnimationConfig(view, animation);
        }
    }
}
