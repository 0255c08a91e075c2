/*
 * A pooled particle that configure resets for each new life. update moves it to a given time with
 * constant-acceleration motion and then lets the modifiers adjust it, and draw renders the shared
 * bitmap through a matrix. Initializers set its speed, acceleration, scale and rotation speed
 * between configure and the first update.
 */
package com.plattysoft.leonids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.List;

/**
 * A single particle: where it starts, how it moves, turns, scales and fades, and how it is drawn
 */
public class Particle {

	private Bitmap image;
	float currentX;
	float currentY;
	float scale;
	// 0..255
	public int alpha;
	float rotation;
	// degrees per second
	float rotationSpeed;
	// px per ms^2
	float accelerationX;
	float accelerationY;
	// px per ms
	public float speedX;
	public float speedY;
	private float initialX;
	private float initialY;
	private long timeToLive;
	private long startingMillisecond;
	private List<ParticleModifier> modifiers;
	private Matrix matrix = new Matrix();
	private Paint paint = new Paint();

	Particle(Bitmap bitmap) {
		this.image = bitmap;
	}

	/**
	 * Puts the particle back to its start values: at (x, y), born at startTime, living timeToLive ms
	 */
	void configure(float x, float y, long startTime, long timeToLive, List<ParticleModifier> modifiers) {
		// Every motion field is reset here, so a particle taken back from the pool keeps nothing
		// from its last life.
		initialX = x;
		initialY = y;
		startingMillisecond = startTime;
		this.timeToLive = timeToLive;
		this.modifiers = modifiers;
		currentX = x;
		currentY = y;
		scale = 1f;
		alpha = 255;
		rotation = 0;
		rotationSpeed = 0;
		accelerationX = 0;
		accelerationY = 0;
		speedX = 0;
		speedY = 0;
	}

	/**
	 * Moves the particle to the given time; false once its life is over
	 */
	boolean update(long now) {
		long t = now - startingMillisecond;
		if (t > timeToLive) {
			return false;
		}
		// Positions come from the elapsed time, not from the previous step. Example: speedX 0.2,
		// accelerationX 0.001 and t 100 give initialX + 20 + 5.
		currentX = initialX + speedX * t + accelerationX * t * t / 2;
		currentY = initialY + speedY * t + accelerationY * t * t / 2;
		// Degrees per second times milliseconds, divided by 1000. Example: rotationSpeed 90 at t
		// 500 gives 45 degrees.
		rotation = rotationSpeed * t / 1000;
		for (ParticleModifier modifier : modifiers) {
			modifier.apply(this, t);
		}
		return true;
	}

	void draw(Canvas canvas) {
		matrix.reset();
		// Centring the bitmap on the origin makes rotation and scaling happen about its middle
		// before it is moved to the current position.
		matrix.postTranslate(-image.getWidth() / 2f, -image.getHeight() / 2f);
		matrix.postRotate(rotation);
		matrix.postScale(scale, scale);
		matrix.postTranslate(currentX, currentY);
		paint.setAlpha(alpha);
		canvas.drawBitmap(image, matrix, paint);
	}
}
