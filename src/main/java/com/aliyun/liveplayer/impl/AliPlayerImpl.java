/*
 * Adapts the AliPlayer SDK to the AliLivePlayer interface: the constructor creates the SDK player,
 * and each setter turns this module's config, mirror, rotate and scale types into their SDK
 * equivalents before forwarding them. Events flow back through static listener classes that hold
 * the wrapper only weakly, convert SDK event objects into this module's InfoBean, ErrorInfo and
 * FrameInfo, and pass them to the observer. setObserver registers the info, error, snapshot,
 * video-size and rendering-start listeners, while setConfig registers the SEI and render-frame
 * callbacks, so each kind of event reaches the observer only after the matching call. start(path)
 * begins playback, and setRenderView attaches the display surface as the SurfaceView's holder
 * reports it.
 */
package com.aliyun.liveplayer.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.liveplayer.AliLivePlayer;
import com.aliyun.liveplayer.AliLivePlayerObserver;
import com.aliyun.liveplayer.define.AliLivePlayerConfig;
import com.aliyun.liveplayer.define.MirrorMode;
import com.aliyun.liveplayer.define.RotateMode;
import com.aliyun.liveplayer.define.ScaleMode;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.cicada.player.utils.FrameInfo;
import com.cicada.player.utils.Logger;

import java.lang.ref.WeakReference;

public class AliPlayerImpl extends AliLivePlayer {
    private Context context;
    /**
     * Created in the constructor; most methods call it directly without a null check.
     */
    private AliPlayer player;

    static final String TAG = "AliPlayerImpl";

    /**
     * Null until setObserver runs; the listeners call through getObserver without checking, so an
     * observer has to be set before any of their events fire.
     */
    private AliLivePlayerObserver observer = null;
    private AliLivePlayerObserver getObserver() {
        return observer;
    }

    /**
     * The object last passed to setConfig, kept by reference and returned as is by getConfig; it
     * is null before the first call.
     */
    private AliLivePlayerConfig livePlayerConfig;

    @Override
    public AliLivePlayerConfig getConfig() {
        return livePlayerConfig;
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public boolean isMute() {
        return player.isMute();
    }

    @Override
    public void pause() {
        player.pause();
    }

    /**
     * Releases the SDK player; the field still holds its reference afterwards.
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void resume() {
        player.start();
    }

    @Override
    public void setConfig(AliLivePlayerConfig config) {
        // Starts from the player's current SDK config so that settings this method does not touch
        // keep their values, then writes it back at the end.
        PlayerConfig playerConfig = player.getConfig();

        IPlayer.RenderFrameCallbackConfig cbConfig = new IPlayer.RenderFrameCallbackConfig();
        // With frame info disabled, a null callback and a default callback config are installed,
        // which removes any callback an earlier call had set.
        OnRenderFrameCallback cb = null;
        if (config.enableFrameInfo) {
            cb = new OnRenderFrameCallback(this);
            cbConfig.mVideoDataAddr = false;
            cbConfig.mAudioDataAddr = false;
        }
        player.setRenderFrameCallbackConfig(cbConfig);
        player.setOnRenderFrameCallback(cb);
        OnSeiDataListener seiDataListener = null;
        // Cleared first so that turning SEI off on a later call takes effect; the SEI listener is
        // likewise replaced with null.
        playerConfig.mEnableSEI = false;
        if (config.enableSEI) {
            seiDataListener = new OnSeiDataListener(this);
            playerConfig.mEnableSEI = true;
        }
        player.setOnSeiDataListener(seiDataListener);

        // The delay and buffer values are copied as they are, with no range check or unit
        // conversion.
        playerConfig.mMaxDelayTime = config.maxDelayTime;
        playerConfig.mMaxBufferDuration = config.maxBufferDuration;
        playerConfig.mHighBufferDuration = config.highBufferDuration;
        playerConfig.mStartBufferDuration = config.startBufferDuration;

        livePlayerConfig = config;

        // Has to come after all the field changes, because this call applies the modified config
        // to the player.
        player.setConfig(playerConfig);

    }

    /**
     * Like the other listeners, it holds the wrapper through a WeakReference, so registering it
     * with the SDK player does not keep the wrapper strongly reachable; once the wrapper is
     * collected, its events are dropped.
     */
    public static class OnSeiDataListener implements IPlayer.OnSeiDataListener {

        public OnSeiDataListener(AliPlayerImpl impl) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(impl);
        }
        private WeakReference<AliPlayerImpl> mWeakPlayer;
        @Override
        public void onSeiData(int type, byte[] data) {
            AliPlayerImpl mPlayer = mWeakPlayer.get();
            if (mPlayer != null) {
                mPlayer.getObserver().onSeiData(mPlayer, type, data);
            }
        }
    }
    /**
     * Turns each frame the SDK reports into this module's FrameInfo and returns the observer's
     * answer, or false once the wrapper is gone.
     */
    public static class OnRenderFrameCallback implements IPlayer.OnRenderFrameCallback {

        public OnRenderFrameCallback(AliPlayerImpl impl) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(impl);
        }

        @Override
        public boolean onRenderFrame(FrameInfo frameInfo) {
            AliPlayerImpl mPlayer = mWeakPlayer.get();
            if (mPlayer != null) {
                // Copies field by field; any reference-typed fields point at the same objects as
                // the SDK frame rather than at copies.
                com.aliyun.liveplayer.define.FrameInfo frame = new com.aliyun.liveplayer.define.FrameInfo();
                frame.frameType = frameInfo.frameType;
                frame.pts = frameInfo.pts;
                frame.duration = frameInfo.duration;
                frame.key = frameInfo.key;
                frame.timePosition = frameInfo.timePosition;

                frame.audio_format = frameInfo.audio_format;
                frame.audio_nb_samples = frameInfo.audio_nb_samples;
                frame.audio_channels = frameInfo.audio_channels;
                frame.audio_sample_rate = frameInfo.audio_sample_rate;
                frame.audio_channel_layout = frameInfo.audio_channel_layout;
                frame.audio_data = frameInfo.audio_data;
                frame.audio_data_addr = frameInfo.audio_data_addr;
                frame.audio_data_addr_lineSize = frameInfo.audio_data_addr_lineSize;

                frame.video_format = frameInfo.video_format;
                frame.video_width = frameInfo.video_width;
                frame.video_height = frameInfo.video_height;
                frame.video_rotate = frameInfo.video_rotate;
                frame.video_dar = frameInfo.video_dar;
                frame.video_crop_top = frameInfo.video_crop_top;
                frame.video_crop_bottom = frameInfo.video_crop_bottom;
                frame.video_crop_left = frameInfo.video_crop_left;
                frame.video_crop_right = frameInfo.video_crop_right;
                frame.video_colorRange = frameInfo.video_colorRange;
                frame.video_colorSpace = frameInfo.video_colorSpace;
                frame.video_glContext = frameInfo.video_glContext;
                frame.video_textureOES_id = frameInfo.video_textureOES_id;
                frame.video_textureOES_matrix = frameInfo.video_textureOES_matrix;
                frame.video_data = frameInfo.video_data;
                frame.video_data_addr = frameInfo.video_data_addr;
                frame.video_data_addr_lineSize = frameInfo.video_data_addr_lineSize;
                frame.video_texture2D_id = frameInfo.video_texture2D_id;

                return mPlayer.getObserver().onRenderFrame(mPlayer, frame);
            }
            return false;
        }

        private WeakReference<AliPlayerImpl> mWeakPlayer;
    }

    @Override
    public void setMirrorMode(MirrorMode mirrorMode) {
        // Any mode other than horizontal or vertical maps to no mirroring; a null mode throws
        // NullPointerException at the switch.
        IPlayer.MirrorMode aliMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
        switch (mirrorMode) {
            case MIRROR_MODE_HORIZONTAL:
                aliMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_HORIZONTAL;
                break;
            case MIRROR_MODE_VERTICAL:
                aliMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_VERTICAL;
                break;
            default:
                break;
        }
        player.setMirrorMode(aliMirrorMode);
    }

    @Override
    public void setMute(boolean isMute) {
        player.setMute(isMute);
    }

    @Override
    public void setObserver(AliLivePlayerObserver observer) {
        this.observer = observer;

        // Fresh listener instances are created and registered each time an observer is set.
        OnAVPInfoListener infoListener = new OnAVPInfoListener(this);
        player.setOnInfoListener(infoListener);
        OnAVPErrorListener errorListener = new OnAVPErrorListener(this);
        player.setOnErrorListener(errorListener);
        OnAVPSnapShotListener snapShotListener = new OnAVPSnapShotListener(this);
        player.setOnSnapShotListener(snapShotListener);
        OnAVPVideoSizeChangedListener sizeChangedListener = new OnAVPVideoSizeChangedListener(this);
        player.setOnVideoSizeChangedListener(sizeChangedListener);
        OnAVPRenderingStartListener renderingStartListener = new OnAVPRenderingStartListener(this);
        player.setOnRenderingStartListener(renderingStartListener);
    }

    public static class OnAVPRenderingStartListener implements IPlayer.OnRenderingStartListener {

        public OnAVPRenderingStartListener(AliPlayerImpl impl) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(impl);
        }
        private WeakReference<AliPlayerImpl> mWeakPlayer;
        @Override
        public void onRenderingStart() {
            AliPlayerImpl mPlayer = mWeakPlayer.get();
            if (mPlayer != null) {
                mPlayer.getObserver().onRenderingStart(mPlayer);
            }
        }
    }

    /**
     * Passes the new video width and height straight to the observer.
     */
    public static class OnAVPVideoSizeChangedListener implements IPlayer.OnVideoSizeChangedListener {
        private WeakReference<AliPlayerImpl> mWeakPlayer;

        public OnAVPVideoSizeChangedListener(AliPlayerImpl impl) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(impl);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            AliPlayerImpl mPlayer = mWeakPlayer.get();
            if (mPlayer != null) {
                mPlayer.getObserver().onVideoSizeChanged(mPlayer, width, height);
            }
        }
    }

    @Override
    public void setRenderView(SurfaceView view) {
        // The surface is attached only once the holder reports it created and valid; a size change
        // triggers a redraw, and destruction detaches the display.
        view.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // These callbacks run later, on the holder's schedule, which is why each one
                // checks player first.
                if (player != null) {
                    Surface surface = holder.getSurface();
                    if (surface.isValid()) player.setSurface(surface);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    @Override
    public void setRotateMode(RotateMode rotateMode) {
        // Any rotation other than 90, 180 or 270 falls back to no rotation, and a null mode throws
        // at the switch.
        IPlayer.RotateMode aliRotateMode = IPlayer.RotateMode.ROTATE_0;
        switch (rotateMode) {
            case ROTATE_90:
                aliRotateMode = IPlayer.RotateMode.ROTATE_90;
                break;
            case ROTATE_180:
                aliRotateMode = IPlayer.RotateMode.ROTATE_180;
                break;
            case ROTATE_270:
                aliRotateMode = IPlayer.RotateMode.ROTATE_270;
                break;
            default:
                break;
        }

        player.setRotateMode(aliRotateMode);

    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        // Aspect fit is the result for every mode except the two fill modes.
        IPlayer.ScaleMode aliScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        switch (scaleMode) {
            case SCALE_ASPECT_FILL:
                aliScaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                break;
            case SCALE_TO_FILL:
                aliScaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                break;
            default:
                break;
        }

        player.setScaleMode(aliScaleMode);
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void snapshot() {
        player.snapshot();
    }

    @Override
    public void start(String path) {
        // Wraps the path as a URL source; with auto-play on, playback begins once prepare
        // finishes, without a separate start call.
        UrlSource source = new UrlSource();
        source.setUri(path);
        player.setDataSource(source);
        player.setAutoPlay(true);
        player.prepare();
    }

    @Override
    public void stop() {
        player.stop();
    }

    public static class OnAVPInfoListener implements IPlayer.OnInfoListener{

        private WeakReference<AliPlayerImpl> mWeakPlayer;

        /**
         * The constructor is private, so only AliPlayerImpl creates this listener, which it does
         * in setObserver.
         */
        private OnAVPInfoListener(AliPlayerImpl player) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(player);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AliPlayerImpl player = mWeakPlayer.get();
            if (player != null) {
                com.aliyun.liveplayer.define.InfoBean message = new com.aliyun.liveplayer.define.InfoBean();
                // Sends the SDK info code as its getValue() result; the extra message and the
                // extra value are copied unchanged.
                message.setCode(infoBean.getCode().getValue());
                message.setExtraMsg(infoBean.getExtraMsg());
                message.setExtraValue(infoBean.getExtraValue());
                player.getObserver().onInfo(player, message);
            }
        }
    }

    public static class OnAVPErrorListener implements IPlayer.OnErrorListener{

        private WeakReference<AliPlayerImpl> mWeakPlayer;

        private OnAVPErrorListener(AliPlayerImpl player) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(player);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            AliPlayerImpl player = mWeakPlayer.get();
            if (player != null) {
                com.aliyun.liveplayer.define.ErrorInfo error = new com.aliyun.liveplayer.define.ErrorInfo();
                // Converts the error code with getValue() in the same way, and copies the extra
                // data and the message as they are.
                error.setCode(errorInfo.getCode().getValue());
                error.setExtra(errorInfo.getExtra());
                error.setMsg(errorInfo.getMsg());
                player.getObserver().onError(player, error);
            }
        }
    }

    public static class OnAVPSnapShotListener implements IPlayer.OnSnapShotListener{

        private WeakReference<AliPlayerImpl> mWeakPlayer;

        private OnAVPSnapShotListener(AliPlayerImpl player) {
            mWeakPlayer = new WeakReference<AliPlayerImpl>(player);
        }

        @Override
        public void onSnapShot(Bitmap bitmap, int width, int height) {
            AliPlayerImpl player = mWeakPlayer.get();
            if (player != null) {
                // Passes the same bitmap object and its dimensions on to the observer.
                player.getObserver().onSnapShot(player, bitmap, width, height);
            }
        }
    }

    /**
     * Keeps the context and creates the SDK player from it; when logging is enabled, the SDK
     * logger writes to the console at trace level.
     */
    public AliPlayerImpl(Context context, boolean enableLog) {
        this.context = context;
        player = AliPlayerFactory.createAliPlayer(context);
        if (enableLog) {
            Logger.getInstance(context).enableConsoleLog(true);
            Logger.getInstance(context).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_TRACE);
        }
    }
}
