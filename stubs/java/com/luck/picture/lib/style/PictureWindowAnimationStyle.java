package com.luck.picture.lib.style;

/*
 * Stand-in for PictureSelector 2.x (the app's fork is not served): the enter and exit animations
 * of the picker's screens.
 */
public class PictureWindowAnimationStyle {
    public int activityEnterAnimation;
    public int activityExitAnimation;

    public void ofAllAnimation(int enterAnimation, int exitAnimation) {
        this.activityEnterAnimation = enterAnimation;
        this.activityExitAnimation = exitAnimation;
    }
}
