/*
 * Runs a 60-second resend countdown on a button. startCountdown disables the button, saves its
 * label the first time it runs, and starts a CountDownTimer that rewrites the text each second.
 * When the timer finishes, or when resetCountdown or stopCountdown is called, the saved label
 * comes back; cancelCountdown only makes the button usable again. Detaching from the window
 * cancels a running timer.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取短信验证码按钮：点击发送后倒计时 60 秒（显示“N秒后重发”，不可点），结束后恢复原文字。
 */
public class CountdownButton extends AppCompatButton {

    private static final long TOTAL_MILLIS = 60 * 1000L;
    private static final String DEFAULT_LABEL = "获取验证码";

    private CountDownTimer timer;
    private CharSequence label;

    public CountdownButton(Context context) {
        this(context, null);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText(DEFAULT_LABEL);
        }
    }

    public void startCountdown() {
        // Cancels any earlier timer first, so two timers never write the text at once.
        cancelCountdown();
        // The label is saved only once, so a restart keeps the first label rather than a "N秒后重发"
        // text.
        if (label == null) {
            label = getText().length() > 0 ? getText() : DEFAULT_LABEL;
        }
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59,400 ms left, (59400 + 999) / 1000 = 60, so the first tick
                // still reads 60.
                setText((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                // Cleared before the reset so cancelCountdown does not cancel a timer that has
                // already finished.
                timer = null;
                resetCountdown();
            }
        };
        // Shows the full count at once rather than waiting for the first tick.
        setText(TOTAL_MILLIS / 1000 + "秒后重发");
        timer.start();
    }

    /**
     * Stops the countdown and makes the button usable again, keeping the current text.
     */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setEnabled(true);
        setClickable(true);
    }

    /**
     * Stops the countdown and puts back the text the button had before it started.
     */
    public void resetCountdown() {
        cancelCountdown();
        if (label != null) {
            setText(label);
        }
    }

    public void stopCountdown() {
        resetCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
