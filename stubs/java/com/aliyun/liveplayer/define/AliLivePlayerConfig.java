package com.aliyun.liveplayer.define;

/*
 * Stand-in for the Aliyun live player SDK (not served): live playback settings; durations in ms.
 */
public class AliLivePlayerConfig {
    public boolean enableFrameInfo = false;
    public boolean enableSEI = false;
    public int maxDelayTime = 5000;
    public int maxBufferDuration = 50000;
    public int highBufferDuration = 3000;
    public int startBufferDuration = 500;
}
