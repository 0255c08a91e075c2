package com.plattysoft.leonids;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Emits particles of a drawable from a view and animates them over the activity's content
 */
public class ParticleSystem {

	private static final long a = 33; // ms between two steps

	private ViewGroup b; // the activity's content
	private long c; // time to live
	private Random d = new Random();
	private ArrayList<b_2> e = new ArrayList<b_2>(); // particles free to emit
	private ArrayList<b_2> f = new ArrayList<b_2>(); // living particles
	private List<com.plattysoft.leonids.a.b_2> g = new ArrayList<com.plattysoft.leonids.a.b_2>();
	private List<com.plattysoft.leonids.b.b_2> h = new ArrayList<com.plattysoft.leonids.b.b_2>();
	private Handler i = new Handler(Looper.getMainLooper());
	private View j; // the view they are drawn on
	private float k; // emitter centre
	private float l;
	private int m; // particles per second
	private long n; // emitting time
	private long o; // emitting start
	private long p; // particles emitted so far

	public ParticleSystem(Activity a, int maxParticles, int drawableResId, long timeToLive) {
		b = (ViewGroup) a.findViewById(android.R.id.content);
		c = timeToLive;
		Drawable drawable = a.getResources().getDrawable(drawableResId, a.getTheme());
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		for (int q = 0; q < maxParticles; q++) {
			e.add(new b_2(bitmap));
		}
	}

	/**
	 * Scale range of the particles
	 */
	public void a(final float minScale, final float maxScale) {
		g.add(new com.plattysoft.leonids.a.b_2() {
			@Override
			public void a(b_2 p, Random r) {
				p.d = r.nextFloat() * (maxScale - minScale) + minScale;
			}
		});
	}

	/**
	 * Speed range (px per ms) and angle range (degrees) of the particles
	 */
	public void a(float speedMin, float speedMax, int minAngle, int maxAngle) {
		g.add(new com.plattysoft.leonids.a.a_2(speedMin, speedMax, minAngle, maxAngle));
	}

	/**
	 * Rotation speed range (degrees per second) of the particles
	 */
	public void b(final float minRotationSpeed, final float maxRotationSpeed) {
		g.add(new com.plattysoft.leonids.a.b_2() {
			@Override
			public void a(b_2 p, Random r) {
				p.g = r.nextFloat() * (maxRotationSpeed - minRotationSpeed) + minRotationSpeed;
			}
		});
	}

	/**
	 * Acceleration (px per ms^2) and its angle (degrees)
	 */
	public void a(float acceleration, int angle) {
		final float x = (float) (acceleration * Math.cos(angle * Math.PI / 180f));
		final float y = (float) (acceleration * Math.sin(angle * Math.PI / 180f));
		g.add(new com.plattysoft.leonids.a.b_2() {
			@Override
			public void a(b_2 p, Random r) {
				p.h = x;
				p.i = y;
			}
		});
	}

	/**
	 * Fades each particle out over the last milisecondsBeforeEnd of its life
	 */
	public void a(long milisecondsBeforeEnd, Interpolator interpolator) {
		h.add(new com.plattysoft.leonids.b.a_2(255, 0, c - milisecondsBeforeEnd, c, interpolator));
	}

	/**
	 * Emits particlesPerSecond from the centre of the view for emittingTime ms
	 */
	public void a(View emiter, int particlesPerSecond, int emittingTime) {
		int[] location = new int[2];
		int[] parentLocation = new int[2];
		emiter.getLocationOnScreen(location);
		b.getLocationOnScreen(parentLocation);
		k = location[0] - parentLocation[0] + emiter.getWidth() / 2f;
		l = location[1] - parentLocation[1] + emiter.getHeight() / 2f;
		m = particlesPerSecond;
		n = emittingTime;
		o = SystemClock.uptimeMillis();
		p = 0;
		j = new View(b.getContext()) {
			@Override
			protected void onDraw(Canvas canvas) {
				for (b_2 particle : f) {
					particle.a(canvas);
				}
			}
		};
		b.addView(j);
		i.post(new Runnable() {
			@Override
			public void run() {
				if (a()) {
					i.postDelayed(this, a);
				}
			}
		});
	}

	/**
	 * One step: emits what is due, moves the living particles and drops those whose life is over.
	 * False once emitting has ended and no particle is left.
	 */
	private boolean a() {
		long now = SystemClock.uptimeMillis();
		long t = Math.min(now - o, n);
		while (p < t * m / 1000) {
			p++;
			if (!e.isEmpty()) {
				b_2 particle = e.remove(0);
				particle.a(k, l, now, c, h);
				for (com.plattysoft.leonids.a.b_2 initializer : g) {
					initializer.a(particle, d);
				}
				f.add(particle);
			}
		}
		for (int q = f.size() - 1; q >= 0; q--) {
			if (!f.get(q).a(now)) {
				e.add(f.remove(q));
			}
		}
		if (now - o >= n && f.isEmpty()) {
			b.removeView(j);
			return false;
		}
		j.invalidate();
		return true;
	}
}
