package com.aliyun.liveplayer;

import android.view.SurfaceView;

import com.aliyun.liveplayer.define.AliLivePlayerConfig;
import com.aliyun.liveplayer.define.MirrorMode;
import com.aliyun.liveplayer.define.RotateMode;
import com.aliyun.liveplayer.define.ScaleMode;

/*
 * Stand-in for the Aliyun live player SDK (not served): the live player API; the tree's
 * com.aliyun.liveplayer.impl.AliPlayerImpl implements it over an AliPlayer.
 */
public abstract class AliLivePlayer {

    public abstract AliLivePlayerConfig getConfig();

    public abstract void setConfig(AliLivePlayerConfig config);

    public abstract float getVolume();

    public abstract void setVolume(float volume);

    public abstract boolean isMute();

    public abstract void setMute(boolean mute);

    public abstract void pause();

    public abstract void resume();

    public abstract void setMirrorMode(MirrorMode mirrorMode);

    public abstract void setRotateMode(RotateMode rotateMode);

    public abstract void setScaleMode(ScaleMode scaleMode);

    public abstract void setObserver(AliLivePlayerObserver observer);

    public abstract void setRenderView(SurfaceView view);

    public abstract void snapshot();

    /** Plays the stream at the URL. */
    public abstract void start(String url);

    public abstract void stop();
}
