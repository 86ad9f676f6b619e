/*
 * Wraps Android's CountDownTimer so that each tick and the final expiry are forwarded to an
 * optional listener set through setCountDownTimerListener; with no listener set, the timer still
 * runs but its callbacks do nothing.
 */
package com.priderio.shequ.utils;

import android.os.CountDownTimer;

/**
 * CountDownTimer
 * 倒计时
 *
 */
public class CountDownTimerUtils extends CountDownTimer {
    private CountDownTimerListener countDownTimerListener;

    public void setCountDownTimerListener(CountDownTimerListener countDownTimerListener) {
        this.countDownTimerListener = countDownTimerListener;
    }

    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countDownTimerListener!=null){
            // Receives the remaining time in milliseconds exactly as CountDownTimer passes it.
            countDownTimerListener.onTimeTickListener(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countDownTimerListener!=null){
            countDownTimerListener.onTimeFinishListener();
        }
    }

    public interface CountDownTimerListener{
        void onTimeTickListener(long millisUntilFinished);
        void onTimeFinishListener();
    }
}
