/*
 * Gives an emitted particle a random speed and direction: an integer angle in degrees is picked,
 * turned into radians, and split by cos and sin into speedX and speedY.
 */
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * Initializes particles with a given speed and angle
 *
 */
public class SpeedModuleAndRangeInitializer implements ParticleInitializer {

	private float a;
	private float b;
	private int c;
	private int d;

	public SpeedModuleAndRangeInitializer(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
		this.a = minSpeed;
		this.b = maxSpeed;
		this.c = minAngle;
		this.d = maxAngle;
 	}

	@Override
	public void initParticle(Particle p, Random r) {
		float angle = c;
		if (d != c) {
			// nextInt(d - c) gives c up to d - 1, so d itself is never picked; equal bounds skip
			// the call, which would reject zero.
			angle = r.nextInt(d-c) + c;
		}
		angle = (float) (angle * Math.PI / 180f);
		float speed = r.nextFloat() * (b - a) + a;
		p.speedX = (float) (speed * Math.cos(angle));
		p.speedY = (float) (speed * Math.sin(angle));
	}
}
