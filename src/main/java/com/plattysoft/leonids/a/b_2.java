package com.plattysoft.leonids.a;

import java.util.Random;

/**
 * Sets up a particle when it is emitted
 *
 */
public interface b_2 {

	void a(com.plattysoft.leonids.b_2 p, Random r);
}
