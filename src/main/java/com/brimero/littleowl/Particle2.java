/*
 * Per-particle record for Snowfall: position, size, vertical direction (0 increases y, 1 decreases
 * it), sway phase and axis, and an alpha value with its fade direction.
 */
package com.brimero.littleowl;

class Particle2 {
	
	org.andengine.c.d.a_2 sprite;
	float x;
	float y;
	float scale;
	float width;
	float speed;	
	float amplitude;
	double phase;
	float alpha;
	boolean fadingIn;
	int direction;
	int swayAxis;
	final Snowfall snowfall;
	
	Particle2(Snowfall snowfall) {
		this.snowfall = snowfall;
	}
		
}
