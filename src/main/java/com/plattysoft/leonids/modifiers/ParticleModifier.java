/*
 * Applied on each update, after the particle has moved, with its age in milliseconds since
 * emission.
 */
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

/**
 * Changes a particle at a given time of its life
 */
public interface ParticleModifier {

    void apply(Particle particle, long miliseconds);
}
