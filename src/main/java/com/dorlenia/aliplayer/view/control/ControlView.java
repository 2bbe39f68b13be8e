package com.dorlenia.aliplayer.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The control layer over the player: a play button in the middle, shown until playback starts.
 */
public class ControlView extends FrameLayout {

    public enum PlayState {
        /**
         * Ready to play: the play button shows.
         */
        PreparedPlay,
        /**
         * Playing: the play button is hidden.
         */
        Playing
    }

    public final ImageView playButton;
    public PlayState playState = PlayState.PreparedPlay;

    public ControlView(Context context) {
        this(context, null);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayState(PlayState state) {
        playState = state;
        playButton.setVisibility(state == PlayState.Playing ? GONE : VISIBLE);
    }
}
