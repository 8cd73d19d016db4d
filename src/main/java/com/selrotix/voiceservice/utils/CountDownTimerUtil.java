package com.selrotix.voiceservice.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

/**
 * The 60 second wait before a new SMS code may be asked for. It stops once the screen it was
 * created with is finishing or destroyed.
 */
public class CountDownTimerUtil {
    private static final long TOTAL = 60 * 1000;
    private final Context context;
    private final CountDownTimerListener listener;
    private CountDownTimer timer;

    public CountDownTimerUtil(Context context, CountDownTimerListener listener) {
        this.context = context;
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
                if (closed()) {
                    cancel();
                    return;
                }
                listener.countDownTimerListener((millisUntilFinished + 999) / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                if (closed()) return;
                listener.countDownTimerListener("重新获取");
                listener.countDownTimerFinish();
            }
        }.start();
    }

    private boolean closed() {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public interface CountDownTimerListener {
        void countDownTimerListener(String time);

        void countDownTimerFinish();
    }
}
