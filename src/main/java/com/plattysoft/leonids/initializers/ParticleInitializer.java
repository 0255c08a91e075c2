/*
 * Called once for each particle at emission, after configure has reset it, with the system's
 * shared Random.
 */
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

/**
 * Sets up a particle when it is emitted
 *
 */
public interface ParticleInitializer {

	void initParticle(Particle p, Random r);
}
