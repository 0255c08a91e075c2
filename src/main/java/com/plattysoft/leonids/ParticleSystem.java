/*
 * Builds a pool of particles that share one bitmap. On emit, it places a drawing view over the
 * activity's content and runs step on the main looper about every 33 ms. Each step takes particles
 * from the free list as the emission rate allows, lets the initializers set them up, moves the
 * active ones, returns finished ones to the free list and redraws. The setters only add to the
 * lists: initializers act when a particle is emitted, modifiers on every update.
 */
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

import com.plattysoft.leonids.initializers.ParticleInitializer;
import com.plattysoft.leonids.initializers.SpeedModuleAndRangeInitializer;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Emits particles of a drawable from a view and animates them over the activity's content
 */
public class ParticleSystem {

	private static final long STEP_INTERVAL = 33; // ms between two steps

	private ViewGroup parentView; // the activity's content
	private long timeToLive;
	private Random random = new Random();
	/**
	 * Together with activeParticles, this list holds every particle the constructor made, so
	 * maxParticles caps how many can be alive at once.
	 */
	private ArrayList<Particle> particles = new ArrayList<Particle>(); // free to emit
	private ArrayList<Particle> activeParticles = new ArrayList<Particle>();
	private List<ParticleInitializer> initializers = new ArrayList<ParticleInitializer>();
	private List<ParticleModifier> modifiers = new ArrayList<ParticleModifier>();
	private Handler handler = new Handler(Looper.getMainLooper());
	private View drawingView; // the view they are drawn on
	private float emitterX; // emitter centre
	private float emitterY;
	private int particlesPerSecond;
	private long emittingTime;
	private long emittingStart;
	private long emittedParticles;

	public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
		parentView = activity.findViewById(android.R.id.content);
		this.timeToLive = timeToLive;
		Drawable drawable = activity.getResources().getDrawable(drawableResId, activity.getTheme());
		// The drawable is drawn once into a bitmap of its intrinsic size. createBitmap rejects a
		// size of zero or less, so the drawable needs an intrinsic width and height.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		for (int i = 0; i < maxParticles; i++) {
			particles.add(new Particle(bitmap));
		}
	}

	/**
	 * Scale range of the particles
	 */
	public void setScaleRange(final float minScale, final float maxScale) {
		initializers.add(new ParticleInitializer() {
			@Override
			public void initParticle(Particle p, Random r) {
				p.scale = r.nextFloat() * (maxScale - minScale) + minScale;
			}
		});
	}

	/**
	 * Speed range (px per ms) and angle range (degrees) of the particles
	 */
	public void setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
		initializers.add(new SpeedModuleAndRangeInitializer(speedMin, speedMax, minAngle, maxAngle));
	}

	/**
	 * Rotation speed range (degrees per second) of the particles
	 */
	public void setRotationSpeedRange(final float minRotationSpeed, final float maxRotationSpeed) {
		initializers.add(new ParticleInitializer() {
			@Override
			public void initParticle(Particle p, Random r) {
				p.rotationSpeed = r.nextFloat() * (maxRotationSpeed - minRotationSpeed) + minRotationSpeed;
			}
		});
	}

	/**
	 * Acceleration (px per ms^2) and its angle (degrees)
	 */
	public void setAcceleration(float acceleration, int angle) {
		// The angle is split into x and y parts once. Example: acceleration 0.001 at 90 degrees
		// gives about 0 and 0.001, which pulls particles down the screen.
		final float x = (float) (acceleration * Math.cos(angle * Math.PI / 180f));
		final float y = (float) (acceleration * Math.sin(angle * Math.PI / 180f));
		initializers.add(new ParticleInitializer() {
			@Override
			public void initParticle(Particle p, Random r) {
				p.accelerationX = x;
				p.accelerationY = y;
			}
		});
	}

	/**
	 * Fades each particle out over the last milisecondsBeforeEnd of its life
	 */
	public void setFadeOut(long milisecondsBeforeEnd, Interpolator interpolator) {
		// This uses the timeToLive given to the constructor. Example: timeToLive 3000 with 1000
		// before the end fades alpha from 255 at 2000 ms to 0 at 3000 ms.
		modifiers.add(new AlphaModifier(255, 0, timeToLive - milisecondsBeforeEnd, timeToLive, interpolator));
	}

	/**
	 * Emits particlesPerSecond from the centre of the view for emittingTime ms
	 */
	public void emit(View emiter, int particlesPerSecond, int emittingTime) {
		int[] location = new int[2];
		int[] parentLocation = new int[2];
		emiter.getLocationOnScreen(location);
		parentView.getLocationOnScreen(parentLocation);
		// Subtracting the content's screen position puts the emitter's centre in the content's
		// coordinates. Example: an emitter at x 300 with width 100, over content at x 0, gives
		// 350.
		emitterX = location[0] - parentLocation[0] + emiter.getWidth() / 2f;
		emitterY = location[1] - parentLocation[1] + emiter.getHeight() / 2f;
		this.particlesPerSecond = particlesPerSecond;
		this.emittingTime = emittingTime;
		emittingStart = SystemClock.uptimeMillis();
		emittedParticles = 0;
		// An anonymous view, added as the content's last child, draws the active particles above
		// everything else in the content.
		drawingView = new View(parentView.getContext()) {
			@Override
			protected void onDraw(Canvas canvas) {
				for (Particle particle : activeParticles) {
					particle.draw(canvas);
				}
			}
		};
		parentView.addView(drawingView);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (step()) {
					// The runnable reposts itself until step returns false, so the loop ends by
					// itself.
					handler.postDelayed(this, STEP_INTERVAL);
				}
			}
		});
	}

	/**
	 * One step: emits what is due, moves the living particles and drops those whose life is over.
	 * False once emitting has ended and no particle is left.
	 */
	private boolean step() {
		long now = SystemClock.uptimeMillis();
		// The emission time is capped at emittingTime. Example: 20 per second at t 500 makes 10
		// particles due in total, and only the gap to emittedParticles is emitted now.
		long t = Math.min(now - emittingStart, emittingTime);
		while (emittedParticles < t * particlesPerSecond / 1000) {
			emittedParticles++;
			// When the free list is empty the count still rises, so due particles are skipped
			// rather than held back for later.
			if (!particles.isEmpty()) {
				Particle particle = particles.remove(0);
				particle.configure(emitterX, emitterY, now, timeToLive, modifiers);
				for (ParticleInitializer initializer : initializers) {
					initializer.initParticle(particle, random);
				}
				activeParticles.add(particle);
			}
		}
		// Walking backwards keeps the indexes valid while finished particles are removed.
		for (int i = activeParticles.size() - 1; i >= 0; i--) {
			if (!activeParticles.get(i).update(now)) {
				particles.add(activeParticles.remove(i));
			}
		}
		// The system stops only after the emitting time has passed and the last particle has died;
		// then the drawing view is removed and no further step is posted.
		if (now - emittingStart >= emittingTime && activeParticles.isEmpty()) {
			parentView.removeView(drawingView);
			return false;
		}
		drawingView.invalidate();
		return true;
	}
}
