/*
 * Counts down for RewardAdFragment. On each tick it writes the minutes and seconds left as four
 * single digits into the fragment's oneText to fourText views. It also stores the whole seconds
 * left in the fragment's shared pendingCount field. When the countdown ends it hides the timer
 * layout and shows the main layout and the load button.
 */
package com.gardatix.addsproject;

import android.os.CountDownTimer;
import android.view.View;

class AdCountdownTimer extends CountDownTimer {
    final RewardAdFragment fragment;
    /**
     * Holds the ones digit of the seconds. It is set only when the seconds have two digits; for a
     * single digit the value shown comes from one instead.
     */
    private int secondsOnes;

    AdCountdownTimer(RewardAdFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;

    }

    @Override
    public void onFinish() {
        // These three visibility changes swap the timer view for the main layout and offer ad
        // loading again.
        fragment.timerLayout.setVisibility(View.GONE);
        fragment.mainLayout.setVisibility(View.VISIBLE);
        fragment.loadAddButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 125,999 ms left gives pendingCount 125, minutes 2 and
        // seconds 5.
        fragment.pendingCount = (int) (millisUntilFinished / 1000);
        // Minutes of 100 or more have three digits and match neither branch below, so the minute
        // views keep their previous text.
        int minutes = fragment.pendingCount / 60;
        String str = String.valueOf(minutes);

        // minutes as two digits
        if (str.length() == 1) {
            int one = Character.digit(str.charAt(0), 10);
            fragment.oneText.setText("0");
            fragment.twoText.setText(String.valueOf(one));
        } else if (str.length() == 2) {
            int one = Character.digit(str.charAt(0), 10);
            int two = Character.digit(str.charAt(1), 10);
            fragment.oneText.setText(String.valueOf(one));
            fragment.twoText.setText(String.valueOf(two));
        }

        // seconds as two digits
        int remain = fragment.pendingCount % 60;
        String sec = String.valueOf(remain);
        int one = Character.digit(sec.charAt(0), 10);

        if (sec.length() > 1) {
            secondsOnes = Character.digit(sec.charAt(1), 10);
        }
        if (sec.length() == 2) {
            fragment.threeText.setText(String.valueOf(one));
            fragment.fourText.setText(String.valueOf(secondsOnes));
        } else {
            fragment.threeText.setText("0");
            fragment.fourText.setText(String.valueOf(one));
        }
    }
}
