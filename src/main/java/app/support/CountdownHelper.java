/*
 * Provides main-thread countdown timers that redraw a TextView once a second until an end time,
 * plus a mapping of two status strings to one code. Each start method creates a Handler on the
 * main looper, posts a tick message (10101) at once and reposts it every 1000 ms. When the end
 * passes, it stops reposting and hands the callback a message whose what is 10102. The returned
 * Handler is the only way to stop a countdown early, through removeCallbacksAndMessages.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norberex.basecore.util.DateUtils;

public final class CountdownHelper {

    /**
     * 将两个状态字符串映射为统一的状态码
     */
    public static int mapStatusCode(@NonNull String drawStatus, @NonNull String actStatus) {
        // drawStatus "1" yields 1 whatever actStatus is. drawStatus "0" yields 2 for actStatus
        // "6", 3 for "3" or "4", and 0 otherwise, and any other drawStatus yields 0. A null
        // drawStatus, or a null actStatus when drawStatus is "0", throws NullPointerException.
        if (drawStatus.equals("0")) {
            switch (actStatus) {
                case "6":
                    return 2;
                case "3":
                case "4":
                    return 3;
                default:
                    return 0;
            }
        } else if (drawStatus.equals("1")) {
            return 1;
        }
        return 0;
    }

    /**
     * 启动秒级倒计时，每秒回调 UI
     */
    public static Handler startCountdown(
            final TextView textView,
            final String prefix,
            final String suffix,
            final long endTimeMills,
            final Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10101) {
                    long currTimeMills = System.currentTimeMillis();
                    // Remaining time is recomputed from the device clock at each tick, so a late
                    // tick does not make the display drift: it always shows the end minus now.
                    long diffMills = endTimeMills - currTimeMills;
                    if (diffMills > 0) {
                        String text = DateUtils.formatDurationHms(diffMills);
                        String preText = TextUtils.isEmpty(prefix) ? "" : prefix;
                        String sufText = TextUtils.isEmpty(suffix) ? "" : suffix;
                        if (textView != null) {
                            textView.setText(preText + text + sufText);
                        }
                        // Ticks continue only while a text view exists; with a null textView the
                        // handler runs once and stops without reporting the end, unless the end
                        // had already passed.
                        if (textView != null) {
                            sendEmptyMessageDelayed(10101, 1000);
                        }
                    } else {
                        if (callback != null) {
                            // The end message is passed straight to callback.handleMessage rather
                            // than sent through the queue, so it runs inside this tick; no further
                            // tick is posted, which ends the countdown.
                            Message countDownEndMsg = new Message();
                            countDownEndMsg.what = 10102;
                            callback.handleMessage(countDownEndMsg);
                        }
                    }
                }
            }
        };
        // The first tick is queued rather than run inline, so the text is first set on a later
        // main-loop pass, after this method has returned.
        handler.sendEmptyMessage(10101);
        return handler;
    }

    /**
     * 启动倒计时（按指定精度格式化剩余时间），每秒回调 UI
     */
    public static Handler startPreciseCountdown(
            final TextView textView,
            final String prefix,
            final String suffix,
            final long endTimeMills,
            final Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10101) {
                    long currTimeMills = System.currentTimeMillis();
                    long diffMills = endTimeMills - currTimeMills;
                    if (diffMills > 0) {
                        // Same loop as startCountdown, differing only in formatting the remaining
                        // time through formatRemainingTime with 2 as its second argument.
                        String text = DateUtils.formatRemainingTime(diffMills, 2);
                        String preText = TextUtils.isEmpty(prefix) ? "" : prefix;
                        String sufText = TextUtils.isEmpty(suffix) ? "" : suffix;
                        if (textView != null) {
                            textView.setText(preText + text + sufText);
                        }
                        if (textView != null) {
                            sendEmptyMessageDelayed(10101, 1000);
                        }
                    } else {
                        if (callback != null) {
                            Message countDownEndMsg = new Message();
                            countDownEndMsg.what = 10102;
                            callback.handleMessage(countDownEndMsg);
                        }
                    }
                }
            }
        };
        handler.sendEmptyMessage(10101);
        return handler;
    }

}
