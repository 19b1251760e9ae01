package com.bj.healthlive.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.bj.healthlive.utils.DateUtils;

/**
 * 直播倒计时文字：显示“前缀 HH:mm:ss”，每秒减一；到 0 时改为显示开播时间。
 * Used in recycled list rows, so every bind calls resetCountdown first.
 */
public class CountdownTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String prefix = "";
    private String startTime;
    private long secondsLeft;
    private boolean running;
    private long detachedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (secondsLeft <= 0) {
                running = false;
                setText("开播时间" + DateUtils.formatToMinute(startTime));
                return;
            }
            showRemaining();
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param prefix    text before the remaining time, e.g. "直播倒计时"
     * @param seconds   seconds left until the start
     * @param startTime start time (yyyy-MM-dd HH:mm:ss), shown once the countdown reaches 0
     */
    public void setCountdown(String prefix, long seconds, String startTime) {
        this.prefix = prefix == null ? "" : prefix;
        this.secondsLeft = seconds;
        this.startTime = startTime;
        showRemaining();
    }

    /**
     * Starts ticking after delayMillis (0 = now).
     */
    public void startCountdown(int delayMillis) {
        handler.removeCallbacks(tick);
        detachedAt = 0;
        running = true;
        handler.postDelayed(tick, Math.max(0, delayMillis));
    }

    /**
     * Stops ticking and sets the seconds left to the given value.
     */
    public void resetCountdown(int seconds) {
        running = false;
        handler.removeCallbacks(tick);
        secondsLeft = seconds;
    }

    private void showRemaining() {
        long s = Math.max(0, secondsLeft);
        setText(String.format("%s %02d:%02d:%02d", prefix, s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        detachedAt = SystemClock.elapsedRealtime();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            if (detachedAt > 0) {
                secondsLeft -= (SystemClock.elapsedRealtime() - detachedAt) / 1000;
            }
            detachedAt = 0;
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}
