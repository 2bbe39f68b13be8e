package com.aliyun.liveplayer.define;

/*
 * Stand-in for the Aliyun live player SDK (not served): mirroring of the picture.
 */
public enum MirrorMode {
    MIRROR_MODE_NONE, MIRROR_MODE_HORIZONTAL, MIRROR_MODE_VERTICAL
}
