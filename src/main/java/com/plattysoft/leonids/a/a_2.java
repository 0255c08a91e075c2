package com.plattysoft.leonids.a;

import java.util.Random;

/**
 * Initializes particles with a given speed and angle
 *
 */
public class a_2 implements b_2 {

	private float a;
	private float b;
	private int c;
	private int d;

	public a_2(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
		this.a = minSpeed;
		this.b = maxSpeed;
		this.c = minAngle;
		this.d = maxAngle;
 	}

	@Override
	public void a(com.plattysoft.leonids.b_2 p, Random r) {
		float angle = c;
		if (d != c) {
			angle = r.nextInt(d-c) + c;
		}
		angle = (float) (angle * Math.PI / 180f);
		float speed = r.nextFloat() * (b - a) + a;
		p.j = (float) (speed * Math.cos(angle));
		p.k = (float) (speed * Math.sin(angle));
	}
}
