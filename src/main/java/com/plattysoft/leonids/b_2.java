package com.plattysoft.leonids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

/**
 * A single particle: where it starts, how it moves, turns, scales and fades, and how it is drawn
 */
public class b_2 {

	private Bitmap a;
	// position, scale, alpha (0..255), rotation and rotation speed, acceleration, speed
	float b;
	float c;
	float d;
	public int e;
	float f;
	float g;
	float h;
	float i;
	public float j;
	public float k;
	// start position, time to live, birth time, modifiers
	private float l;
	private float m;
	private long n;
	private long o;
	private List<com.plattysoft.leonids.b.b_2> p;
	private Matrix q = new Matrix();
	private Paint r = new Paint();

	b_2(Bitmap bitmap) {
		this.a = bitmap;
	}

	/**
	 * Puts the particle back to its start values: at (x, y), born at startTime, living timeToLive ms
	 */
	void a(float x, float y, long startTime, long timeToLive, List<com.plattysoft.leonids.b.b_2> modifiers) {
		l = x;
		m = y;
		o = startTime;
		n = timeToLive;
		p = modifiers;
		b = x;
		c = y;
		d = 1f;
		e = 255;
		f = 0;
		g = 0;
		h = 0;
		i = 0;
		j = 0;
		k = 0;
	}

	/**
	 * Moves the particle to the given time; false once its life is over
	 */
	boolean a(long now) {
		long t = now - o;
		if (t > n) {
			return false;
		}
		// speed in px per ms, acceleration in px per ms^2, rotation speed in degrees per second
		b = l + j * t + h * t * t / 2;
		c = m + k * t + i * t * t / 2;
		f = g * t / 1000;
		for (com.plattysoft.leonids.b.b_2 modifier : p) {
			modifier.a(this, t);
		}
		return true;
	}

	void a(Canvas canvas) {
		q.reset();
		q.postTranslate(-a.getWidth() / 2f, -a.getHeight() / 2f);
		q.postRotate(f);
		q.postScale(d, d);
		q.postTranslate(b, c);
		r.setAlpha(e);
		canvas.drawBitmap(a, q, r);
	}
}
