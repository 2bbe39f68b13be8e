package com.opensource.svgaplayer;

/*
 * Stand-in for the SVGAPlayer library (not served): playback callbacks of SVGAImageView.
 */
public interface SVGACallback {

    void onStep(int frame, double percentage);

    void onRepeat();

    void onFinished();
}
