/*
 * Sets a particle's alpha from its age: a before time c, b after time d, and between them a eased
 * toward b by the interpolator g.
 */
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

import android.view.animation.Interpolator;

/**
 * A value modifier that works between a time interval
 */
public class AlphaModifier implements ParticleModifier {

    private int a;
    private int b;
    private long c;
    private long d;
    private float e;
    private float f;
    private Interpolator g;

    public AlphaModifier(int startValue, int endValue, long startTime, long endTime, Interpolator decelerateInterpolator) {
        super();
        this.a = startValue;
        this.b = endValue;
        this.c = startTime;
        this.d = endTime;
        // The duration and the alpha change are worked out once, so apply only divides and
        // multiplies.
        e = this.d - this.c;
        f = this.b - this.a;
        this.g = decelerateInterpolator;
    }

    @Override
    public void apply(Particle particle, long miliseconds) {
        if (miliseconds < c) {
            particle.alpha = a;
        } else if (miliseconds > d){
            particle.alpha = b;
        } else {
            // Example with a 255, b 0, c 2000, d 3000 and a linear interpolator: at 2500 the ratio
            // is 0.5 and alpha becomes 127.
            float passedInterval = miliseconds - c;
            // Change from 0 to 1
            float ratio = g.getInterpolation(passedInterval*1f/e);
            particle.alpha = (int) (a + ratio * f);
        }
    }

}
