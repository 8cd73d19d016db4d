package com.selrotix.voiceservice.utils;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * The 60 second wait before a new SMS code may be asked for.
 */
public class CountDownTimerUtil {
    private static final long TOTAL = 60 * 1000;
    private final CountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownTimerUtil(Context context, CountDownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the wait again from 60 seconds, cancelling a running one.
     */
    public void restart() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.countDownTimerListener((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                listener.countDownTimerListener("重新获取");
                listener.countDownTimerFinish();
            }
        }.start();
    }

    public interface CountDownTimerListener {
        void countDownTimerListener(String time);

        void countDownTimerFinish();
    }
}
