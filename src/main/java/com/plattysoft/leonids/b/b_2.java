package com.plattysoft.leonids.b;

/**
 * Changes a particle at a given time of its life
 */
public interface b_2 {

    void a(com.plattysoft.leonids.b_2 particle, long miliseconds);
}
