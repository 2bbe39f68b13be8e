package com.dorlenia.aliplayer.util;

/**
 * Screen mode of the player view: inside the page, or full screen in landscape.
 */
public enum AliyunScreenMode {
    Small,
    Full
}
