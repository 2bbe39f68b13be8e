/*
 * Wraps one AliPlayer per view, created lazily on the first prepare and dropped by release, so
 * prepare can run many times on one view and reuse the player. The view keeps its own playerState
 * rather than asking the SDK: prepare, start, pause, resume, stop and release set it, and the info
 * and error listeners move it on auto-play start or failure. The cover, the control layer and the
 * auto-hide timer change with that state, and PlayerHelper decides which view is current and stops
 * the others.
 */
package com.dorlenia.aliplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.dorlenia.aliplayer.PlayerHelper;
import com.dorlenia.aliplayer.util.AliyunScreenMode;
import com.dorlenia.aliplayer.view.control.ControlView;
import com.norberex.basecore.image.ImageLoaderHelper;

import app.player.control.PlayerControl;

/**
 * The app's video view: an Aliyun player drawing into a surface, with the cover image and the play
 * control on top. The player state uses the SDK's numbers (STATE_*). The cover stays until the
 * player draws a frame. The view reports to its {@link PlayerControl}:
 * play() when the play control is tapped, onDoubleTap() on a double tap, onControlsHidden(true) when the controls
 * hide (three seconds into playback, or on a tap), onControlsShown(false) when they show again (on a tap
 * or when playback pauses), stop() and release() when playback stops or the player is let go.
 * A vertical drag changes the screen brightness (0 to 255), which is saved and reported to the
 * {@link OnScreenBrightnessListener}.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /**
     * playerState takes these values through this class's methods; setPlayState alone writes any
     * int it is given.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_ERROR = 7;

    /**
     * Where the view is shown; a feed row is FlowType.
     */
    public enum PlayerType {
        FlowType
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public final SurfaceView surfaceView;
    public final ImageView coverView;
    public final ControlView controlView;
    public AliPlayer player;
    /**
     * Bookkeeping of this view only; nothing here reads the state back from the SDK player.
     */
    public int playerState = STATE_IDLE;
    /**
     * Set by the rendering-start listener and cleared on prepare, stop and release, so it is true
     * only after the first frame of the current load.
     */
    public boolean renderingStarted;
    public PlayerType playerType;
    public AliyunScreenMode screenMode = AliyunScreenMode.Small;
    public PlayerControl playerViewCallback;
    public OnScreenBrightnessListener brightnessListener;
    /**
     * A value below 0 means no drag has set a starting point yet, so the first vertical drag
     * starts from PlayerHelper.getScreenBrightness.
     */
    public int screenBrightness = -1;
    public final GestureDetector gestureDetector;
    public boolean controlsHidden;
    /**
     * One shared Runnable, so removeCallbacks in setControlsHidden can cancel an auto-hide still
     * pending from start of rendering or resume.
     */
    private final Runnable hideControls = () -> setControlsHidden(true);

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        // Children are added in this order so the cover draws over the surface and the control
        // layer over both.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The button only reports the tap; starting playback is left to the PlayerControl.
        controlView.playButton.setOnClickListener(v -> {
            if (playerViewCallback != null) {
                playerViewCallback.play();
            }
        });
        // The surface can be created after the player exists or recreated while the view stays
        // alive, so the holder is handed over on each creation and taken back on destruction.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setDisplay(holder);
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
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps toggle the controls only while playing; when paused or stopped the controls
                // stay shown.
                if (isPlaying()) {
                    setControlsHidden(!controlsHidden);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (playerViewCallback != null) {
                    playerViewCallback.onDoubleTap();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only mostly vertical drags change brightness, and a zero height is refused so
                // the division below never divides by zero.
                if (Math.abs(distanceY) <= Math.abs(distanceX) || getHeight() == 0) {
                    return false;
                }
                int from = screenBrightness < 0 ? PlayerHelper.getScreenBrightness(getContext()) : screenBrightness;
                // distanceY is the previous y minus the current y, so dragging up is positive and
                // brightens; for example height 1000, start 128, distanceY 40 gives 40 * 255 /
                // 1000 = 10.2, cast to 10, so 138, then clamped to 0 to 255.
                int brightness = Math.max(0, Math.min(255, from + (int) (distanceY * 255 / getHeight())));
                // Kept in the field so the next scroll event of the same drag continues from here
                // instead of re-reading the saved value.
                setScreenBrightness(brightness);
                PlayerHelper.saveBrightness(getContext(), brightness);
                if (brightnessListener != null) {
                    brightnessListener.onScreenBrightness(brightness);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; super.onTouchEvent gets the event only when the
        // detector did not use it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Loads the video with the file id; with autoPlay it starts once it is prepared.
     */
    public void prepare(String fileId, boolean autoPlay) {
        // Created once and kept until release; the listeners are attached only here, so they are
        // not stacked on each later prepare.
        if (player == null) {
            player = AliPlayerFactory.createAliPlayer(getContext());
            player.setDisplay(surfaceView.getHolder());
            // On an auto-play load the state moves from initialized to started when the SDK
            // reports that auto play has begun.
            player.setOnInfoListener(info -> {
                if (info.getCode() == InfoCode.AutoPlayStart) {
                    playerState = STATE_STARTED;
                }
            });
            // The first frame hides the cover, switches the control layer to playing and schedules
            // the controls to hide after 3000 ms.
            player.setOnRenderingStartListener(() -> {
                renderingStarted = true;
                coverView.setVisibility(GONE);
                setControlViewState(ControlView.PlayState.Playing);
                postDelayed(hideControls, 3000);
            });
            // On any error the play button shows again so the user can retry.
            player.setOnErrorListener(error -> {
                playerState = STATE_ERROR;
                setControlViewState(ControlView.PlayState.PreparedPlay);
            });
        }
        UrlSource source = new UrlSource();
        source.setUri(fileId);
        player.setDataSource(source);
        player.setAutoPlay(autoPlay);
        // Cleared before loading so hasStartedPlaying stays false until the new video draws its
        // first frame.
        renderingStarted = false;
        // An auto-play load waits in initialized until AutoPlayStart arrives; a manual load counts
        // as prepared at once, so pause accepts it and start can follow.
        playerState = autoPlay ? STATE_INITIALIZED : STATE_PREPARED;
        player.prepare();
    }

    public void start() {
        if (player == null) {
            return;
        }
        player.start();
        // start leaves the control layer to the rendering-start listener, which switches it when a
        // frame is drawn.
        playerState = STATE_STARTED;
    }

    public void pause() {
        // && binds tighter than ||, so this returns when there is no player or when the state is
        // neither started nor prepared.
        if (player == null || playerState != STATE_STARTED && playerState != STATE_PREPARED) {
            return;
        }
        player.pause();
        playerState = STATE_PAUSED;
        setControlViewState(ControlView.PlayState.PreparedPlay);
        // Showing the controls also cancels a pending auto-hide through removeCallbacks in
        // setControlsHidden.
        setControlsHidden(false);
    }

    public void resume() {
        if (player == null || playerState != STATE_PAUSED) {
            return;
        }
        // Restarts the player and the 3000 ms auto-hide, as the first frame does after prepare.
        player.start();
        playerState = STATE_STARTED;
        setControlViewState(ControlView.PlayState.Playing);
        postDelayed(hideControls, 3000);
    }

    public void stop() {
        if (player == null) {
            return;
        }
        player.stop();
        // The player object is kept, so a later prepare reuses it with the same listeners.
        playerState = STATE_STOPPED;
        renderingStarted = false;
        // The cover returns so the last frame is hidden until the next load draws.
        coverView.setVisibility(VISIBLE);
        setControlViewState(ControlView.PlayState.PreparedPlay);
        setControlsHidden(false);
        if (playerViewCallback != null) {
            playerViewCallback.stop();
        }
    }

    /**
     * Lets the player go; the next prepare makes a new one.
     */
    public void release() {
        if (player == null) {
            return;
        }
        player.release();
        // Set to null so the next prepare builds a new player and attaches fresh listeners.
        player = null;
        playerState = STATE_IDLE;
        renderingStarted = false;
        coverView.setVisibility(VISIBLE);
        setControlViewState(ControlView.PlayState.PreparedPlay);
        setControlsHidden(false);
        if (playerViewCallback != null) {
            playerViewCallback.release();
        }
    }

    /**
     * Hides or shows the controls and tells the callback (onControlsHidden(true) / onControlsShown(false)).
     */
    public void setControlsHidden(boolean hidden) {
        // Cancels any pending auto-hide first, even when nothing changes, so a manual show is not
        // undone by a timer set earlier.
        removeCallbacks(hideControls);
        // A repeat of the current value returns without calling the callback again.
        if (controlsHidden == hidden) {
            return;
        }
        controlsHidden = hidden;
        if (playerViewCallback != null) {
            if (hidden) {
                playerViewCallback.onControlsHidden(true);
            } else {
                playerViewCallback.onControlsShown(false);
            }
        }
    }

    public int getPlayerState() {
        return playerState;
    }

    /**
     * Sets the state number, e.g. 1 for a row bound to a new video.
     */
    public void setPlayState(int state) {
        // Writes only the number; the player, the cover and the controls are left as they are.
        playerState = state;
    }

    public boolean isPlaying() {
        return playerState == STATE_STARTED;
    }

    /**
     * True once the first frame of the current video was drawn.
     */
    public boolean hasStartedPlaying() {
        return renderingStarted;
    }

    public void setCoverUri(String url) {
        // Made visible before the load so the cover hides the surface until the next first frame.
        coverView.setVisibility(VISIBLE);
        ImageLoaderHelper.loadCover(url, coverView);
    }

    public void setPlayerType(PlayerType type) {
        playerType = type;
    }

    public void setControlViewState(ControlView.PlayState state) {
        controlView.setPlayState(state);
    }

    /**
     * Full turns the host activity to landscape, Small back to portrait.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        screenMode = mode;
        // Without an Activity in the context chain the mode is still stored but no orientation is
        // requested.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        if (mode == AliyunScreenMode.Full) {
            // isReverse chooses reverse landscape, the device turned the other way round.
            activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void setPlayerViewCallback(PlayerControl callback) {
        playerViewCallback = callback;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        brightnessListener = listener;
    }

    /**
     * The brightness the next drag starts from.
     */
    public void setScreenBrightness(int brightness) {
        screenBrightness = brightness;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until an
        // Activity is found; the loop ends with null when the chain runs out.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
