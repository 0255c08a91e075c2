package com.plattysoft.leonids.b;

import android.view.animation.Interpolator;

/**
 * A value modifier that works between a time interval
 */
public class a_2 implements b_2 {

    private int a;
    private int b;
    private long c;
    private long d;
    private float e;
    private float f;
    private Interpolator g;

    public a_2(int startValue, int endValue, long startTime, long endTime, Interpolator decelerateInterpolator) {
        super();
        this.a = startValue;
        this.b = endValue;
        this.c = startTime;
        this.d = endTime;
        e = this.d - this.c;
        f = this.b - this.a;
        this.g = decelerateInterpolator;
    }

    @Override
    public void a(com.plattysoft.leonids.b_2 particle, long miliseconds) {
        if (miliseconds < c) {
            particle.e = a;
        } else if (miliseconds > d){
            particle.e = b;
        } else {
            float passedInterval = miliseconds - c;
            // Change from 0 to 1
            float ratio = g.getInterpolation(passedInterval*1f/e);
            particle.e = (int) (a + ratio * f);
        }
    }

}
