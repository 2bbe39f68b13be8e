/*
 * Declares the player calls and listener interfaces the app relies on; the library's IPlayer also
 * has calls such as seekTo and getDuration that are not declared here.
 */
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.cicada.player.utils.FrameInfo;

/*
 * Stand-in for the Aliyun player SDK (not served): the player interface, its display modes and
 * listeners.
 */
public interface IPlayer {

    enum MirrorMode { MIRROR_MODE_NONE, MIRROR_MODE_HORIZONTAL, MIRROR_MODE_VERTICAL }

    enum RotateMode { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    /** Which frame data the render-frame callback receives as native addresses. */
    class RenderFrameCallbackConfig {
        public boolean mVideoDataAddr = false;
        public boolean mAudioDataAddr = false;
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnSnapShotListener {
        void onSnapShot(Bitmap bitmap, int width, int height);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnSeiDataListener {
        void onSeiData(int type, byte[] data);
    }

    interface OnRenderFrameCallback {
        boolean onRenderFrame(FrameInfo frameInfo);
    }

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void redraw();

    void setAutoPlay(boolean autoPlay);

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void setMute(boolean mute);

    boolean isMute();

    void setVolume(float volume);

    float getVolume();

    void setMirrorMode(MirrorMode mode);

    void setRotateMode(RotateMode mode);

    void setScaleMode(ScaleMode mode);

    void snapshot();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setRenderFrameCallbackConfig(RenderFrameCallbackConfig config);

    void setOnRenderFrameCallback(OnRenderFrameCallback callback);

    void setOnSeiDataListener(OnSeiDataListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);
}
