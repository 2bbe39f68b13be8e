package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/*
 * Stand-in for the Aliyun player SDK (not served), a player/renderer: the players it creates keep
 * their state and settings and report to their listeners on the main thread as a real player
 * would (prepare with auto play reports AutoPlayStart, the first start after prepare reports
 * rendering start, prepare without a URL reports an error), but decode and draw nothing, so no
 * video size, frame, SEI data or snapshot image is ever produced.
 */
public class AliPlayerFactory {

    /**
     * The Context argument is ignored here and a bare player is returned, while the library's
     * factory uses it to create its native player.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, ERROR, RELEASED }

    private static final class Player implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private State state = State.IDLE;
        private UrlSource source;
        private boolean autoPlay;
        private boolean renderingStarted;
        private boolean mute;
        private float volume = 1f;
        private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
        private RotateMode rotateMode = RotateMode.ROTATE_0;
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private PlayerConfig config = new PlayerConfig();
        private RenderFrameCallbackConfig renderFrameCallbackConfig = new RenderFrameCallbackConfig();
        private Surface surface;
        private SurfaceHolder display;
        private OnRenderFrameCallback renderFrameCallback;
        private OnSeiDataListener seiDataListener;
        private OnInfoListener infoListener;
        private OnErrorListener errorListener;
        private OnSnapShotListener snapShotListener;
        private OnVideoSizeChangedListener videoSizeChangedListener;
        private OnRenderingStartListener renderingStartListener;

        @Override
        public void setDataSource(UrlSource source) {
            if (state == State.RELEASED) {
                return;
            }
            this.source = source;
            renderingStarted = false;
            state = State.INITIALIZED;
        }

        @Override
        public void prepare() {
            if (state == State.RELEASED) {
                return;
            }
            if (source == null || TextUtils.isEmpty(source.getUri())) {
                state = State.ERROR;
                final ErrorInfo error = new ErrorInfo();
                error.setCode(ErrorCode.ERROR_DATASOURCE_EMPTYURL);
                error.setMsg("no data source");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    }
                });
                return;
            }
            state = State.PREPARING;
            renderingStarted = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != State.PREPARING) {
                        return;
                    }
                    state = State.PREPARED;
                    if (autoPlay) {
                        InfoBean info = new InfoBean();
                        info.setCode(InfoCode.AutoPlayStart);
                        if (infoListener != null) {
                            infoListener.onInfo(info);
                        }
                        start();
                    }
                }
            });
        }

        @Override
        public void start() {
            if (state != State.PREPARED && state != State.PAUSED && state != State.STARTED) {
                return;
            }
            state = State.STARTED;
            if (!renderingStarted) {
                renderingStarted = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == State.STARTED && renderingStartListener != null) {
                            renderingStartListener.onRenderingStart();
                        }
                    }
                });
            }
        }

        @Override
        public void pause() {
            if (state == State.STARTED) {
                state = State.PAUSED;
            }
        }

        @Override
        public void stop() {
            if (state != State.RELEASED && state != State.IDLE) {
                state = State.STOPPED;
            }
        }

        @Override
        public void release() {
            state = State.RELEASED;
            handler.removeCallbacksAndMessages(null);
            surface = null;
            display = null;
            renderFrameCallback = null;
            seiDataListener = null;
            infoListener = null;
            errorListener = null;
            snapShotListener = null;
            videoSizeChangedListener = null;
            renderingStartListener = null;
        }

        /**
         * An empty body in this stub, whereas the library's redraw draws the current frame again
         * on the view.
         */
        @Override
        public void redraw() {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        /**
         * The surface and display holder are only kept and later cleared on release; nothing is
         * ever drawn onto them, unlike the library, which renders the video there.
         */
        @Override
        public void setSurface(Surface surface) {
            this.surface = surface;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            this.display = holder;
            if (holder == null) {
                surface = null;
            }
        }

        /**
         * Mute and volume are only remembered and read back here; the library applies them to the
         * audio it plays.
         */
        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public boolean isMute() {
            return mute;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        /**
         * Mirror, rotate and scale modes are only stored and never change any picture, unlike the
         * library, which applies them to the rendered video.
         */
        @Override
        public void setMirrorMode(MirrorMode mode) {
            mirrorMode = mode;
        }

        @Override
        public void setRotateMode(RotateMode mode) {
            rotateMode = mode;
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
            scaleMode = mode;
        }

        /** No frame is ever rendered, so the listener gets no image. */
        @Override
        public void snapshot() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (snapShotListener != null) {
                        snapShotListener.onSnapShot(null, 0, 0);
                    }
                }
            });
        }

        /** A copy; changes take effect through setConfig. */
        @Override
        public PlayerConfig getConfig() {
            PlayerConfig copy = new PlayerConfig();
            copy.mEnableSEI = config.mEnableSEI;
            copy.mMaxDelayTime = config.mMaxDelayTime;
            copy.mMaxBufferDuration = config.mMaxBufferDuration;
            copy.mHighBufferDuration = config.mHighBufferDuration;
            copy.mStartBufferDuration = config.mStartBufferDuration;
            return copy;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            if (config != null) {
                this.config = config;
            }
        }

        @Override
        public void setRenderFrameCallbackConfig(RenderFrameCallbackConfig config) {
            renderFrameCallbackConfig = config;
        }

        @Override
        public void setOnRenderFrameCallback(OnRenderFrameCallback callback) {
            renderFrameCallback = callback;
        }

        @Override
        public void setOnSeiDataListener(OnSeiDataListener listener) {
            seiDataListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener listener) {
            snapShotListener = listener;
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
            videoSizeChangedListener = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            renderingStartListener = listener;
        }
    }
}
