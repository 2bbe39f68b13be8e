package countdown;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import resource.ResourceUtils;

/**
 * Turns a "get code" button into a countdown: a tap runs the click listener and disables the button, which then
 * shows the seconds left; when the time is up it is enabled again with its first text, and the stop listener runs.
 */
public class CountDownButtonHelper {

    public interface OnStopListener {
        void onStop();
    }

    public final TextView button;
    public final CharSequence text;
    public long duration = 60000L;
    public int normalColor;
    public int countingColor;
    public View.OnClickListener clickListener;
    public OnStopListener stopListener;
    public CountDownTimer timer;

    public CountDownButtonHelper(TextView button) {
        this.button = button;
        this.text = button.getText();
        button.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            start();
        });
    }

    public CountDownButtonHelper setDuration(long millis) {
        duration = millis;
        return this;
    }

    /** Colour resources of the button's text: while it can be tapped, and while it counts down. */
    public CountDownButtonHelper setTextColors(int normalColorRes, int countingColorRes) {
        normalColor = ResourceUtils.getColor(normalColorRes);
        countingColor = ResourceUtils.getColor(countingColorRes);
        button.setTextColor(normalColor);
        return this;
    }

    public CountDownButtonHelper setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public CountDownButtonHelper setOnStopListener(OnStopListener listener) {
        stopListener = listener;
        return this;
    }

    public void start() {
        button.setEnabled(false);
        button.setTextColor(countingColor);
        timer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    /** Ends the countdown now: the button can be tapped again. */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        button.setEnabled(true);
        button.setTextColor(normalColor);
        button.setText(text);
        if (stopListener != null) {
            stopListener.onStop();
        }
    }
}
