package com.aliyun.liveplayer.define;

/*
 * Stand-in for the Aliyun live player SDK (not served): how the picture fills the view.
 */
public enum ScaleMode {
    SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL
}
