/*
 * Countdown that mirrors its progress into AppState: each tick stores the remaining milliseconds
 * and whole seconds and clears timerFinished, and the finish sets timerFinished.
 */
package com.gardatix.addsproject;

import android.os.CountDownTimer;

class ServiceCountdownTimer extends CountDownTimer {
    final Serviceee service;
    ServiceCountdownTimer(Serviceee service, long millisInFuture, long
            countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onFinish() {
        AppState.timerFinished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AppState.millisLeft = millisUntilFinished;
        // Integer division truncates, so 2999 ms left is shown as 2 seconds.
        AppState. secondsLeft =  (int)(millisUntilFinished/1000);
        AppState.timerFinished = false;
    }
}
