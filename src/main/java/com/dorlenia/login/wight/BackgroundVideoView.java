/*
 * Plays a video as a silent, looping background that fills whatever size its parent offers. The
 * prepared callback keeps the MediaPlayer, turns on looping, mutes it and starts playback. Window
 * visibility changes then pause playback when the window is hidden and resume it when it is shown
 * again. Resuming only happens once a player has been prepared.
 */
package com.dorlenia.login.wight;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class BackgroundVideoView extends VideoView {
    public MediaPlayer mediaPlayer;

    public BackgroundVideoView(Context context) {
        this(context, null);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupPlayer();
    }

    public final void setupPlayer() {
        // Starts invisible; making the view visible is left to the caller.
        setVisibility(View.INVISIBLE);
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Kept so that onWindowVisibilityChanged can tell whether preparation has
                // finished.
                mediaPlayer = mp;
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0, 0);
                if (!isPlaying()) {
                    mediaPlayer.start();
                }
            }
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the video's aspect ratio: with a suggested size of 0, getDefaultSize returns the
        // spec size for AT_MOST and EXACTLY, so the view stretches to the full space offered.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 屏幕显示隐藏 回调
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            // Resumes only after onPrepared has stored the player, so start() is not called before
            // a source has been prepared.
            if (mediaPlayer != null && !isPlaying()) {
                start();
            }
        } else {
            if (isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
    }
}
