package com.aliyun.player.nativeclass;

/*
 * Stand-in for the Aliyun player SDK (not served): buffering and SEI settings, in ms.
 */
public class PlayerConfig {
    public boolean mEnableSEI = false;
    public int mMaxDelayTime = 5000;
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
}
