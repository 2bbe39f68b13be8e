package com.aliyun.liveplayer;

import android.graphics.Bitmap;

import com.aliyun.liveplayer.define.ErrorInfo;
import com.aliyun.liveplayer.define.FrameInfo;
import com.aliyun.liveplayer.define.InfoBean;

/*
 * Stand-in for the Aliyun live player SDK (not served): the events of an AliLivePlayer.
 */
public interface AliLivePlayerObserver {

    void onSeiData(AliLivePlayer player, int type, byte[] data);

    /** Returns true when the frame was consumed. */
    boolean onRenderFrame(AliLivePlayer player, FrameInfo frameInfo);

    void onRenderingStart(AliLivePlayer player);

    void onVideoSizeChanged(AliLivePlayer player, int width, int height);

    void onInfo(AliLivePlayer player, InfoBean info);

    void onError(AliLivePlayer player, ErrorInfo error);

    void onSnapShot(AliLivePlayer player, Bitmap bitmap, int width, int height);
}
