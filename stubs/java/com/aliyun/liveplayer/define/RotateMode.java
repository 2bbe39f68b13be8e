package com.aliyun.liveplayer.define;

/*
 * Stand-in for the Aliyun live player SDK (not served): rotation of the picture.
 */
public enum RotateMode {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270
}
